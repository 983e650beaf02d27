/*
 * Binds PhoneMeetAddActivity's seven view fields from the layout and sends clicks on tv_back and
 * tv_finish to onViewClicked. unbind clears the fields and both listeners, and throws if it is
 * called twice.
 */
package com.td.erp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class PhoneMeetAddActivity_ViewBinding implements Unbinder {
  private PhoneMeetAddActivity target;

  private View tvBackView;
  private View tvFinishView;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public PhoneMeetAddActivity_ViewBinding(PhoneMeetAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneMeetAddActivity_ViewBinding(final PhoneMeetAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The debounced listener keeps a fast double tap from reaching onViewClicked twice before the
    // activity disables the button.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlvContact = Utils.findRequiredViewAsType(source, R.id.rlv_contact, "field 'rlvContact'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneMeetAddActivity target = this.target;
    // target is cleared on the next line, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvFinish = null;
    target.etSearch = null;
    target.rlvContact = null;
    target.sideBar = null;

    // Both listeners capture target, so they are removed before the view references are dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
