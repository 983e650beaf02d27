/*
 * Shows the settings page for a one-to-one chat. On start it posts the friend id to the presenter,
 * and the MyFriendMsgBean reply sets the remark, pin and do-not-disturb controls and stores the
 * friendship id. Toggling either switch first changes the local RongIM conversation state; only
 * after that succeeds does it send both flags through updateFriendInfo, reading the other switch
 * so neither flag is lost. Bottom dialogs handle clearing history and deleting the friend. Every
 * presenter reply arrives in onSuccess and is told apart by its bean type.
 */
package com.td.erp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.DeleteByFriendIdBean;
import com.td.erp.bean.MyFriendMsgBean;
import com.td.erp.bean.UpdateFriendNickName;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChatSettingActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.st_top)
    Switch stTop;
    @BindView(R.id.st_msg)
    Switch stMsg;
    @BindView(R.id.tv_friend_rec)
    TextView tvFriendRec;
    @BindView(R.id.tv_chat_search)
    TextView tvChatSearch;
    @BindView(R.id.tv_chat_clear)
    TextView tvChatClear;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.caht_set_top)
    RelativeLayout topLayout;
    @BindView(R.id.chat_no_notice)
    RelativeLayout noticeLayout;
    private MainHomePresenter mainHomePresenter;
    /**
     * Chat partner id from the "id" extra. It is the RongIM target for pinning, notification
     * status, clearing and removing the conversation, and it is sent to the server to delete the
     * friend.
     */
    public String friendID;
    /**
     * Server friendship record id, null until the friend info reply arrives. Every
     * updateFriendInfo call and the remark screen use it instead of friendID.
     */
    public String friendShipID;
    /**
     * Last friend info reply. The remark and search handlers read its data, so they do nothing
     * until the lookup started in initView has completed.
     */
    MyFriendMsgBean myFriendMsgBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("聊天设置");
        tvRight.setVisibility(View.GONE);

        // The same id is used in the lookup body and as the RongIM conversation target.
        friendID = getIntent().getStringExtra("id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("friendId", friendID);
            jsonObject.put("imTeamId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent as a UTF-8 JSON body; the reply comes back through onSuccess as a MyFriendMsgBean.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.getFriendMsg(requestBody);
        mainHomePresenter.setView(this);
    }


    /**
     * One handler serves all eight clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_remark, R.id.st_top, R.id.st_msg, R.id.tv_friend_rec, R.id.tv_chat_search, R.id.tv_chat_clear, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_remark://备注
                if (myFriendMsgBean == null) {
                    break;
                }
                // Passes the friendship id, not the user id, along with type 3 and the current
                // remark so the remark screen can prefill it.
                Intent intent = new Intent(this, RemarkSettingActivity.class);
                intent.putExtra("id", friendShipID);
                intent.putExtra("type", 3);
                intent.putExtra("remark", myFriendMsgBean.getData().getRemark());
                startActivity(intent);
                break;
            case R.id.st_top://置顶
                // A Switch toggles its checked state before the click is delivered, so isChecked
                // here is the new value the user chose.
                if (stTop.isChecked()) {
                    // The server is updated only inside the success callback, so a change RongIM
                    // rejects is not sent to the server.
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, friendID, true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
//                            0、勿扰  1、允许
                            String isTrouble = stMsg.isChecked() == true ? "0" : "1";
                            // The second argument is the do-not-disturb flag and the third is the
                            // pin flag, and both are always sent. Example: pinning while stMsg is
                            // checked sends ("0", "1").
                            mainHomePresenter.updateFriendInfo(friendShipID, isTrouble, "1");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            stTop.setChecked(false);
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, friendID, false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            String isTrouble = stMsg.isChecked() == true ? "0" : "1";
                            // Unpinning keeps the current do-not-disturb flag; with stMsg
                            // unchecked this sends ("1", "0").
                            mainHomePresenter.updateFriendInfo(friendShipID, isTrouble, "0");

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            stTop.setChecked(true);
                        }
                    });

                }
                break;
            case R.id.st_msg://消息不打扰
                if (stMsg.isChecked()) {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendID, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            // The pin flag uses the opposite encoding to do-not-disturb: "1" means
                            // pinned.
                            String isTop = stTop.isChecked() == true ? "1" : "0";
                            // Turning do-not-disturb on sends "0"; with the chat pinned this is
                            // ("0", "1").
                            mainHomePresenter.updateFriendInfo(friendShipID, "0", isTop);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            stMsg.setChecked(false);
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendID, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            String isTop = stTop.isChecked() == true ? "1" : "0";
                            // Turning notifications back on sends "1"; with the chat unpinned this
                            // is ("1", "0").
                            mainHomePresenter.updateFriendInfo(friendShipID, "1", isTop);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            stMsg.setChecked(true);
                        }
                    });
                }
                break;
            case R.id.tv_friend_rec://朋友圈权限设置
                break;
            case R.id.tv_chat_search://查找聊天内容
                // Opens history search for this chat with type 2, titled with the friend's user
                // name, so it needs myFriendMsgBean to be loaded.
                if (myFriendMsgBean == null) {
                    break;
                }
                Intent intent1 = new Intent(mCtx,ChatHistorySearchActivity.class);
                intent1.putExtra("id", friendID);
                intent1.putExtra("type",2);
                intent1.putExtra("title", myFriendMsgBean.getData().getUser_name());
                startActivity(intent1);
                break;
            case R.id.tv_chat_clear://清空聊天记录
                // Clear and delete only open a dialog; nothing is removed until a dialog button is
                // pressed.
                showDelectedMessageWindow(view);
                break;
            case R.id.tv_delete://删除好友
                showPopupWindow(view);
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof DeleteByFriendIdBean) {
            DeleteByFriendIdBean deleteByFriendIdBean = (DeleteByFriendIdBean) object;
            Toast.makeText(mCtx, "" + deleteByFriendIdBean.getData(), Toast.LENGTH_SHORT).show();

            // The removal runs asynchronously, and the activity moves on without waiting for its
            // result.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, friendID, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.e("remove", "删除成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            startActivity(new Intent(this, MainHomeActivity.class));
            finish();
        }
        if (object instanceof MyFriendMsgBean) {
            myFriendMsgBean = (MyFriendMsgBean) object;
            // Only a 200 reply updates friendShipID and the friend-only rows; the switch states
            // below are set from the data whatever the code is.
            if (myFriendMsgBean.getCode() == 200) {
                friendShipID = myFriendMsgBean.getData().getIm_friend_id();
                // Non-friends see no remark, pin or do-not-disturb rows, and those are the
                // controls that need a friendship id.
                if (!myFriendMsgBean.getData().isIsFriend()) {//不是好友，隐藏备注、置顶和免打扰
                    tvRemark.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                    noticeLayout.setVisibility(View.GONE);
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    noticeLayout.setVisibility(View.VISIBLE);
                }
            }

            // In the server encoding, is_trouble "0" means do not disturb. setChecked raises no
            // click, so filling the switches here sends no update back.
            if (myFriendMsgBean.getData().getIs_trouble().equals("0")) {
                stMsg.setChecked(true);
            } else {
                stMsg.setChecked(false);
            }
            // is_top "1" checks the pin switch; any other value clears it.
            if (myFriendMsgBean.getData().getIs_top().equals("1")) {
                stTop.setChecked(true);
            } else {
                stTop.setChecked(false);
            }
        }
        if (object instanceof UpdateFriendNickName) {
            UpdateFriendNickName bean = (UpdateFriendNickName) object;
            int codeMyFriend = bean.getCode();//200成功
        }
    }

    @Override
    public void onFail(String error) {
        RxToast.showToast("网络超时，请稍后再试");
    }


    /**
     * Opens the dialog that confirms deleting the friend. Confirming asks the presenter to delete
     * by friendID, and onSuccess handles the reply.
     */
    private void showPopupWindow(View view) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_delete_window, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView confirm = (TextView) contentView.findViewById(R.id.dialog_confirm);
        TextView cancel = (TextView) contentView.findViewById(R.id.dialog_cancel);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainHomePresenter.getDeleteByFriendId(friendID);//删除好友
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //对AlertDialog设置新的宽度
        alertDialog.show();
        // Size is set after show() because the dialog applies its own layout when shown, which
        // would override an earlier width.
        Window dialogWindow = alertDialog.getWindow();
        // Width is a fixed 690 pixels and height wraps the content.
        dialogWindow.setLayout(690, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void showDelectedMessageWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_delete_group, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView clearNative = contentView.findViewById(R.id.OnePerson);
        TextView clear = contentView.findViewById(R.id.Enterprise);
        // OnePerson becomes the local-only option and Enterprise becomes the server-plus-local
        // option.
        clearNative.setText("清空本地消息");
        clear.setText("清空服务器及本地消息");
        TextView backFinish = contentView.findViewById(R.id.back_finish);
        clearNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes only the messages stored on this device; the toast and dismiss happen
                // only on success.
                RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, friendID, new RongIMClient.ResultCallback<Boolean>() {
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
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Server history is cleared first, and the local copy is deleted only after that
                // succeeds, so a failed server call leaves both copies in place.
                RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, friendID, 0, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, friendID, new RongIMClient.ResultCallback<Boolean>() {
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
        backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Gravity is set before show so the dialog opens at the bottom; it then wraps width and
        // uses a fixed 550-pixel height.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, 550);
    }


}
