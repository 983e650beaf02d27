/*
 * Connects GroupAddMethodActivity's annotated fields to views in its layout and sends clicks on
 * the back, confirm and two option rows to onViewClicked. Each clickable view is held in a view7f…
 * field so that unbind can remove its listener afterwards. unbind nulls the activity's bound
 * fields and throws on a second call.
 */
package com.td.erp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class GroupAddMethodActivity_ViewBinding implements Unbinder {
  private GroupAddMethodActivity target;

  private View view7f08006f;

  private View view7f080321;

  private View view7f0802ec;

  private View view7f0802cd;

  public GroupAddMethodActivity_ViewBinding(GroupAddMethodActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAddMethodActivity_ViewBinding(final GroupAddMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f08006f = view;
    // The debouncing listener ignores a repeat click arriving before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f080321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAddAll = Utils.findRequiredViewAsType(source, R.id.cb_add_all, "field 'cbAddAll'", CheckBox.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // The option rows have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.re_need_check, "method 'onViewClicked'");
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_all_in, "method 'onViewClicked'");
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbAddAll = null;
    target.cbCheck = null;

    // Detaching the listeners keeps the views from calling into the activity after unbinding.
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
    view7f080321.setOnClickListener(null);
    view7f080321 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
  }
}
