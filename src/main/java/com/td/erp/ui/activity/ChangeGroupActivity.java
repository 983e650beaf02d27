/*
 * Fetches the groups that the friendship in the "friendShipId" extra may move to, shows them as
 * rows, and on a tap posts the chosen group back through the same MainHomePresenter. Both answers
 * come back through the one onSuccess, which tells them apart by bean type. The list answer
 * installs the adapter and its click handler, and the move answer closes the screen. friendShipId
 * is kept in a field because the click handler reads it long after onCreate.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.bean.CanChangeGroupBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 修改分组: lists the groups the friend of the "friendShipId" extra can be moved to; tapping one
 * moves the friend there and a 200 answer closes the screen.
 */
public class ChangeGroupActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvGroup;
    private String friendShipId;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mainHomePresenter = new MainHomePresenter();
        // setView comes before the request at the end of onCreate, so the list answer has a view
        // to reach; the extra is read first too, since it is that request's argument.
        mainHomePresenter.setView(this);
        friendShipId = getIntent().getStringExtra("friendShipId");
        rlvGroup = findViewById(R.id.rlv_list);
        initTitleBar("修改分组");
        rlvGroup.setLayoutManager(new LinearLayoutManager(mCtx));
        mainHomePresenter.getChangeGroupList(friendShipId);
    }

    /**
     * The group list arrives as CanChangeGroupBean, the move's answer as BaseBean.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof CanChangeGroupBean) {
            CanChangeGroupBean canChangeGroupBean = (CanChangeGroupBean) o;
            if (canChangeGroupBean.getCode() == 200) {
                // Each 200 list answer builds a new adapter that replaces any earlier one; any
                // other code leaves the list as it was.
                GroupAdapter adapter = new GroupAdapter(R.layout.item_friend_group, canChangeGroupBean.getData());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // getItem reads from the adapter's own data, so the position maps to the
                        // group on the row the user tapped.
                        CanChangeGroupBean.DataBean group = (CanChangeGroupBean.DataBean) adapter.getItem(position);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("friendShipId", friendShipId);
                            jsonObject.put("groupId", group.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The friendship id and the tapped group's id go out as one UTF-8 JSON
                        // string, the body changeFirendList posts.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                        mainHomePresenter.changeFirendList(requestBody);
                    }
                });
                rlvGroup.setAdapter(adapter);
            }
        } else if (o instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) o;
            // Only a 200 answer shows 修改成功 and finishes, so after any other code the screen stays
            // open for another pick.
            if (baseBean.getCode() == 200) {
                RxToast.showToast("修改成功");
                finish();
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    class GroupAdapter extends BaseQuickAdapter<CanChangeGroupBean.DataBean, BaseViewHolder> {

        public GroupAdapter(int layoutResId, List<CanChangeGroupBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CanChangeGroupBean.DataBean item) {
            // Each row shows only the group's name; the id is read from the item only when the row
            // is tapped.
            helper.setText(R.id.tv_group_name, item.getGroupName());
        }
    }
}
