/*
 * Finds each view of the group details screen by id, stores it in the matching field of
 * GroupChatDetailsActivity, and routes taps on seventeen of them to the activity's single
 * onViewClicked(View). The tapped view is passed along, so the activity tells the taps apart by
 * view id. Each clickable view is also kept in a field of its own, so unbind can remove its
 * listener after the activity's fields are cleared. Binding must run after the content view is
 * set, because every lookup throws when its id is absent, and unbind may run only once.
 */
package com.td.erp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.td.erp.R;

/**
 * The binding ButterKnife's annotation processor makes for GroupChatDetailsActivity.
 */
public class GroupChatDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GroupChatDetailsActivity target;

  /**
   * There is one field per view that gets a click listener, add_friends included, though the
   * activity has no field for that view.
   */
  private View viewBtExit;
  private View viewMyGroupNickname;
  private View viewTvBack;
  private View viewEditTeamname;
  private View viewAddFriends;
  private View viewTvGroupNotice;
  private View viewTvGroupPic;
  private View viewTvChatSearch;
  private View viewTvMethodSearch;
  private View viewTvManager;
  private View viewTvChatClear;
  private View viewTvGroupNum;
  private View viewTvGroupMethod;
  private View viewStMsgForbid;
  private View viewStChatTop;
  private View viewStChatForbid;
  private View viewStForbidAll;

  @UiThread
  public GroupChatDetailsActivity_ViewBinding(GroupChatDetailsActivity target) {
    // When no root is given, the window's decor view is searched, and it holds the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatDetailsActivity_ViewBinding(final GroupChatDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType, like this list, get a field in the activity but no
    // click routing.
    target.rlvHeader = Utils.findRequiredViewAsType(source, R.id.rlv_header, "field 'rlvHeader'", RecyclerView.class);
    // The string names the field and method, and it appears in the error findRequiredView throws
    // when tv_group_num is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_group_num, "field 'tvGroupNum' and method 'onViewClicked'");
    // castView throws when the found view is not a TextView, so changing a view's type in the
    // layout means changing the field's type as well.
    target.tvGroupNum = Utils.castView(view, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    viewTvGroupNum = view;
    // Every listener in this constructor calls the same onViewClicked with the tapped view; the
    // debouncing listener skips a tap that follows a handled one too closely, so a double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_notice, "field 'tvGroupNotice' and method 'onViewClicked'");
    target.tvGroupNotice = Utils.castView(view, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
    viewTvGroupNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_teamName, "field 'editTeamName' and method 'onViewClicked'");
    // The team-name edit control is an ImageView, so the cast here checks for ImageView, not
    // TextView.
    target.editTeamName = Utils.castView(view, R.id.edit_teamName, "field 'editTeamName'", ImageView.class);
    viewEditTeamname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_group_nickname, "field 'myGroupNickname' and method 'onViewClicked'");
    // A whole RelativeLayout row is the clickable view here, not a text view.
    target.myGroupNickname = Utils.castView(view, R.id.my_group_nickname, "field 'myGroupNickname'", RelativeLayout.class);
    viewMyGroupNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_msg_forbid, "field 'stMsgForbid' and method 'onViewClicked'");
    // For the Switch views the checked state has already flipped by the time onViewClicked runs,
    // because a compound button toggles before it calls its click listener.
    target.stMsgForbid = Utils.castView(view, R.id.st_msg_forbid, "field 'stMsgForbid'", Switch.class);
    viewStMsgForbid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_chat_top, "field 'stChatTop' and method 'onViewClicked'");
    target.stChatTop = Utils.castView(view, R.id.st_chat_top, "field 'stChatTop'", Switch.class);
    viewStChatTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_forbid_all, "field 'stForbidAll' and method 'onViewClicked'");
    target.stForbidAll = Utils.castView(view, R.id.st_forbid_all, "field 'stForbidAll'", Switch.class);
    viewStForbidAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_pic, "field 'tvGroupPic' and method 'onViewClicked'");
    target.tvGroupPic = Utils.castView(view, R.id.tv_group_pic, "field 'tvGroupPic'", TextView.class);
    viewTvGroupPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupFile = Utils.findRequiredViewAsType(source, R.id.tv_group_file, "field 'tvGroupFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_search, "field 'tvChatSearch' and method 'onViewClicked'");
    target.tvChatSearch = Utils.castView(view, R.id.tv_chat_search, "field 'tvChatSearch'", TextView.class);
    viewTvChatSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The assistant switch gets a field but no listener, so toggling it never reaches
    // onViewClicked.
    target.stGroupAssistant = Utils.findRequiredViewAsType(source, R.id.st_group_assistant, "field 'stGroupAssistant'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_method_search, "field 'tvMethodSearch' and method 'onViewClicked'");
    target.tvMethodSearch = Utils.castView(view, R.id.tv_method_search, "field 'tvMethodSearch'", TextView.class);
    viewTvMethodSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    viewTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_clear, "field 'tvChatClear' and method 'onViewClicked'");
    target.tvChatClear = Utils.castView(view, R.id.tv_chat_clear, "field 'tvChatClear'", TextView.class);
    viewTvChatClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    viewBtExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back tap also goes through onViewClicked instead of finishing here, so the activity
    // decides what back does.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibSet = Utils.findRequiredViewAsType(source, R.id.ib_set, "field 'ibSet'", ImageButton.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_method, "field 'tvGroupMethod' and method 'onViewClicked'");
    target.tvGroupMethod = Utils.castView(view, R.id.tv_group_method, "field 'tvGroupMethod'", TextView.class);
    viewTvGroupMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banALlTalk and banPrivateChat are bound as plain RelativeLayout fields with no click
    // routing.
    target.banALlTalk = Utils.findRequiredViewAsType(source, R.id.ban_all_talk, "field 'banALlTalk'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.st_chat_forbid, "field 'stChatForbid' and method 'onViewClicked'");
    target.stChatForbid = Utils.castView(view, R.id.st_chat_forbid, "field 'stChatForbid'", Switch.class);
    viewStChatForbid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banPrivateChat = Utils.findRequiredViewAsType(source, R.id.ban_private_chat, "field 'banPrivateChat'", RelativeLayout.class);
    target.tvNike = Utils.findRequiredViewAsType(source, R.id.tv_nike, "field 'tvNike'", TextView.class);
    // No field receives this view, since the description names only the method; the view is kept
    // only in viewAddFriends so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.add_friends, "method 'onViewClicked'");
    viewAddFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be nulled before the views are cleared, so
    // a second call finds null and throws.
    GroupChatDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fields set in the constructor are nulled, so the activity keeps no views from the
    // layout after unbinding.
    target.rlvHeader = null;
    target.tvGroupNum = null;
    target.tvName = null;
    target.tvGroupNotice = null;
    target.ivCode = null;
    target.editTeamName = null;
    target.myGroupNickname = null;
    target.stMsgForbid = null;
    target.stChatTop = null;
    target.stForbidAll = null;
    target.tvGroupPic = null;
    target.tvGroupFile = null;
    target.tvChatSearch = null;
    target.stGroupAssistant = null;
    target.tvMethodSearch = null;
    target.tvManager = null;
    target.tvRemark = null;
    target.tvChatClear = null;
    target.btExit = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.ibSet = null;
    target.rlCard = null;
    target.tvGroupMethod = null;
    target.banALlTalk = null;
    target.stChatForbid = null;
    target.banPrivateChat = null;
    target.tvNike = null;

    // Each stored view has its listener removed, so it no longer reaches the activity, and then
    // the reference itself is dropped; each pair stands alone, so the order differs from the
    // binding order without effect.
    viewBtExit.setOnClickListener(null);
    viewBtExit = null;
    viewMyGroupNickname.setOnClickListener(null);
    viewMyGroupNickname = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewEditTeamname.setOnClickListener(null);
    viewEditTeamname = null;
    viewAddFriends.setOnClickListener(null);
    viewAddFriends = null;
    viewTvGroupNotice.setOnClickListener(null);
    viewTvGroupNotice = null;
    viewTvGroupPic.setOnClickListener(null);
    viewTvGroupPic = null;
    viewTvChatSearch.setOnClickListener(null);
    viewTvChatSearch = null;
    viewTvMethodSearch.setOnClickListener(null);
    viewTvMethodSearch = null;
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewTvChatClear.setOnClickListener(null);
    viewTvChatClear = null;
    viewTvGroupNum.setOnClickListener(null);
    viewTvGroupNum = null;
    viewTvGroupMethod.setOnClickListener(null);
    viewTvGroupMethod = null;
    viewStMsgForbid.setOnClickListener(null);
    viewStMsgForbid = null;
    viewStChatTop.setOnClickListener(null);
    viewStChatTop = null;
    viewStChatForbid.setOnClickListener(null);
    viewStChatForbid = null;
    viewStForbidAll.setOnClickListener(null);
    viewStForbidAll = null;
  }
}
