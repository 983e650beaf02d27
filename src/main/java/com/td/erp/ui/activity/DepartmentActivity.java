package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.DepartmentAdapter;
import com.td.erp.bean.EnterpriseBean;
import com.td.erp.ui.BaseActivity;

/**
 * One department of the company tree, handed over whole as the "list" extra by
 * CompanyContactSunAdapter. Its sub-departments and their members are drawn by DepartmentAdapter;
 * a member row adds the member and opens the private chat.
 */
public class DepartmentActivity extends BaseActivity {
    private RecyclerView rlvDepartment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        rlvDepartment = findViewById(R.id.rlv_list);
        EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX department =
                (EnterpriseBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX) getIntent().getSerializableExtra("list");
        initTitleBar(department.getLabel());
        rlvDepartment.setLayoutManager(new LinearLayoutManager(mCtx));
        rlvDepartment.setAdapter(new DepartmentAdapter(department.getChildren(), mCtx));
    }
}
