/*
 * Shows the pictures of one team in a three-column grid. onCreate asks MainHomePresenter for them
 * using the "id" extra, and onSuccess fills the grid when a TeamPicBean arrives with code 200.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.GroupPicAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.TeamPicBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 群图片: the pictures of the team in the "id" extra, from getTeamPic, in a grid.
 */
public class GroupPicActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvPic;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        rlvPic = findViewById(R.id.rlv_list);
        initTitleBar("群图片");
        rlvPic.setLayoutManager(new GridLayoutManager(mCtx, 3));
        // Sent after the layout manager is set, so the grid is ready whenever the answer arrives.
        mainHomePresenter.getTeamPic(getIntent().getStringExtra("id"));
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof TeamPicBean) {
            TeamPicBean teamPicBean = (TeamPicBean) o;
            if (teamPicBean.getCode() == 200) {
                // The adapter gets a new ArrayList copied from the answer's data, so it holds its
                // own list.
                rlvPic.setAdapter(new GroupPicAdapter(mCtx, new ArrayList<TeamPicBean.DataBean>(teamPicBean.getData())));
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
