/*
 * Loads the friend applications with an empty JSON body, draws them through
 * SelectMyBeAppliedAdapter, and turns the adapter's callback into an audit request. Both answers
 * arrive in onSuccess and are told apart by bean type. A 200 audit answer calls getListData again,
 * so the list is rebuilt from the server after every decision, with a new adapter and callback
 * each time.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.SelectMyBeAppliedAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.AuditFriendBean;
import com.td.erp.bean.SelectMyBeAppliedListBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的朋友: the friend applications made to the user. Accepting ("1") or refusing ("0") a pending
 * one sends getAuditFriendApply, and a 200 answer reloads the list.
 */
public class FriendAddActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvApply;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        initView();
        getListData();
    }

    private void initView() {
        rlvApply = findViewById(R.id.rlv_list);
        initTitleBar("新的朋友");
        rlvApply.setLayoutManager(new LinearLayoutManager(mCtx));
    }

    private void getListData() {
        // The list request sends "{}", so the server gets no filter.
        mainHomePresenter.getSelectMyBeAppliedList(makeBody(new JSONObject()));
    }

    /**
     * Wraps a JSON object as a UTF-8 application/json request body; both the list request and the
     * audit request use it.
     */
    private RequestBody makeBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof SelectMyBeAppliedListBean) {
            SelectMyBeAppliedListBean listBean = (SelectMyBeAppliedListBean) o;
            if (listBean.getCode() == 200) {
                SelectMyBeAppliedAdapter adapter = new SelectMyBeAppliedAdapter(listBean.getData(), mCtx);
                adapter.setSelectMyCallBack(new SelectMyBeAppliedAdapter.SelectMyCallBack() {
                    @Override
                    public void toplateId(String applicantId, String beAppliedId, String id, String name, String status) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", id);
                            jsonObject.put("applicantId", applicantId);
                            jsonObject.put("beAppliedId", beAppliedId);
                            jsonObject.put("friendNickName", name);
                            jsonObject.put("status", status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mainHomePresenter.getAuditFriendApply(makeBody(jsonObject));
                    }
                });
                rlvApply.setAdapter(adapter);
            }
        } else if (o instanceof AuditFriendBean) {
            AuditFriendBean auditFriendBean = (AuditFriendBean) o;
            // Only a 200 answer shows 处理成功 and reloads; any other code leaves the list as it was.
            if (auditFriendBean.getCode() == 200) {
                RxToast.showToast("处理成功");
                getListData();
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
