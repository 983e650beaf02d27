/*
 * Looks up the collect-list screen's views by id, stores them in the activity's fields and routes
 * back-button taps to onViewClicked; unbind undoes both.
 */
package com.td.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

/**
 * The binding ButterKnife's annotation processor makes for CollectListActivity.
 */
public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  private View viewBackBt;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // When no root is given, the window's decor view is searched, and it holds the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBT' and method 'onViewClicked'");
    target.backBT = Utils.castView(view, R.id.back_bt, "field 'backBT'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    viewBackBt = view;
    // DebouncingOnClickListener ignores a tap that follows a handled one too closely, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBT = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.tvTitle = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
  }
}
