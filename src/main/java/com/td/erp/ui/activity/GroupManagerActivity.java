/*
 * Keeps the user's friend-group list in step with the server through MainHomePresenter. onCreate
 * gives the presenter this activity as its view and requests the list, and every later request
 * ends in onSuccess: adding from the text field, or renaming or deleting from the dialog of a
 * tapped row. A list answer builds a new adapter. An operation answer with code 200 clears the add
 * field and requests the list again, so the screen changes only when the server sends back its own
 * copy.
 */
package com.td.erp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.GroupListDataBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 分组管理: lists the user's friend groups and adds, renames and deletes them. Tapping a group opens
 * a dialog with its name for renaming or deleting; every 200 answer reloads the list.
 */
public class GroupManagerActivity extends BaseActivity implements BaseView {
    private EditText etGroupName;
    private Button btAddGroup;
    private RecyclerView rlvGroup;
    /**
     * Created in onCreate and shared by the add button, the edit dialog's buttons and the reload
     * in onSuccess.
     */
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        initView();
        // First load; the answer comes back to onSuccess as a GroupListDataBean.
        mainHomePresenter.getMyGroupList();
    }

    private void initView() {
        etGroupName = findViewById(R.id.et_group_name);
        btAddGroup = findViewById(R.id.bt_add_group);
        rlvGroup = findViewById(R.id.rlv_group);
        initTitleBar("分组管理");
        rlvGroup.setLayoutManager(new LinearLayoutManager(mCtx));
        btAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a name of only spaces, such as "   ", becomes "" and is
                // rejected by the isEmpty check below.
                String name = etGroupName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    RxToast.showToast("请输入分组名称");
                    return;
                }
                // The field is cleared only after a 200 answer in onSuccess, so an add the server
                // refuses keeps the typed name.
                mainHomePresenter.addGroup(name);
            }
        });
    }

    /**
     * Rename or delete one group: the dialog's text field starts with the group's name.
     */
    private void showEditDialog(final GroupListDataBean.DataBean group) {
        // Built in code and used as the dialog's whole content view, so the name can be edited in
        // place.
        final EditText etName = new EditText(mCtx);
        etName.setText(group.getGroupName());
        new AlertDialog.Builder(mCtx)
                .setTitle("编辑分组")
                .setView(etName)
                .setPositiveButton("修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty name shows the toast, but the dialog still closes, because
                        // AlertDialog dismisses itself after any button click.
                        String name = etName.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            RxToast.showToast("请输入分组名称");
                            return;
                        }
                        // JSONObject.put throws only for a null key or a non-finite number, and
                        // both keys here are literals, so the catch is not expected to run.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("groupId", group.getId());
                            jsonObject.put("groupName", name);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mainHomePresenter.updateGroup(jsonObject);
                    }
                })
                .setNeutralButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by id straight away; the refreshed list comes from the BaseBean
                        // answer handled in onSuccess.
                        mainHomePresenter.delectedGroup(group.getId());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The list arrives as GroupListDataBean; add, rename and delete all answer with BaseBean.
     */
    @Override
    public void onSuccess(Object o) {
        // The type of the answer tells which request it belongs to, because every request shares
        // this one callback.
        if (o instanceof GroupListDataBean) {
            GroupListDataBean groupListDataBean = (GroupListDataBean) o;
            if (groupListDataBean.getCode() == 200) {
                // A new adapter is built on every load, replacing the old one and its click
                // listener.
                GroupAdapter adapter = new GroupAdapter(R.layout.item_friend_group, groupListDataBean.getData());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // getItem returns the bean bound to that row, so the dialog edits the
                        // group the user tapped.
                        showEditDialog((GroupListDataBean.DataBean) adapter.getItem(position));
                    }
                });
                rlvGroup.setAdapter(adapter);
            }
        } else if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            // Any other code leaves the list and the field as they are.
            if (baseBean.getCode() == 200) {
                RxToast.showToast("操作成功");
                // Runs after a rename or delete as well as an add, so a half-typed new name is
                // cleared by those too.
                etGroupName.setText("");
                mainHomePresenter.getMyGroupList();
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    class GroupAdapter extends BaseQuickAdapter<GroupListDataBean.DataBean, BaseViewHolder> {

        public GroupAdapter(int layoutResId, List<GroupListDataBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupListDataBean.DataBean item) {
            // Each row shows only the group name in the item_friend_group layout.
            helper.setText(R.id.tv_group_name, item.getGroupName());
        }
    }
}
