/*
 * Binds SearchTypeActivity's three fields to views in the given root and sends clicks on the
 * cancel view to onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package com.td.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

/**
 * The binding ButterKnife's annotation processor makes for SearchTypeActivity.
 */
public class SearchTypeActivity_ViewBinding implements Unbinder {
  private SearchTypeActivity target;

  private View viewTvCancel;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // Binds against the window's decor view, so it must run after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_cancel is missing; the string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // ButterKnife's debouncing listener swallows repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTF = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTF'", EditText.class);
    target.rwSearch = Utils.findRequiredViewAsType(source, R.id.rssttRwSearch, "field 'rwSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.searchTF = null;
    target.rwSearch = null;

    // The listener is cleared so the view no longer holds a reference to the activity through this
    // binding.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
