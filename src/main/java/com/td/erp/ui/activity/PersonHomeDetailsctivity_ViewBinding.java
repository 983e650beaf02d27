/*
 * Finds each view of PersonHomeDetailsctivity in the layout, casts it to the field's type and
 * stores it on the activity. Clicks from eight of those views are routed to onViewClicked. The
 * one-argument constructor searches the window's decor view, and the two-argument one accepts any
 * root. unbind reverses all of this: it nulls the activity's view fields, removes the listeners
 * through the views kept in the *View fields and clears target, so a second unbind throws.
 */
package com.td.erp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class PersonHomeDetailsctivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward, which is how a repeated unbind is detected.
   */
  private PersonHomeDetailsctivity target;

  /**
   * The views that carry listeners are kept here so unbind can still reach them after it has
   * nulled the activity's fields.
   */
  private View tvBackView;
  private View btAddFriendView;
  private View btSendMsgView;
  private View btPhoneView;
  private View rlvGroupView;
  private View tvShowView;
  private View stForbidView;
  private View tvDeleteView;

  public PersonHomeDetailsctivity_ViewBinding(PersonHomeDetailsctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonHomeDetailsctivity_ViewBinding(final PersonHomeDetailsctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout type change fails at bind
    // time, not on first use.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one step, with no listener kept.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_friend, "field 'btAddFriend' and method 'onViewClicked'");
    target.btAddFriend = Utils.castView(view, R.id.bt_add_friend, "field 'btAddFriend'", Button.class);
    btAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_msg, "field 'btSendMsg' and method 'onViewClicked'");
    target.btSendMsg = Utils.castView(view, R.id.bt_send_msg, "field 'btSendMsg'", Button.class);
    btSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onViewClicked'");
    target.btPhone = Utils.castView(view, R.id.bt_phone, "field 'btPhone'", Button.class);
    btPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'tvOneDesc'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_two_desc, "field 'tvTwoDesc'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlv_group, "field 'rlvGroup' and method 'onViewClicked'");
    target.rlvGroup = Utils.castView(view, R.id.rlv_group, "field 'rlvGroup'", RelativeLayout.class);
    rlvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch reports through a click listener, not a checked-change listener, so only user
    // taps reach onViewClicked and setChecked calls do not.
    view = Utils.findRequiredView(source, R.id.st_forbid, "field 'stForbid' and method 'onViewClicked'");
    target.stForbid = Utils.castView(view, R.id.st_forbid, "field 'stForbid'", Switch.class);
    stForbidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLiner = Utils.findRequiredViewAsType(source, R.id.eidt_user, "field 'editLiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonHomeDetailsctivity target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of the torn-down layout.
    target.tvBack = null;
    target.tvName = null;
    target.ivHeader = null;
    target.tvRemark = null;
    target.btAddFriend = null;
    target.btSendMsg = null;
    target.btPhone = null;
    target.tvOne = null;
    target.tvOneDesc = null;
    target.tvTwo = null;
    target.tvTwoDesc = null;
    target.tvDes = null;
    target.llDetail = null;
    target.tvGroup = null;
    target.rlvGroup = null;
    target.tvShow = null;
    target.stForbid = null;
    target.tvDelete = null;
    target.editLiner = null;

    // Each listener captures target, so removing it releases the activity from the views before
    // the references are dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btAddFriendView.setOnClickListener(null);
    btAddFriendView = null;
    btSendMsgView.setOnClickListener(null);
    btSendMsgView = null;
    btPhoneView.setOnClickListener(null);
    btPhoneView = null;
    rlvGroupView.setOnClickListener(null);
    rlvGroupView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    stForbidView.setOnClickListener(null);
    stForbidView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
