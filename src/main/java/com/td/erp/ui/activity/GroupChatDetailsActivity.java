/*
 * Shows and edits the settings of one group chat whose id comes in the launching intent. Each time
 * the screen resumes, a presenter fetches the group details. They come back through onSuccess,
 * which fills in the name, member count, avatar row and four switches, and shows extra rows when
 * the user's type is 2. One method handles all clicks. Navigation rows open other screens with the
 * group id. The notification and pin switches update the Rong IM SDK first and then the server,
 * while the two ban switches call the server only. The exit button and the clear-history row open
 * dialogs that leave, dissolve or clear the group through the presenter and the IM SDK.
 */
package com.td.erp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.td.erp.R;
import com.td.erp.adapter.GroupChatDetailsAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BanPrimateChatBean;
import com.td.erp.bean.DismissGroupBean;
import com.td.erp.bean.ForbidSendMsgForGroupBean;
import com.td.erp.bean.GroupInformationBean;
import com.td.erp.bean.GroupTopBean;
import com.td.erp.bean.MessageFreeBean;
import com.td.erp.bean.QuitTeamBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as both the activity and the presenter's view, so every server reply, whatever the request,
 * arrives through onSuccess or onFail below.
 */
public class GroupChatDetailsActivity extends BaseActivity implements BaseView {
    /**
     * Horizontal row of member avatars; its layout manager and adapter are installed on every
     * details load, not at creation.
     */
    @BindView(R.id.rlv_header)
    RecyclerView rlvHeader;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Shown only when the user's type is 2; opens the remark screen in its group-name mode.
     */
    @BindView(R.id.edit_teamName)
    ImageView editTeamName;
    @BindView(R.id.my_group_nickname)
    RelativeLayout myGroupNickname;
    /**
     * These switches get their state from server flags in onSuccess and change otherwise only
     * through clicks routed to onViewClicked.
     */
    @BindView(R.id.st_msg_forbid)
    Switch stMsgForbid;
    @BindView(R.id.st_chat_top)
    Switch stChatTop;
    @BindView(R.id.st_forbid_all)
    Switch stForbidAll;
    @BindView(R.id.tv_group_pic)
    TextView tvGroupPic;
    @BindView(R.id.tv_group_file)
    TextView tvGroupFile;
    @BindView(R.id.tv_chat_search)
    TextView tvChatSearch;
    @BindView(R.id.st_group_assistant)
    Switch stGroupAssistant;
    @BindView(R.id.tv_method_search)
    TextView tvMethodSearch;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_chat_clear)
    TextView tvChatClear;
    @BindView(R.id.bt_exit)
    Button btExit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_set)
    ImageButton ibSet;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_group_method)
    TextView tvGroupMethod;
    /**
     * Container rows for the two ban switches, hidden unless the user's type is 2.
     */
    @BindView(R.id.ban_all_talk)
    RelativeLayout banALlTalk;
    @BindView(R.id.st_chat_forbid)
    Switch stChatForbid;
    @BindView(R.id.ban_private_chat)
    RelativeLayout banPrivateChat;
    @BindView(R.id.tv_nike)
    TextView tvNike;
    /**
     * Rebuilt on each details load with that load's member list.
     */
    private GroupChatDetailsAdapter groupChatDetailsAdapter;
    /**
     * Latest group details from the server; null until the first load returns, which is what the
     * null checks in the click handler test.
     */
    private GroupInformationBean groupInformationBean;
    private MainHomePresenter mainHomePresenter;
    /**
     * Group id read from the launching intent; every request, SDK call and child screen is keyed
     * on it.
     */
    private String id;
    /**
     * Modification time copied from each details load.
     */
    private String gmt_modified;
    /**
     * First nine characters of the group name, set only when the name is longer than ten.
     */
    private String shortTeamName;
    /**
     * User's role code from the details; 2 unlocks the extra rows and makes the exit button
     * dissolve the group. It is passed to the manager screen as userType.
     */
    private int type;
    /**
     * Team type code from the details, passed on to the add-member and manager screens.
     */
    int teamType;

    /**
     * Single ButterKnife handler for every listed view, dispatched on the clicked view's id. Each
     * screen opened from here gets the group id under the "id" extra, and some also get a mode or
     * type number.
     */
    @OnClick({R.id.bt_exit, R.id.my_group_nickname,
            R.id.tv_back, R.id.edit_teamName, R.id.add_friends,
            R.id.tv_group_notice, R.id.tv_group_pic,
            R.id.tv_chat_search,  R.id.tv_method_search,
            R.id.tv_manager, R.id.tv_chat_clear, R.id.tv_group_num, R.id.tv_group_method,
    R.id.st_msg_forbid, R.id.st_chat_top,R.id.st_chat_forbid,R.id.st_forbid_all})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_exit:
                // The exit dialog's text and action depend on the user's type, so a click before
                // the first load has returned is ignored.
                if (groupInformationBean == null) {
                    break;
                }
                showExitDialog(view);
                break;
            case R.id.tv_group_notice:
                intent = new Intent(mCtx, GroupNoticeActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.add_friends:
                // Opens the member picker with isAdd set to 1, the group id and the team type.
                intent = new Intent(this, PhoneMeetAddActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", teamType);
                intent.putExtra("isAdd", 1);
                startActivity(intent);

                break;
            case R.id.tv_group_num:
                if (groupInformationBean == null) {
                    break;
                }
                intent = new Intent(mCtx, GroupMemberActivity.class);
                Bundle bundle = new Bundle();
                // The member list travels as one Serializable extra, so the list object the bean
                // returns must be Serializable at runtime or this cast throws ClassCastException.
                bundle.putSerializable("memberList", (Serializable) groupInformationBean.getData().getTeamUserList());
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.my_group_nickname:
                intent = new Intent(mCtx, RemarkSettingActivity.class);
                intent.putExtra("id", id);
                // The remark screen is opened in mode 2 from the nickname row; the group-name
                // editor below uses mode 1.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.edit_teamName:
                intent = new Intent(mCtx, RemarkSettingActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_group_pic:
                intent = new Intent(mCtx, GroupPicActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_chat_search:
                if (groupInformationBean == null) {
                    break;
                }
                intent = new Intent(mCtx, ChatHistorySearchActivity.class);
                intent.putExtra("id", id);
                // Type 3 and the full, untruncated group name are passed to the history search
                // screen.
                intent.putExtra("type", 3);
                intent.putExtra("title", groupInformationBean.getData().getIm_team_name());
                startActivity(intent);
                break;
            case R.id.tv_group_method:
                if (groupInformationBean == null) {
                    break;
                }
                intent = new Intent(mCtx, GroupAddMethodActivity.class);
                intent.putExtra("id", id);
                // The group's current join method from the details is passed as enterWay.
                intent.putExtra("enterWay", groupInformationBean.getData().getEnter_way());
                startActivity(intent);
                break;
            case R.id.tv_method_search:
                intent = new Intent(mCtx, ToFindWayActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_manager:
                intent = new Intent(mCtx, AdministratorManagerActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("teamType", teamType);
                // Passes both the team type and the user's role code, the latter under userType.
                intent.putExtra("userType", type);
                startActivity(intent);
                break;
            case R.id.tv_chat_clear:
                RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
                // Opens the bottom sheet that offers clearing the group's messages locally only or
                // on the server and locally.
                showClearHistoryDialog(view);

                break;
            case R.id.st_msg_forbid:
                // The switch has already flipped when the click arrives, so isChecked() is the
                // state the user asked for. The IM SDK is updated first, and the server flag ("1"
                // or "0") is sent only from its success callback. If the SDK call fails, nothing
                // reaches the server and the switch goes back.
                if (stMsgForbid.isChecked()) {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            id,
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    mainHomePresenter.getMessageFree(id, "1");
                              }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    stMsgForbid.setChecked(false);
                                }
                            });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            id,
                            Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    mainHomePresenter.getMessageFree(id, "0");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    stMsgForbid.setChecked(true);
                                }
                            });
                }
                break;
            case R.id.st_chat_top:
                if (stChatTop.isChecked()) {
                    // Same order as the notification switch: the SDK pins or unpins the
                    // conversation first, the server gets the integer flag 1 or 0 only on success,
                    // and an SDK error flips the switch back.
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, id, true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            mainHomePresenter.getGroupTop(id, 1);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            stChatTop.setChecked(false);
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, id, false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            mainHomePresenter.getGroupTop(id, 0);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            stChatTop.setChecked(true);
                        }
                    });

                }
                break;
            case R.id.st_chat_forbid:
                // Unlike the two switches above, this goes straight to the server with "1" to ban
                // private chat or "0" to allow it. No SDK call is made, and the reply branch in
                // onSuccess does nothing, so the switch keeps the state the user gave it.
                if (stChatForbid.isChecked()) {
                    mainHomePresenter.getBanPrimateChat(id, "1");

                } else {
                    mainHomePresenter.getBanPrimateChat(id, "0");
                }
                break;
            case R.id.st_forbid_all:
                // Here the flag comes first and the id second, the reverse order of the other
                // presenter calls; "1" mutes all members.
                if (stForbidAll.isChecked()) {
                    mainHomePresenter.getForbidSendMsgForGroup("1", id);
                } else {
                    mainHomePresenter.getForbidSendMsgForGroup("0", id);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // One callback receives replies for every presenter request, and they are told apart by
        // bean class.
        if (data instanceof GroupInformationBean) {
            // Kept in a field because the click handlers and the exit dialog read it. Handlers
            // that use it (member list, search title, join method, exit) do nothing until this
            // first load has finished.
            groupInformationBean = (GroupInformationBean) data;
            gmt_modified = groupInformationBean.getData().getGmt_modified();
            String im_team_name = groupInformationBean.getData().getIm_team_name();
            // Names over 10 characters are cut to their first 9 plus "..". A 12-character name
            // shows as 9 characters and two dots, while a name of exactly 10 characters shows
            // whole.
            if (im_team_name.length() > 10) {
                shortTeamName = im_team_name.substring(0, 9);

                tvName.setText(shortTeamName + "..");
            } else {
                tvName.setText(groupInformationBean.getData().getIm_team_name());
            }

            type = groupInformationBean.getData().getType();
            teamType = groupInformationBean.getData().getIm_team_type();
            //个人昵称
            tvNike.setText("" + groupInformationBean.getData().getNick_name());
            //显示用户头像
            List teamUserList = groupInformationBean.getData().getTeamUserList();
            // The label is the member list size followed by the character for people, so 8 members
            // show as "8人".
            tvGroupNum.setText(teamUserList.size() + "人");
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlvHeader.setLayoutManager(manager);
            // A new horizontal layout manager and adapter are installed on each load, so each
            // resume replaces the avatar row instead of adding to it.
            groupChatDetailsAdapter = new GroupChatDetailsAdapter(teamUserList, this, id);
            rlvHeader.setAdapter(groupChatDetailsAdapter);
            // These switches are set in code from the server flags, where 1 means on and anything
            // else means off; is_allow_private is the other way round, as its switch bans private
            // chat. Clicks are handled through onViewClicked and not a change listener,
            // so setChecked here sends no request back to the server.
            if (groupInformationBean.getData().getIs_top() == 1) {
                stChatTop.setChecked(true);
            } else {
                stChatTop.setChecked(false);
            }
            if (groupInformationBean.getData().getIs_no_disturbing() == 1) {
                stMsgForbid.setChecked(true);
            } else {
                stMsgForbid.setChecked(false);
            }

            if (groupInformationBean.getData().getIs_allow_private() == 1) {
                stChatForbid.setChecked(false);
            } else {
                stChatForbid.setChecked(true);
            }

            if (groupInformationBean.getData().getIs_banned_post() == 1) {
                stForbidAll.setChecked(true);
            } else {
                stForbidAll.setChecked(false);
            }

            groupChatDetailsAdapter.notifyDataSetChanged();
            // Type 2 shows the two ban rows, the join-method and find-method rows and the name
            // editor, and labels the exit button to dissolve the group. Any other type hides them
            // and labels it to leave.
            if (groupInformationBean.getData().getType() == 2) {
                banALlTalk.setVisibility(View.VISIBLE);
                banPrivateChat.setVisibility(View.VISIBLE);
                tvGroupMethod.setVisibility(View.VISIBLE);
                tvMethodSearch.setVisibility(View.VISIBLE);
                editTeamName.setVisibility(View.VISIBLE);
                btExit.setText("解散该群");
            } else {
                editTeamName.setVisibility(View.GONE);
                banALlTalk.setVisibility(View.GONE);
                banPrivateChat.setVisibility(View.GONE);
                tvGroupMethod.setVisibility(View.GONE);
                tvMethodSearch.setVisibility(View.GONE);
                btExit.setText("退出该群");
            }
        } else if (data instanceof ForbidSendMsgForGroupBean) {
            //全员禁言
        } else if (data instanceof BanPrimateChatBean) {
            //禁止群成员私聊
        } else if (data instanceof DismissGroupBean) {
            //解散群
            startActivity(new Intent(GroupChatDetailsActivity.this, MainHomeActivity.class));
        } else if (data instanceof QuitTeamBean) {
            //退群
            startActivity(new Intent(GroupChatDetailsActivity.this, MainHomeActivity.class));
        } else if (data instanceof MessageFreeBean) {
        } else if (data instanceof GroupTopBean) {
        }
    }

    @Override
    public void onFail(String msg) {
        // Every failure shows the same network-timeout toast; the message passed in is not shown.
        RxToast.showToast("网络超时，请稍后再试");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh presenter on each resume reloads the details, so the screen refreshes whenever
        // it returns to the front, including after any screen it opened.
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.getSelectTeamDetail(id);
        mainHomePresenter.setView(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the inflated layout.
        setContentView(R.layout.activity_group_chat_details);
        ButterKnife.bind(this);
        // The launching intent must carry the group id under "id"; the log call just below
        // dereferences it.
        id = getIntent().getStringExtra("id");
        Log.e("Ppoooooo",id.toString());
        initView();
    }

    private void initView() {
    }

    /**
     * Builds a confirm dialog from a custom layout. Its text warns a type-2 user that leaving
     * dissolves the group. It reads groupInformationBean without a check, so callers must ensure
     * it is loaded, as the bt_exit case does.
     */
    private void showExitDialog(View popview) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_delete_window, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView confirm = (TextView) contentView.findViewById(R.id.dialog_confirm);
        TextView cancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView text = (TextView) contentView.findViewById(R.id.dialog_text);
        if (groupInformationBean.getData().getType() == 2) {
            text.setText("你确定退出该群聊？您是当前群的群主，退出将解散该群！！");
        } else {
            text.setText("你确定退出该群聊？");
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server request and the removal of the local IM conversation are fired
                // together without waiting on each other. The dialog closes and the activity
                // finishes straight away, so the toasts and the home-screen navigation in
                // onSuccess may arrive after this screen is gone.
                if (groupInformationBean.getData().getType() == 2) {
                    // Type 2 dissolves the group on the server and other types only leave it. In
                    // both branches the group conversation is also removed from the local Rong
                    // conversation list.
                    mainHomePresenter.getDismissGroup(id);
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            RxToast.showToast("您已解散当前群组");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } else {
                    mainHomePresenter.getQuitTeam(id);
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            RxToast.showToast("您已退出当前群组");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                alertDialog.dismiss();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The 690-pixel width is set after show() so it applies to the dialog's created window;
        // the height wraps the content.
        alertDialog.getWindow().setLayout(690, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Bottom sheet built from a three-button layout whose texts are set here: the first clears
     * local messages only, the second clears server history and then local messages, and the third
     * closes the sheet.
     */
    private void showClearHistoryDialog(View popview) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_delete_group, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView clearLocal = (TextView) contentView.findViewById(R.id.OnePerson);
        TextView clearAll = (TextView) contentView.findViewById(R.id.Enterprise);
        TextView cancel = (TextView) contentView.findViewById(R.id.back_finish);
        clearLocal.setText("清空本地消息");
        clearAll.setText("清空服务器及本地消息");
        clearLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes only the messages stored on this device for the group conversation;
                // server history is left alone.
                RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The sheet closes only on a successful delete. On error it stays open
                        // and says that clearing failed.
                        RxToast.showToast("清除成功");
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        RxToast.showToast("清除失败");
                    }
                });

            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A timestamp of 0 is the value passed as the cutoff for remote history. The local
                // delete is chained inside the success callback, so a failed remote clean leaves
                // local messages untouched and keeps the sheet open, saying that clearing failed.
                RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP, id, 0, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                RxToast.showToast("清除成功");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                RxToast.showToast("清除失败");
                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        RxToast.showToast("清除失败");
                    }
                });
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Gravity is set before show() to anchor the sheet at the bottom, and the 550-pixel height
        // is applied after show(), with the width wrapping its content.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.show();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, 550);
    }
}
