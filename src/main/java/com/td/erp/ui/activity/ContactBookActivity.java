package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.FriendListAdapter;
import com.td.erp.adapter.SelectMyTeamAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.FriendListBean;
import com.td.erp.bean.SelectMyTeamBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;

/**
 * 通讯录: the user's friends grouped by friend group. Rows are drawn by FriendListAdapter, whose
 * friend rows open FriendsDetailsActivity and whose long-press popup opens GroupManagerActivity.
 * Under them, headed 群聊, the user's groups by kind through SelectMyTeamAdapter, whose group rows
 * open the group chat.
 */
public class ContactBookActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvFriend;
    private RecyclerView rlvTeam;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_book);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        initView();
    }

    /**
     * Reloads on every resume, so group changes made in GroupManagerActivity show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mainHomePresenter.getFriendList();
        mainHomePresenter.getSelectMyTeam();
    }

    private void initView() {
        rlvFriend = findViewById(R.id.rlv_list);
        initTitleBar("通讯录");
        rlvFriend.setLayoutManager(new LinearLayoutManager(mCtx));
        rlvTeam = findViewById(R.id.rlv_team);
        rlvTeam.setLayoutManager(new LinearLayoutManager(mCtx));
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof FriendListBean) {
            FriendListBean friendListBean = (FriendListBean) o;
            if (friendListBean.getCode() == 200) {
                rlvFriend.setAdapter(new FriendListAdapter(friendListBean.getData(), mCtx));
            }
        } else if (o instanceof SelectMyTeamBean) {
            SelectMyTeamBean selectMyTeamBean = (SelectMyTeamBean) o;
            if (selectMyTeamBean.getCode() == 200) {
                rlvTeam.setAdapter(new SelectMyTeamAdapter(selectMyTeamBean.getData(), mCtx));
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
