/*
 * Connects FriendsDetailsActivity's annotated fields to views in its layout and sends clicks on
 * the back, settings, price and group views to onViewClicked. Each clickable view is also kept in
 * one of the view7f… fields so that unbind can detach its listener. unbind nulls the activity's
 * bound fields and throws if it is called a second time.
 */
package com.td.erp.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class FriendsDetailsActivity_ViewBinding implements Unbinder {
  private FriendsDetailsActivity target;

  private View view7f08006f;

  private View view7f080051;

  private View view7f08038f;

  private View view7f08032c;

  public FriendsDetailsActivity_ViewBinding(FriendsDetailsActivity target) {
    // The root is the window's decor view, so this works only after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsDetailsActivity_ViewBinding(final FriendsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f08006f = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_set, "field 'ibSet' and method 'onViewClicked'");
    target.ibSet = Utils.castView(view, R.id.ib_set, "field 'ibSet'", ImageButton.class);
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one step.
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTV'", TextView.class);
    target.birthTV = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'birthTV'", TextView.class);
    target.cityTV = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTV'", TextView.class);
    target.desTV = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'showTV' and method 'onViewClicked'");
    target.showTV = Utils.castView(view, R.id.tv_show, "field 'showTV'", TextView.class);
    view7f08038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // rlv_group only gets a listener here; the activity's rlv_group field is filled separately by
    // initView.
    view = Utils.findRequiredView(source, R.id.rlv_group, "method 'onViewClicked'");
    view7f08032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ibSet = null;
    target.remarkTV = null;
    target.emailTV = null;
    target.birthTV = null;
    target.cityTV = null;
    target.desTV = null;
    target.showTV = null;
    target.tvGroup = null;

    // Removing the listeners stops the views from calling into the activity once the bindings are
    // cleared.
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f08038f.setOnClickListener(null);
    view7f08038f = null;
    view7f08032c.setOnClickListener(null);
    view7f08032c = null;
  }
}
