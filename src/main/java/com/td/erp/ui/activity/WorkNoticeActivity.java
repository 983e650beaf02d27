/*
 * Shows the work notices in a plain list. onCreate sends a request for page 1, with a page size of
 * 100, through MainHomePresenter.getMessageNoticeList. The presenter answers through onSuccess. On
 * code 200, onSuccess fills the list with a WorkNoticeAdapter built on the reply's data; otherwise
 * it shows the reply's message as a toast.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.MessageNoticeBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

import org.json.JSONObject;

/**
 * Work-message conversation: lists the work notices.
 */
public class WorkNoticeActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitleBar("工作消息");
        rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mCtx));
        MainHomePresenter mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // pageSize goes in as the string "100", while page is the number 1, and the JSON keeps
            // those two types.
            jsonObject.put("pageSize", "100");
            jsonObject.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainHomePresenter.getMessageNoticeList(jsonObject);
    }

    @Override
    public void onSuccess(Object o) {
        // Only MessageNoticeBean replies are handled; any other object passed in is ignored.
        if (o instanceof MessageNoticeBean) {
            MessageNoticeBean bean = (MessageNoticeBean) o;
            if (bean.getCode() == 200) {
                // A new adapter is set for each successful reply, so the list shows that reply's
                // data alone.
                rlvList.setAdapter(new WorkNoticeAdapter(R.layout.item_team_notice, bean.getData()));
            } else {
                // Any code other than 200 leaves the list as it was.
                RxToast.showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * Binds each DataBean to one item_team_notice row: its title, creation time and content.
     */
    class WorkNoticeAdapter extends BaseQuickAdapter<MessageNoticeBean.DataBean, BaseViewHolder> {

        public WorkNoticeAdapter(int layoutResId, List<MessageNoticeBean.DataBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageNoticeBean.DataBean item) {
            helper.setText(R.id.tn_me_name, item.getTitle());
            helper.setText(R.id.tn_me_come, item.getGmt_create());
            helper.setText(R.id.tn_me_reason, item.getContent());
            // The reused item layout also holds two apply views, and both are hidden for these
            // rows.
            helper.setVisible(R.id.tn_no_apply, false);
            helper.setVisible(R.id.tn_apply, false);
        }
    }
}
