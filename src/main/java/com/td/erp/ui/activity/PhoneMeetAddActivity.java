/*
 * Lets the user pick contacts and either start a new IM group or add them to an existing team; the
 * isAdd extra chooses which. onCreate asks the presenter for candidates: friends filtered by type
 * for a new group, or users outside teamId when adding. The ACrowdListBean reply fills list, which
 * both the contact adapter and a ConfigAdapter on sideBar read. Pressing finish collects the
 * adapter's selection, disables the button and posts either an AddTeamMemberBean or a
 * ChildCreateBean as JSON. Both onSuccess and onFail re-enable the button; a created group opens
 * in a RongIM group chat, and a 200 add reply closes the page.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.td.erp.R;
import com.td.erp.adapter.ACrowdChildListAdapter;
import com.td.erp.adapter.ACrowdListAdapter;
import com.td.erp.adapter.ConfigAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.ACrowdListBean;
import com.td.erp.bean.AddTeamMemberBean;
import com.td.erp.bean.ChildBean;
import com.td.erp.bean.ChildCreateBean;
import com.td.erp.bean.CreateChatGroupsBean;
import com.td.erp.bean.PullMorePeopleBean;
import com.td.erp.mode.PinyinComparator;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhoneMeetAddActivity extends BaseActivity implements BaseView {

    private MainHomePresenter mainHomePresenter;

    TextView tvBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvFinish;
    EditText etSearch;
    RecyclerView rlvContact;
    RecyclerView sideBar;
    private PinyinComparator pinyinComparator;

    /**
     * Shared by reference with aCrowdListAdapter and each ConfigAdapter, so appending to it
     * changes what both show.
     */
    private List<ACrowdListBean.DataBean> list = new ArrayList<>(); // 整个大的list内容


    private ACrowdListAdapter aCrowdListAdapter;

    private ConfigAdapter configAdapter;

    private ACrowdChildListAdapter crowdChildListAdapter;

    /**
     * Group kind from the type extra, 0 when absent; it is sent as teamType on create and passed
     * to both candidate queries.
     */
    private int type;

    int isAdd; //是否是增加成员
    String teamId;//如果是添加成员，则带着群列表ID过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_meet_add);
        type = getIntent().getIntExtra("type", 0);
        isAdd = getIntent().getIntExtra("isAdd", 0);
        teamId = getIntent().getStringExtra("id");
        // Bind must run before the isAdd branch, which already writes to tvTitle.
        ButterKnife.bind(this);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        if (isAdd == 1) {
            tvTitle.setText("添加群成员");
            // Only users not yet in the team are fetched here; teamId must be set when isAdd is 1.
            mainHomePresenter.getOtherUserNotInTeam(teamId, type);
        } else {
            tvTitle.setText("发起群聊");
            mainHomePresenter.getSelectMyFriendList(String.valueOf(type));
        }
        initView();
    }

    private void initView() {
        tvRight.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        pinyinComparator = new PinyinComparator();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvContact.setLayoutManager(linearLayoutManager);
        // The adapter is built over the still-empty list so the RecyclerView has it at once; rows
        // appear when the reply fills list.
        aCrowdListAdapter = new ACrowdListAdapter(list, this);
        rlvContact.setAdapter(aCrowdListAdapter);

        // sideBar gets its layout manager now, but its adapter is only set when the candidates
        // arrive.
        LinearLayoutManager chatManager = new LinearLayoutManager(this);
        chatManager.setOrientation(LinearLayoutManager.VERTICAL);
        sideBar.setLayoutManager(chatManager);


    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_finish:
                // The selection is read from the adapter's own state as ChildBean items; an empty
                // selection shows a prompt and sends nothing.
                List<ChildBean> result = aCrowdListAdapter.getSelectedFriends();
                if (result.size() == 0) {
                    RxToast.showToast("请选择加入的好友");
                } else {
                    // Disabling finish blocks a second submit while the request is pending;
                    // onSuccess and onFail both enable it again.
                    tvFinish.setEnabled(false);
                    if (isAdd == 1) {
                        AddTeamMemberBean addTeamMemberBean = new AddTeamMemberBean();
                        addTeamMemberBean.setTeamId(teamId);
                        addTeamMemberBean.setList(result);
                        // Gson serialises the whole bean, team id and chosen members, into the
                        // UTF-8 JSON body.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                new Gson().toJson(addTeamMemberBean));
                        mainHomePresenter.getPullMorePeople(requestBody);
                    } else {

                        ChildCreateBean childCreateBean = new ChildCreateBean();
                        childCreateBean.setTeamType(type);
                        childCreateBean.setUserList(result);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                new Gson().toJson(childCreateBean));
                        mainHomePresenter.getCreateImTeam(requestBody);
                    }

                }

                break;

        }
    }

    @Override
    public void onSuccess(Object data) {
        // Re-enabled for every reply type, including the initial candidate load.
        tvFinish.setEnabled(true);
        if (data instanceof ACrowdListBean) {
            ACrowdListBean result = (ACrowdListBean) data;
            // Appends rather than replaces, so each list reply adds its rows after any rows
            // already shown.
            list.addAll(result.getData());
            // Setting the same adapter again makes the RecyclerView rebuild its rows from the
            // now-filled list.
            rlvContact.setAdapter(aCrowdListAdapter);
            // A new ConfigAdapter is made for each list reply, over the same shared list.
            ConfigAdapter adapter = new ConfigAdapter(list, this);
            sideBar.setAdapter(adapter);

        }
        //创建群聊成功，进行下一步操作

        if (data instanceof CreateChatGroupsBean) {
            CreateChatGroupsBean createChatGroupsBean = (CreateChatGroupsBean) data;

            // The group chat is opened with the new team's id and name, and this page stays on the
            // back stack.
            RongIM.getInstance().startGroupChat(this, createChatGroupsBean.getData().getId(), createChatGroupsBean.getData().getImTeamName());
        }

        if(data instanceof PullMorePeopleBean){
            PullMorePeopleBean pullMorePeopleBean = (PullMorePeopleBean) data;
            // Any non-200 code leaves the page open, with finish enabled again and no message.
            if(pullMorePeopleBean.getCode()==200){
                finish();
                RxToast.showToast(pullMorePeopleBean.getMsg().toString());
            }

        }
    }

    @Override
    public void onFail(String info) {
        tvFinish.setEnabled(true);
        // The same timeout message is shown whatever info the presenter passes.
        RxToast.showToast("网络超时，请稍后再试");
    }


}
