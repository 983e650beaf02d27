/*
 * Extends the RongIM conversation list adapter so that each bound row gets three click handlers:
 * pin or unpin, open, and delete. Pinning flips the IM-side top flag and, only on success, reports
 * the new state to the backend through a presenter call chosen by conversation type. Opening sends
 * fixed target IDs straight to their notice screens after asking RongIM to clear unread status.
 * Other group and private rows first ask the server, through mainHomePresenter, whether chat is
 * allowed, and the reply lands in onSuccess, which opens the chat for the ID stored in selsectedID
 * at tap time.
 */
package com.td.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.CanInTeamTalkBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.activity.FriendAddActivity;
import com.td.erp.ui.activity.SensiticeActivity;
import com.td.erp.ui.activity.ShopNoticeActivity;
import com.td.erp.ui.activity.TeamNoticeActivity;
import com.td.erp.ui.activity.WorkNoticeActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PersonConversationAdapter extends ConversationListAdapter implements BaseView {

    /**
     * Context used both to start notice activities and to open RongIM chats from the permission
     * replies.
     */
    Context context;
    MainHomePresenter mainHomePresenter;
    public PersonConversationAdapter(Context context) {
        super(context);
        this.context = context;
        // Registers this adapter as the presenter's view, which is how the group and private
        // permission checks started on tap come back to onSuccess and onFail below.
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
    }

    @Override
    protected void bindView(View itemView, int position, UIConversation data) {
        // The parent binds the standard row content first. The handlers below attach to views in
        // that layout, and each setOnClickListener replaces whatever listener an earlier bind left
        // on a recycled view.
        super.bindView(itemView, position, data);

        itemView.findViewById(R.id.bt_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  String tempId = data.getConversationTargetId();
                  // istop is the string flag sent for private chats and teamIsTop the integer flag
                  // sent for groups; both hold the state after the toggle. Example: a pinned row
                  // (isTop true) yields "0" and 0, an unpinned row yields "1" and 1.
                  String istop ;
                  Integer teamIsTop;
                  if (data.isTop()){//置顶
                      istop = "0";//不置顶
                  }else {//不置顶   正常
                      istop = "1";//置顶
                  }
                if (!data.isTop()){//置顶
                    teamIsTop = 1;//置顶
                }else {    //不置顶   正常
                    teamIsTop = 0;//不置顶
                }

                // Asks RongIM for the inverted pin state. The backend is told only in onSuccess,
                // so a failed IM call sends nothing to the server.
                RongIM.getInstance().setConversationToTop(data.getConversationType(), tempId, !data.isTop(), new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // Private chats report through updateUserInMessageList with the string
                            // flag and group chats through getGroupTop with the integer flag; any
                            // other conversation type gets only the IM-side change.
                            if (data.getConversationType() == Conversation.ConversationType.PRIVATE){//如果是单聊置顶
                                new MainHomePresenter().updateUserInMessageList(istop,data.getConversationTargetId());
                            }
                            if (data.getConversationType() == Conversation.ConversationType.GROUP){//如果是群聊置顶
                                new MainHomePresenter().getGroupTop(data.getConversationTargetId(),teamIsTop);
                            }
                            // Resets the row's scroll offset to zero once pinning has succeeded.
                            itemView.scrollTo(0,0);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

            }
        });

        /**
         *跳转消息列表详情页
         */
        itemView.findViewById(R.id.message_list_relayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//清楚小红点
                String targetID = data.getConversationTargetId();
                Conversation.ConversationType type = data.getConversationType();
                // Stored before any branch so a later permission reply in onSuccess knows which
                // conversation it refers to.
                selsectedID = targetID;
                // Each fixed target ID below is handled the same way: clear unread status, open
                // its own screen, then return before the group and private checks. The clear call
                // is not awaited, so the screen opens whatever its result.
                if (targetID.equals("3d6ee479-faf3-11e9-824d-14187732fd4f")) {//团队消息ID
                    RongIM.getInstance().clearMessagesUnreadStatus(type, targetID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    context.startActivity(new Intent(context,TeamNoticeActivity.class));
                    return;
                }
                if (targetID.equals("dbd6cba9-012b-11ea-824d-14187732fd4f")) {//商店消息ID
                    RongIM.getInstance().clearMessagesUnreadStatus(type, targetID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    context.startActivity(new Intent(context,ShopNoticeActivity.class));
                    return;
                }
                if (targetID.equals("a67ed4b4-0459-11ea-824d-14187732fd4f")) {//敏感消息ID
                    RongIM.getInstance().clearMessagesUnreadStatus(type, targetID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    context.startActivity(new Intent(context,SensiticeActivity.class));
                    return;
                }
                if (targetID.equals("000e1c6d-09ac-11ea-824d-14187732fd4f")) {//新的朋友消息ID
                    RongIM.getInstance().clearMessagesUnreadStatus(type, targetID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    context.startActivity(new Intent(context,FriendAddActivity.class));
                    return;
                }
                if (targetID.equals("c922371b-0789-11ea-824d-14187732fd4f")) {//工作消息ID
                    RongIM.getInstance().clearMessagesUnreadStatus(type, targetID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    context.startActivity(new Intent(context,WorkNoticeActivity.class));
                    return;
                }
                if (targetID.equals("98cebf22-f952-11e9-824d-14187732fd4f")) {//系统消息ID
                    RongIM.getInstance().clearMessagesUnreadStatus(type, targetID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    // The system ID reuses ShopNoticeActivity, told apart from the shop ID only by
                    // the "noticetype" extra set to "system".
                    Intent intent = new Intent(context,ShopNoticeActivity.class);
                    intent.putExtra("noticetype","system");
                    context.startActivity(intent);
                    return;
                }
                // Only GROUP and PRIVATE rows go on to a permission check; any other type falls
                // through with nothing opened.
                if (type == Conversation.ConversationType.GROUP) {//判断是否可以进入群聊
                    mainHomePresenter.canImTeamToTalk(targetID);
                }else if (type == Conversation.ConversationType.PRIVATE) {//单聊
                    // Builds the body {"firendId": targetID}; the key is spelled firendId exactly
                    // as it is sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("firendId",targetID);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The JSON is posted as UTF-8 application/json, and the chat opens later in
                    // onSuccess only when the reply allows it.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    mainHomePresenter.getIsAbleChat(requestBody);// 判断是否可以私聊
                }
            }
        });


        /**
         * 删除会话记录
         */
        itemView.findViewById(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the conversation through RongIM; the row's offset is reset only when
                // removal succeeds, and errors are ignored.
                RongIM.getInstance().removeConversation(data.getConversationType(), data.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        itemView.scrollTo(0,0);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    /**
     * Target of the last tapped row, written by the open handler and read when a reply arrives. A
     * second tap before the first reply replaces it, so that reply then applies to the newer
     * target.
     */
    String selsectedID;
    @Override
    public void onSuccess(Object o) {
        // Replies are told apart by bean type. A code other than 200 shows a retry toast. With
        // code 200, data 1 opens the chat and any other value is a refusal.
        if (o instanceof CanInTeamTalkBean) {//判断是否可以进入群聊
            if (((CanInTeamTalkBean) o).getCode() == 200) {
                if (((CanInTeamTalkBean) o).getData() == 1) {
                    RongIM.getInstance().startGroupChat(context,selsectedID,"");
                }else {
                    RxToast.showToast("您已经不再当前群组");
                    // When group access is refused, the local group conversation for selsectedID
                    // is also removed, with its result ignored.
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, selsectedID, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }else {
                RxToast.showToast("网络超时，请稍后再试");
            }
        }
        if (o instanceof IsAbleChatBean) {//判断是否可以进入与朋友的聊天页面
            if (((IsAbleChatBean) o).getCode() == 200) {
                if (((IsAbleChatBean) o).getData() == 1) {
                    RongIM.getInstance().startPrivateChat(context,selsectedID,"");
                }else {
                    RxToast.showToast("您不能与该用户进行聊天");
                }
            }else {
                RxToast.showToast("网络超时，请稍后再试");
            }
        }

    }

    /**
     * Presenter failures are dropped here, so a failed check opens nothing and shows no toast.
     */
    @Override
    public void onFail(String msg) { }

}
