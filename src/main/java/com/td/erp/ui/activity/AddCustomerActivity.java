/*
 * Shows the list of company invitations and lets the user accept one by tapping it. Both requests
 * go through one presenter, and every reply returns to the single onSuccess, which tells them
 * apart by result type. A list result rebuilds the adapter, while a BaseBean with code 200 shows a
 * toast and reloads the list. The list is fetched in onResume, so it refreshes each time the
 * screen comes to the front, not only on creation.
 */
package com.td.erp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetor.rylib.rp.widget.CircleImageView;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.InviteCompanyListBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class AddCustomerActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlv_work)
    RecyclerView rlvWork;
    /**
     * Replaced by a new instance on every successful list load rather than updated in place.
     */
    private BaseQuickAdapter adapter;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        ButterKnife.bind(this);
        initView();
        // The presenter must exist before onResume, which runs after onCreate and immediately
        // issues the list request through it.
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        rlvWork.setLayoutManager(new LinearLayoutManager(mCtx));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getListData();
    }

    private void getListData() {
        mainHomePresenter.getInviteComapnyLisy();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }


    private void initView() {
        tvTitle.setText("企业邀请");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof InviteCompanyListBean) {
            final InviteCompanyListBean inviteCompanyListBean = (InviteCompanyListBean) o;
            if (inviteCompanyListBean.getCode() == 200) {
                adapter = new CompanyListAdapter(R.layout.item_team_notice, inviteCompanyListBean.getData());
                rlvWork.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the item from the same response the adapter was built from, which
                        // the listener captures, so the tapped position maps to that list.
                        InviteCompanyListBean.DataBean dataBean = inviteCompanyListBean.getData().get(position);
                        // Passes the invitation's id with the fixed string "1"; the reply comes
                        // back to onSuccess as a BaseBean.
                        mainHomePresenter.auditCompany(dataBean.getId(),"1");
                    }
                });
            }
        }
        // Checked separately from the list case, so an accept reply is handled here whatever
        // happened above.
        if (o instanceof BaseBean){
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode() == 200){
                RxToast.showToast("已同意");
               // Reloading after a successful accept rebuilds the adapter, so every row is redrawn
               // from fresh data.
               getListData();
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }


    class CompanyListAdapter extends BaseQuickAdapter<InviteCompanyListBean.DataBean, BaseViewHolder> {

        public CompanyListAdapter(int layoutResId, List<InviteCompanyListBean.DataBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteCompanyListBean.DataBean item) {
            CircleImageView head = helper.getView(R.id.tn_head_image);
            // mContext is the context field that the adapter inherits from BaseQuickAdapter.
            Glide.with(mContext).load(item.getPic()).into(head);
            helper.setText(R.id.tn_me_name, item.getTitle());
            helper.setText(R.id.tn_me_come, "来自：" + item.getName() + "的邀请");
            helper.setText(R.id.tn_me_reason, item.getShopName());

            // An audit value of 0 shows the pending controls; any other value hides them and shows
            // the accepted label instead.
            if (item.getAudit() == 0) {
                //未审核
                helper.setVisible(R.id.tn_no_apply, true);
                helper.setVisible(R.id.tn_apply, false);
            } else {
                //已审核
                helper.setVisible(R.id.tn_no_apply, false);
                helper.setVisible(R.id.tn_apply, true);
                helper.setText(R.id.tn_apply,"已通过");
            }


        }
    }
}
