package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.CompanyContactAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.EnterpriseBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;

/**
 * 添加好友 from the company organisation: the tree from getAppOrg is drawn by
 * CompanyContactAdapter and its nested adapters; a colleague row adds the colleague and opens the
 * chat, a department row opens DepartmentActivity.
 */
public class CompanyFriendAddActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvCompany;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        initView();
        mainHomePresenter.getAppOrg();
    }

    private void initView() {
        rlvCompany = findViewById(R.id.rlv_list);
        initTitleBar("添加好友");
        rlvCompany.setLayoutManager(new LinearLayoutManager(mCtx));
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof EnterpriseBean) {
            EnterpriseBean enterpriseBean = (EnterpriseBean) o;
            if (enterpriseBean.getCode() == 200) {
                rlvCompany.setAdapter(new CompanyContactAdapter(enterpriseBean.getData(), mCtx));
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
