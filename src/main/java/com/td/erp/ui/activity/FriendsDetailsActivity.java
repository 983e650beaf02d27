/*
 * Shows a contact's profile screen and the actions it allows. Each time the screen resumes it
 * posts the friend, shop and optional team ids to MainHomePresenter.getFriendMsg. onSuccess fills
 * the labels from the returned MyFriendMsgBean and keeps that bean in myFriendMsgBean, which every
 * click handler reads, so the buttons depend on that reply having arrived. Later requests (chat
 * permission, friend application, voice check) answer through the same onSuccess, which picks a
 * branch by the reply's class. The intent extras read in onCreate supply the ids these requests
 * use.
 */
package com.td.erp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.AddImApplyBean;
import com.td.erp.bean.CanMakeVoiceBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.bean.MyFriendMsgBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.callkit.util.SPUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FriendsDetailsActivity extends BaseActivity implements BaseView {
    private TextView tv_name;
    private RelativeLayout rlv_group;
    private Button bt_phone, bt_send_msg;
    private String id;
    private MainHomePresenter mainHomePresenter;
    private ImageView iv_header;
    private TextView person_qi, person_gu;
    /**
     * Set from the profile reply, unlike friendId, which comes from the intent; friend_id is what
     * the settings screen and the voice check receive.
     */
    private String emp_id, friend_id;
    private String friendId, shopId;
    /**
     * Sent as imTeamId only when it is longer than three characters.
     */
    private String teamId;
   private String friendNickName;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ib_set)
    ImageButton ibSet;
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    @BindView(R.id.tv_email)
    TextView emailTV;
    @BindView(R.id.tv_birth)
    TextView birthTV;
    @BindView(R.id.tv_city)
    TextView cityTV;
    @BindView(R.id.tv_des)
    TextView desTV;
    @BindView(R.id.tv_show)
    TextView showTV;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    /**
     * Last profile reply; it is null until the first MyFriendMsgBean reaches onSuccess, and the
     * click handlers dereference it.
     */
    MyFriendMsgBean myFriendMsgBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind and initView, because both look up
        // views in it.
        setContentView(R.layout.activity_person_home);
        ButterKnife.bind(this);
        initView();
        friendId = getIntent().getStringExtra("FriendId");
        friendNickName = getIntent().getStringExtra("FriendNickName");
        teamId=getIntent().getStringExtra("teamId");
        shopId=getIntent().getStringExtra("shopId") ;
        // setView(this) is what routes every presenter reply back into onSuccess or onFail.
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("friendId",friendId);
            jsonObject.put("shopId",shopId);
            // For example, a teamId of "abcd" adds imTeamId, while "12" or an empty string leaves
            // the key out.
            if (teamId.length()>3)
            {
                jsonObject.put("imTeamId",teamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mainHomePresenter.getFriendMsg(requestBody);
    }

    @OnClick({R.id.tv_back, R.id.ib_set, R.id.tv_show, R.id.rlv_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ib_set:
                Intent intent = new Intent(FriendsDetailsActivity.this, ChatSettingActivity.class);
                // Passes friend_id from the profile reply, not the intent's friendId.
                intent.putExtra("id", friend_id);
                startActivity(intent);
                break;
            case R.id.tv_show:
                if (myFriendMsgBean == null) {
                    break;
                }
                Intent intentdes = new Intent(FriendsDetailsActivity.this, PriceDisplayActivity.class);
                // The price text from the profile is forwarded under the "des" extra.
                intentdes.putExtra("des", myFriendMsgBean.getData().getShow_price());
                startActivity(intentdes);
                break;
            case R.id.rlv_group:
                // Changing the group is only possible when the profile marks the user as a friend;
                // otherwise, or before the profile has loaded, the tap does nothing.
                if (myFriendMsgBean != null && myFriendMsgBean.getData().isIsFriend())
                {
                    Intent intentSc = new Intent(mCtx, ChangeGroupActivity.class);
                    intentSc.putExtra("friendShipId", myFriendMsgBean.getData().getFriendShipId());
                    startActivity(intentSc);
                }

                break;

        }
    }

    private void initView() {
        rlv_group = findViewById(R.id.rlv_group);
        tv_name = (TextView) findViewById(R.id.tv_name);
        bt_send_msg = (Button) findViewById(R.id.bt_send_msg);
        bt_phone = (Button) findViewById(R.id.bt_phone);
        iv_header = (ImageView) findViewById(R.id.iv_header);
        person_qi = (TextView) findViewById(R.id.person_Qi);
        person_gu = (TextView) findViewById(R.id.person_Gu);
        bt_phone.setVisibility(View.GONE);
        bt_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A can_make_friend of 0 means "send message": the server is first asked through
                // getIsAbleChat, and the chat opens only from the IsAbleChatBean reply. Any other
                // value sends a friend application instead. Before the profile has loaded the tap
                // does nothing.
                if (myFriendMsgBean == null) {
                    return;
                }
                if (myFriendMsgBean.getData().getCan_make_friend()==0) {
                    //发送消息
                    JSONObject jsonObject=new JSONObject();
                    try {
                        // The key is spelled "firendId" here and in the other chat checks; the
                        // server receives it as written.
                        jsonObject.put("firendId",friendId);
                        if (teamId.length()>3)
                        {
                            jsonObject.put("imTeamId",teamId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                    mainHomePresenter.getIsAbleChat(requestBody);
                } else {
                    //添加好友

                    JSONObject jsonObject=new JSONObject();
                    try {
                        // The application is sent with type 0 and the intent's friendId as
                        // beApplyId.
                        jsonObject.put("type",0);
                        jsonObject.put("beApplyId",friendId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    mainHomePresenter.getAddImApply(requestBody);
                }
            }
        });
        bt_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onSuccess shows bt_phone labelled "send message" only when can_make_friend is 1,
                // so that case runs the same chat-permission check as the main button.
                if (myFriendMsgBean.getData().getCan_make_friend()==1) {
                    //发送消息
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("firendId",friendId);
                        if (teamId.length()>3)
                        {
                            jsonObject.put("imTeamId",teamId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                    mainHomePresenter.getIsAbleChat(requestBody);
                } else {
                    //视频通话
                    String uid = (String) SPUtils.get(FriendsDetailsActivity.this, "userId", "");
                    List<String> list = new ArrayList<>();
                    list.add(uid);
                    list.add(friendId);
                    RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, friendId, list, null, RongCallCommon.CallMediaType.VIDEO,"");

                }
            }
        });
    }

    @Override
    public void onSuccess(Object data) {

        if (data instanceof MyFriendMsgBean) {
            // Stored before the views are filled, so the click handlers see the new data.
            myFriendMsgBean = ((MyFriendMsgBean) data);

            // The title shows the remark, and the nickname row shows user_name.
            tv_name.setText(myFriendMsgBean.getData().getRemark());
            Glide.with(this).load(myFriendMsgBean.getData().getPic_url()).into(iv_header);
            emp_id = myFriendMsgBean.getData().getEmp_id();
            friend_id = myFriendMsgBean.getData().getFriend_id();
               remarkTV.setText("昵称:"+myFriendMsgBean.getData().getUser_name());
            emailTV.setText("邮箱："+myFriendMsgBean.getData().getEmail());
            desTV.setText(myFriendMsgBean.getData().getSignature());
            // For an employee the two detail rows are relabelled to company and department, and
            // the price row appears; otherwise they show birthday and hometown, and the price row
            // is hidden.
            if (myFriendMsgBean.getData().isIsEmp())
            {
                person_qi.setText("企业/组织");
                person_gu.setText("职位信息");
                birthTV.setText(myFriendMsgBean.getData().getComp_name());
                cityTV.setText(myFriendMsgBean.getData().getDept_name());
                showTV.setVisibility(View.VISIBLE);
            }
            else {
                person_qi.setText("生日");
                person_gu.setText("故乡");
                birthTV.setText(myFriendMsgBean.getData().getBirthday());
                cityTV.setText(myFriendMsgBean.getData().getHometown());
                showTV.setVisibility(View.GONE);
            }

            // For a friend the settings icon is shown and a voice-capability check is sent with
            // friend_id; its CanMakeVoiceBean reply comes back through this same method.
            if (myFriendMsgBean.getData().isIsFriend())//是否是好友
            {
                //发送消息
                ibSet.setVisibility(View.VISIBLE);
                bt_send_msg.setText("发送消息");

//        audio/video
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("firendId",friend_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mainHomePresenter.checkCanVoice(requestBody);
            }
            else {
                // For a non-friend with can_make_friend 0 only the "send message" button remains.
                // Otherwise the main button becomes "add friend" and bt_phone takes over "send
                // message".
                if (myFriendMsgBean.getData().getCan_make_friend() == 0) {
                    // 不是好友
                    bt_phone.setVisibility(View.GONE);
                    bt_send_msg.setText("发送消息");

                } else {
                    bt_send_msg.setText("添加好友");
                    bt_phone.setText("发送消息");
                    bt_phone.setVisibility(View.VISIBLE);
                }
                ibSet.setVisibility(View.GONE);
            }

            tvGroup.setText(myFriendMsgBean.getData().getGroup_name());
        }
        // A code of 200 with data 1 opens a private chat with the intent's friendId and nickname.
        // Any other data shows a "cannot chat with this user" toast, and a non-200 code shows a
        // network-timeout toast.
        if (data instanceof IsAbleChatBean) {
            IsAbleChatBean isAbleChatBean = ((IsAbleChatBean) data);

            if (isAbleChatBean.getCode() == 200) {
                if (isAbleChatBean.getData() == 1) {
                    RongIM.getInstance().startPrivateChat(this, friendId, friendNickName);
                }
                else
                {
                    RxToast.showToast("您不能与该用户进行聊天");
                }
            }
            else
            {
                RxToast.showToast("网络超时，请稍后再试");
            }

        }
 // Acts only when the code is 200 and isAbleVoice is 1; any other reply leaves bt_phone as it was.
 if (data instanceof CanMakeVoiceBean) {
     CanMakeVoiceBean canMakeVoiceBean = ((CanMakeVoiceBean) data);

     if (canMakeVoiceBean.getCode() == 200) {
         if (canMakeVoiceBean.getData().getIsAbleVoice() == 1) {

bt_phone.setVisibility(View.VISIBLE);
            bt_phone.setText("语音通话");
         }

     }
 }

        // Only a 200 code gives feedback, a success toast; other codes are silent.
        if (data instanceof AddImApplyBean) {
            AddImApplyBean addImApplyBean = ((AddImApplyBean) data);

            if (addImApplyBean.getCode() == 200) {
                RxToast.showToast("好友申请发送成功");

            }
        }
    }

    @Override
    public void onFail(String error) {

    }


}
