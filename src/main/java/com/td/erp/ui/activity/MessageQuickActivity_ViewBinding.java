/*
 * Binds MessageQuickActivity to its layout: the constructor finds each view by id in a source view
 * and stores it in the matching activity field. The back, add, self and company views each get a
 * debouncing click listener that passes the clicked view to onViewClicked, where its id picks the
 * action. Those four views are also kept in their own fields so unbind can detach their listeners;
 * unbind then nulls every bound field and refuses to run twice.
 */
package com.td.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class MessageQuickActivity_ViewBinding implements Unbinder {
  private MessageQuickActivity target;

  private View viewTvBack;

  private View viewIbAdd;

  private View viewTvSelf;

  private View viewTvCompany;

  @UiThread
  public MessageQuickActivity_ViewBinding(MessageQuickActivity target) {
    // The window's decor view is the source, so ids anywhere in the activity content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageQuickActivity_ViewBinding(final MessageQuickActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, naming the field and, where there is one,
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id; all four listeners
        // call this same method.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    viewIbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'onViewClicked'");
    target.tvSelf = Utils.castView(view, R.id.tv_self, "field 'tvSelf'", TextView.class);
    viewTvSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are bound as plain View fields, so no cast is needed.
    target.lineSelf = Utils.findRequiredView(source, R.id.line_self, "field 'lineSelf'");
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineCompany = Utils.findRequiredView(source, R.id.line_company, "field 'lineCompany'");
    target.rlvSelf = Utils.findRequiredViewAsType(source, R.id.rlv_self, "field 'rlvSelf'", RecyclerView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", ImageView.class);
    target.rlvCompany = Utils.findRequiredViewAsType(source, R.id.rlv_company, "field 'rlvCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageQuickActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, so any use after unbind fails with a NullPointerException instead of
    // touching old views.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ibAdd = null;
    target.tvSelf = null;
    target.lineSelf = null;
    target.tvCompany = null;
    target.lineCompany = null;
    target.rlvSelf = null;
    target.tv_image = null;
    target.rlvCompany = null;

    // Each listener is removed before its view reference is dropped, so no view keeps pointing at
    // the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIbAdd.setOnClickListener(null);
    viewIbAdd = null;
    viewTvSelf.setOnClickListener(null);
    viewTvSelf = null;
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
  }
}
