/*
 * Shows one team member's profile inside an IM team and lets the viewer chat with them, move a
 * friend between groups, mute them in the team or remove them. onCreate reads the userId and id
 * extras and posts them as JSON to the presenter's profile query. Each reply is handled in
 * onSuccess, which branches on the reply's bean type. The profile reply fills myFriendMsgBean,
 * which later taps read, and for friends it chains a voice-permission check whose reply may show
 * the phone button. The send, delete and forbid-switch taps each send their own request, and their
 * replies are handled in onSuccess too.
 */
package com.td.erp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.CanMakeVoiceBean;
import com.td.erp.bean.ForbidUserInTeamBean;
import com.td.erp.bean.IsAbleChatBean;
import com.td.erp.bean.MyFriendMsgBean;
import com.td.erp.bean.OutTeamBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PersonHomeDetailsctivity extends BaseActivity implements BaseView {

    /**
     * These view fields are assigned by PersonHomeDetailsctivity_ViewBinding when ButterKnife.bind
     * runs, so they are null until onCreate reaches that call.
     */
    TextView tvBack;
    TextView tvName;
    ImageView ivHeader;
    TextView tvRemark;
    Button btAddFriend;
    Button btSendMsg;
    Button btPhone;
    TextView tvOne;
    TextView tvOneDesc;
    TextView tvTwo;
    TextView tvTwoDesc;
    TextView tvDes;
    LinearLayout llDetail;
    TextView tvGroup;
    RelativeLayout rlvGroup;
    TextView tvShow;
    Switch stForbid;
    TextView tvDelete;
    LinearLayout editLiner;
    private MainHomePresenter mainHomePresenter;

    /**
     * Null until the profile reply arrives; the tv_show and rlv_group taps check it before using
     * it.
     */
    MyFriendMsgBean myFriendMsgBean;
    /**
     * userId is the profile owner and id is the team, both read from the launching Intent; an
     * absent extra gives null, and org.json's put then leaves that key out of the body.
     */
    private String userId;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_home_detailsctivity);
        // Must follow setContentView so the bound fields exist before any presenter reply or click
        // touches them.
        ButterKnife.bind(this);
        mainHomePresenter = new MainHomePresenter();
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");
        // The profile query is keyed by friendId and imTeamId and sent as a UTF-8 JSON body.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("friendId", userId);
            jsonObject.put("imTeamId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.getFriendMsg(requestBody);
        mainHomePresenter.setView(this);
        initView();

    }


    /**
     * Single click handler that the binding class attaches to the clickable views; it branches on
     * the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_delete:
                // Removal is confirmed by an OutTeamBean reply, which closes the page only on code
                // 200.
                mainHomePresenter.getOutTeam(id,userId);
                break;
            // Asks the server first whether chatting is allowed; the IsAbleChatBean branch of
            // onSuccess opens the private chat only when its data is 1.
            case R.id.bt_send_msg: {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("firendId", userId);
                    jsonObject.put("imTeamId", id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                mainHomePresenter.getIsAbleChat(requestBody);
                break;
            }
            case R.id.tv_show:
                // Needs the profile response first; tapping before onSuccess has set
                // myFriendMsgBean does nothing.
                if (myFriendMsgBean == null) {
                    break;
                }
                Intent intent = new Intent(mCtx, PriceDisplayActivity.class);
                intent.putExtra("des", myFriendMsgBean.getData().getShow_price());
                startActivity(intent);
                break;
            // The click listener runs after the Switch has toggled, so isChecked already holds the
            // new state: switching on sends forbid "1" and switching off sends "0".
            case R.id.st_forbid:
                //判断取值是多少
                String state ;//开关状态，1：打开，0：关掉
                if(stForbid.isChecked()){
                   state = "1";
                }else{
                    state = "0";
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", userId);
                    jsonObject.put("groupId", id);
                    jsonObject.put("forbid", state);
                }catch (Exception e){
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                mainHomePresenter.forbidUserInTeam(requestBody);
                break;

            case R.id.rlv_group:
                // Only friends have a friendship id to regroup; the same isIsFriend flag decides
                // whether rlvGroup is visible at all.
                if(myFriendMsgBean != null && myFriendMsgBean.getData().isIsFriend()){
                    Intent intent1 = new Intent(mCtx, ChangeGroupActivity.class);
                    intent1.putExtra("friendShipId",myFriendMsgBean.getData().getFriendShipId());
                    startActivity(intent1);
                }

                break;

        }

    }

    private void initView() {


    }

    /**
     * Each block tests the runtime type of the reply, so a reply that matches none of them is
     * ignored.
     */
    @Override
    public void onSuccess(Object data) {
        //接口返回数据信息
        if (data instanceof MyFriendMsgBean) {  //查询好友信息
            myFriendMsgBean = (MyFriendMsgBean) data;
            // Glide.with(this) ties the image load to this activity's lifecycle, so the load stops
            // when the page is destroyed.
            Glide.with(this).load(myFriendMsgBean.getData().getPic_url()).into(ivHeader);
            tvName.setText(myFriendMsgBean.getData().getRemark());
            tvRemark.setText("昵称:" + myFriendMsgBean.getData().getUser_name());
            // The email follows the nickname on a line of its own.
            tvRemark.append("\n邮箱：" + myFriendMsgBean.getData().getEmail());
            tvDes.setText(myFriendMsgBean.getData().getSignature());
            // Employees get company and department in the two generic label/value rows, plus
            // tv_show, which opens the price display; everyone else gets birthday and hometown,
            // and tv_show is hidden.
            if (myFriendMsgBean.getData().isIsEmp()) {
                tvOne.setText("企业/组织");
                tvTwo.setText("职位信息");
                tvOneDesc.setText(myFriendMsgBean.getData().getComp_name());
                tvTwoDesc.setText(myFriendMsgBean.getData().getDept_name());
                tvShow.setVisibility(View.VISIBLE);
            } else {
                tvOne.setText("生日");
                tvTwo.setText("故乡");
                tvOneDesc.setText(myFriendMsgBean.getData().getBirthday());
                tvTwoDesc.setText(myFriendMsgBean.getData().getHometown());
                tvShow.setVisibility(View.GONE);
            }

            if(myFriendMsgBean.getData().isIsFriend()){
                rlvGroup.setVisibility(View.VISIBLE);
            }else{
                rlvGroup.setVisibility(View.GONE);
            }
            // Only the exact string "1" shows the editLiner block; any other value hides it.
            if(myFriendMsgBean.getData().getIs_able_out_the_user().equals("1")){
                editLiner.setVisibility(View.VISIBLE);

            }else{
                editLiner.setVisibility(View.GONE);

            }

            // A friend keeps the send button and triggers a voice check, whose CanMakeVoiceBean
            // reply may reveal btPhone. For a non-friend, can_make_friend 0 hides btPhone. Any
            // other value relabels the send button as add-friend and shows send-message on btPhone
            // instead.
            if (myFriendMsgBean.getData().isIsFriend()) {
                btSendMsg.setText("发送消息");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("firendId", myFriendMsgBean.getData().getFriend_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
                mainHomePresenter.checkCanVoice(requestBody);
            } else {
                if (myFriendMsgBean.getData().getCan_make_friend() == 0) {
                    btPhone.setVisibility(View.GONE);
                    btSendMsg.setText("发送消息");
                } else {
                    btSendMsg.setText("添加好友");
                    btPhone.setText("发送消息");
                    btPhone.setVisibility(View.VISIBLE);
                }
            }
            tvGroup.setText(myFriendMsgBean.getData().getGroup_name());
        }

        //移除成员成功后关闭页面
        if(data instanceof OutTeamBean){
            OutTeamBean result = (OutTeamBean)data;
            // finish() only schedules the close, so the toast after it still appears.
            if(result.getCode() ==200){
                finish();
                RxToast.showToast("移除成功");

            }

        }


        if (data instanceof IsAbleChatBean) {   //判断是否能进行聊天
            IsAbleChatBean isAbleChatBean = (IsAbleChatBean) data;
            if (isAbleChatBean.getCode() == 200) {
                if (isAbleChatBean.getData() == 1) {//与ID为targetId的用户开始会话，或将已存在的会话切换至前台。
                    // The chat title is read from tvName, which the profile reply filled with the
                    // remark; before that reply it holds the layout's text.
                    RongIM.getInstance().startPrivateChat(this, userId, tvName.getText().toString());
                } else {
                    RxToast.showToast("您不能与该用户进行聊天");
                }

            } else {
                RxToast.showToast("网络超时，请稍后再试");
            }
        }

        if (data instanceof CanMakeVoiceBean) { //语音通话
            CanMakeVoiceBean canMakeVoiceBean = (CanMakeVoiceBean) data;
            // Any non-200 code or other value leaves btPhone as the profile branch set it.
            if (canMakeVoiceBean.getCode() == 200) {
                // A value of 1 shows the phone button as the voice call.
                if (canMakeVoiceBean.getData().getIsAbleVoice() == 1) {
                    btPhone.setVisibility(View.VISIBLE);
                    btPhone.setText("语音通话");
                }
            }


        }
        if(data instanceof ForbidUserInTeamBean){
            ForbidUserInTeamBean forbidUserInTeamBean = (ForbidUserInTeamBean) data;
            forbidUserInTeamBean.getCode();

        }

    }

    @Override
    public void onFail(String info) {

    }

}
