/*
 * Lists and edits a team's administrators through MainHomePresenter. Every reply comes back to
 * onSuccess, which branches on the reply bean's class. onCreate reads the extras and requests the
 * administrators. The owner's 添加 button fetches the members into a second list; tapping a member
 * inserts that member, and tapping an administrator asks for confirmation and then deletes. A 200
 * reply to an insert or a delete requests the administrators again. Replies with any other code,
 * and onFail, leave the screen unchanged.
 */
package com.td.erp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.adapter.AddManagerAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.DeleteAdministratorBean;
import com.td.erp.bean.GroupAdministratorBean;
import com.td.erp.bean.InsertAdministratorBean;
import com.td.erp.bean.MemberListBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 管理员: the administrators of the team in the "id" extra. The owner ("userType" 2) can remove one
 * by tapping it, and with the title bar's "添加" picks members (loaded with the "teamType" extra)
 * to make administrators; each 200 answer reloads the administrators.
 */
public class AdministratorManagerActivity extends BaseActivity implements BaseView {
    private TextView tvRight;
    private RecyclerView rlvManager;
    private TextView tvMemberHint;
    private RecyclerView rlvMember;
    /**
     * Team id from the "id" extra. It is sent with every request and put into every body that
     * makeBody builds.
     */
    private String id;
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to getMemberList.
     */
    private int teamType;
    /**
     * The user's role in the team; 2 is the owner, the only one who changes administrators.
     */
    private int userType;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrator_manager);
        mainHomePresenter = new MainHomePresenter();
        // Binds this screen before any request, so every reply reaches onSuccess.
        mainHomePresenter.setView(this);
        id = getIntent().getStringExtra("id");
        teamType = getIntent().getIntExtra("teamType", 0);
        // Defaults to 0 when the extra is absent, which hides 添加 and disables tap-to-remove.
        userType = getIntent().getIntExtra("userType", 0);
        // Views and layout managers are set up before the first request, so a reply can set its
        // adapter straight away.
        initView();
        mainHomePresenter.getCheckAdministrator(id);
    }

    private void initView() {
        tvRight = findViewById(R.id.tv_right);
        rlvManager = findViewById(R.id.rlv_manager);
        tvMemberHint = findViewById(R.id.tv_member_hint);
        rlvMember = findViewById(R.id.rlv_member);
        initTitleBar("管理员");
        tvRight.setText("添加");
        tvRight.setVisibility(userType == 2 ? View.VISIBLE : View.GONE);
        rlvManager.setLayoutManager(new LinearLayoutManager(mCtx));
        rlvMember.setLayoutManager(new LinearLayoutManager(mCtx));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap requests the members again, and the reply replaces the member adapter.
                mainHomePresenter.getMemberList(id, teamType);
            }
        });
    }

    /**
     * Body of the insert and delete calls: the team and the one member concerned.
     */
    private RequestBody makeBody(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imTeamId", id);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            // The keys are constants, so this is not expected to run. If it did, the body would
            // hold only the keys put before the failure.
            e.printStackTrace();
        }
        // For team t1 and user u7 the body is {"imTeamId":"t1","userId":"u7"}, sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private void showDeleteDialog(final GroupAdministratorBean.DataBean manager) {
        new AlertDialog.Builder(mCtx)
                .setMessage("确定取消" + manager.getUser_name() + "的管理员？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reply is a DeleteAdministratorBean, which is handled in onSuccess.
                        mainHomePresenter.getDeleteAdministrator(makeBody(manager.getUser_id()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof GroupAdministratorBean) {
            GroupAdministratorBean administratorBean = (GroupAdministratorBean) o;
            if (administratorBean.getCode() == 200) {
                // A new adapter each time, so a refresh replaces the whole list instead of merging
                // into it.
                ManagerAdapter adapter = new ManagerAdapter(R.layout.item_group_manager_user, administratorBean.getData());
                // Only the owner gets a click listener, so other users cannot start a removal from
                // this list.
                if (userType == 2) {
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            showDeleteDialog((GroupAdministratorBean.DataBean) adapter.getItem(position));
                        }
                    });
                }
                rlvManager.setAdapter(adapter);
            }
        } else if (o instanceof MemberListBean) {
            MemberListBean memberListBean = (MemberListBean) o;
            if (memberListBean.getCode() == 200) {
                // Final so that the click listener indexes the same list the adapter shows; p is
                // that position.
                final List<MemberListBean.DataBean> members = memberListBean.getData();
                AddManagerAdapter addManagerAdapter = new AddManagerAdapter(members, mCtx);
                addManagerAdapter.setOnItemClickListener(new AddManagerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int p) {
                        mainHomePresenter.getInsertAdministrator(makeBody(members.get(p).getUser_id()));
                    }
                });
                rlvMember.setAdapter(addManagerAdapter);
                // The hint and the picker appear only once a 200 member reply arrives.
                tvMemberHint.setVisibility(View.VISIBLE);
                rlvMember.setVisibility(View.VISIBLE);
            }
        } else if (o instanceof InsertAdministratorBean) {
            if (((InsertAdministratorBean) o).getCode() == 200) {
                RxToast.showToast("添加成功");
                // Hides the picker, so a second add needs another tap on 添加 and so reloads fresh
                // members.
                tvMemberHint.setVisibility(View.GONE);
                rlvMember.setVisibility(View.GONE);
                mainHomePresenter.getCheckAdministrator(id);
            }
        } else if (o instanceof DeleteAdministratorBean) {
            if (((DeleteAdministratorBean) o).getCode() == 200) {
                RxToast.showToast("已移除");
                mainHomePresenter.getCheckAdministrator(id);
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * An inner class, so it can be built inside onSuccess. It reads the adapter's own mContext for
     * image loading.
     */
    class ManagerAdapter extends BaseQuickAdapter<GroupAdministratorBean.DataBean, BaseViewHolder> {

        public ManagerAdapter(int layoutResId, List<GroupAdministratorBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupAdministratorBean.DataBean item) {
            ImageView header = helper.getView(R.id.iv_manager_header);
            // Glide loads the avatar URL and crops it to a circle. A null URL leaves Glide's
            // default behaviour.
            Glide.with(mContext).load(item.getPic_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(header);
            helper.setText(R.id.tv_manager_name, item.getUser_name());
        }
    }
}
