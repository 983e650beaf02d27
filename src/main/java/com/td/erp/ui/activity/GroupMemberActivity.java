package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.GroupChatDetailsAdapter;
import com.td.erp.bean.GroupInformationBean;
import com.td.erp.ui.BaseActivity;

import java.util.List;

/**
 * 群成员: every member of the team from the "memberList" bundle entry, drawn by
 * GroupChatDetailsAdapter; tapping an avatar opens that member's page with the team "id".
 */
public class GroupMemberActivity extends BaseActivity {
    private RecyclerView rlvMember;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Bundle bundle = getIntent().getExtras();
        List<GroupInformationBean.DataBean.TeamUserListBean> memberList =
                (List<GroupInformationBean.DataBean.TeamUserListBean>) bundle.getSerializable("memberList");
        String id = bundle.getString("id");
        rlvMember = findViewById(R.id.rlv_list);
        initTitleBar("群成员(" + memberList.size() + ")");
        rlvMember.setLayoutManager(new GridLayoutManager(mCtx, 5));
        rlvMember.setAdapter(new GroupChatDetailsAdapter(memberList, mCtx, id));
    }
}
