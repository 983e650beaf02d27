/*
 * Connects ChatSettingActivity's annotated fields to views in its layout and routes the eight
 * clickable views to onViewClicked. The constructor finds each id under the source view, casts it
 * to the field's type and assigns it. For clickable views it also keeps the view and installs a
 * debouncing click listener. unbind reverses all of this, clearing the fields and detaching those
 * listeners, and it may run only once per binding.
 */
package com.td.erp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ChatSettingActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove click listeners after those
   * fields are cleared.
   */
  private View tvBackView;
  private View tvRemarkView;
  private View stTopView;
  private View stMsgView;
  private View tvFriendRecView;
  private View tvChatSearchView;
  private View tvChatClearView;
  private View tvDeleteView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // installed the layout; ChatSettingActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current one has
    // been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast in one step, with no listener attached and no
    // view reference kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_top, "field 'stTop' and method 'onViewClicked'");
    // castView fails if the view with this id is not a Switch.
    target.stTop = Utils.castView(view, R.id.st_top, "field 'stTop'", Switch.class);
    stTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_msg, "field 'stMsg' and method 'onViewClicked'");
    target.stMsg = Utils.castView(view, R.id.st_msg, "field 'stMsg'", Switch.class);
    stMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_rec, "field 'tvFriendRec' and method 'onViewClicked'");
    target.tvFriendRec = Utils.castView(view, R.id.tv_friend_rec, "field 'tvFriendRec'", TextView.class);
    tvFriendRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_search, "field 'tvChatSearch' and method 'onViewClicked'");
    target.tvChatSearch = Utils.castView(view, R.id.tv_chat_search, "field 'tvChatSearch'", TextView.class);
    tvChatSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_clear, "field 'tvChatClear' and method 'onViewClicked'");
    target.tvChatClear = Utils.castView(view, R.id.tv_chat_clear, "field 'tvChatClear'", TextView.class);
    tvChatClearView = view;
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
    // The layout ids are used as they stand; the fields they fill are topLayout and noticeLayout.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.caht_set_top, "field 'topLayout'", RelativeLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.chat_no_notice, "field 'noticeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvFinish = null;
    target.tvRemark = null;
    target.stTop = null;
    target.stMsg = null;
    target.tvFriendRec = null;
    target.tvChatSearch = null;
    target.tvChatClear = null;
    target.tvDelete = null;
    target.topLayout = null;
    target.noticeLayout = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity held by
    // the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    stTopView.setOnClickListener(null);
    stTopView = null;
    stMsgView.setOnClickListener(null);
    stMsgView = null;
    tvFriendRecView.setOnClickListener(null);
    tvFriendRecView = null;
    tvChatSearchView.setOnClickListener(null);
    tvChatSearchView = null;
    tvChatClearView.setOnClickListener(null);
    tvChatClearView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
