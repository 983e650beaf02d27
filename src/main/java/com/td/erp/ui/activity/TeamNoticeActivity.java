/*
 * Lists applications to join the user's groups and approves a pending one when it is tapped.
 * getListData asks for the first page of up to 100 applications. onSuccess either builds the
 * adapter from a TeamNoticeMessageBean or, for a BaseBean approval answer, calls getListData
 * again, so a row's new state comes from the server. The click listener reads the tapped row from
 * the same answer the adapter was built from, so positions line up.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.TeamNoticeMessageBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

import org.json.JSONObject;

/**
 * Team-message conversation: the applications to join the user's groups; tapping an unreviewed
 * one approves it and reloads the list.
 */
public class TeamNoticeActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvList;
    /**
     * Kept as a field because both the reload and the approval call it after onCreate returns.
     */
    private MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitleBar("团队消息");
        rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mCtx));
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        getListData();
    }

    private void getListData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body shape as the other list screens: {"pageSize":"100","page":1}.
            jsonObject.put("pageSize", "100");
            jsonObject.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainHomePresenter.getTeamNoticeMessage(jsonObject);
    }

    /**
     * The application list arrives as TeamNoticeMessageBean, the approval answer as BaseBean.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof TeamNoticeMessageBean) {
            // Final so the click listener below can read the same list the adapter shows.
            final TeamNoticeMessageBean bean = (TeamNoticeMessageBean) o;
            if (bean.getCode() == 200) {
                BaseQuickAdapter adapter = new TeamNoticeAdapter(R.layout.item_team_notice, bean.getData());
                rlvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Taken from the answer's list rather than from the adapter; both are the
                        // same list, so a position maps to the same application.
                        TeamNoticeMessageBean.DataBean dataBean = bean.getData().get(position);
                        // Taps on reviewed rows are ignored.
                        if (dataBean.getState() == 0) {
                            // Sends the application id with "1"; the answer comes back to
                            // onSuccess as a BaseBean.
                            mainHomePresenter.applyTeamMemberAdd(dataBean.getId(), "1");
                        }
                    }
                });
            } else {
                RxToast.showToast(bean.getMsg());
            }
        }
        // A plain if rather than else if, so an answer that matched the first check is tested here
        // as well.
        if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode() == 200) {
                RxToast.showToast("已同意");
                // Reloads so the approved row shows as passed.
                getListData();
            } else {
                RxToast.showToast(baseBean.getMsg());
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    class TeamNoticeAdapter extends BaseQuickAdapter<TeamNoticeMessageBean.DataBean, BaseViewHolder> {

        public TeamNoticeAdapter(int layoutResId, List<TeamNoticeMessageBean.DataBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamNoticeMessageBean.DataBean item) {
            // The applicant's avatar is loaded by Glide from the row's picture URL.
            CircleImageView head = helper.getView(R.id.tn_head_image);
            Glide.with(mContext).load(item.getPic_url()).into(head);
            helper.setText(R.id.tn_me_name, item.getUser_name());
            // Prefixes the name of the group being applied to.
            helper.setText(R.id.tn_me_come, "申请加入：" + item.getIm_team_name());
            helper.setText(R.id.tn_me_reason, item.getRemark());
            // State 0 means not yet reviewed; every other value is shown as passed.
            helper.setVisible(R.id.tn_no_apply, item.getState() == 0);
            helper.setVisible(R.id.tn_apply, item.getState() != 0);
            // Rows are recycled, but tn_apply is hidden whenever the state is 0, so a leftover
            // "已通过" is never visible.
            if (item.getState() != 0) {
                helper.setText(R.id.tn_apply, "已通过");
            }
        }
    }
}
