/*
 * Shows and publishes the notices of one team, sending the "id" extra as "imTeamId" in both
 * requests. onCreate reads the id before getListData so that the first list request carries it.
 * Listing and publishing both pass through makeBody, which turns a JSONObject into a JSON request
 * body for MainHomePresenter. onSuccess tells the two answers apart by type: a list replaces the
 * adapter, and a 200 answer to a publish clears both fields and fetches the list again.
 */
package com.td.erp.ui.activity;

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
import com.td.erp.bean.SendBroadcastBean;
import com.td.erp.bean.TeamNoticeListBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 群公告: the notices of the team in the "id" extra, and a title and content field to publish a
 * new one; a 200 answer to the publish reloads the list.
 */
public class GroupNoticeActivity extends BaseActivity implements BaseView {
    private EditText etNoticeTitle;
    private EditText etNoticeContent;
    private Button btSend;
    private RecyclerView rlvNotice;
    /**
     * When the extra is absent this is null, and JSONObject.put with a null value leaves
     * "imTeamId" out of the body altogether.
     */
    private String id;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        // Must be read before getListData below, which puts it into the first request.
        id = getIntent().getStringExtra("id");
        initView();
        getListData();
    }

    private void initView() {
        etNoticeTitle = findViewById(R.id.et_notice_title);
        etNoticeContent = findViewById(R.id.et_notice_content);
        btSend = findViewById(R.id.bt_send);
        rlvNotice = findViewById(R.id.rlv_notice);
        initTitleBar("群公告");
        rlvNotice.setLayoutManager(new LinearLayoutManager(mCtx));
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etNoticeTitle.getText().toString().trim();
                String content = etNoticeContent.getText().toString().trim();
                // Only the content is required; an empty title is still sent, as "".
                if (TextUtils.isEmpty(content)) {
                    RxToast.showToast("请输入公告内容");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("imTeamId", id);
                    jsonObject.put("title", title);
                    jsonObject.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The answer comes back to onSuccess as a SendBroadcastBean.
                mainHomePresenter.getSendBroadcast(makeBody(jsonObject));
            }
        });
    }

    private void getListData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imTeamId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mainHomePresenter.getTeamNoticeList(makeBody(jsonObject));
    }

    private RequestBody makeBody(JSONObject jsonObject) {
        // Sends the object's text as UTF-8 JSON; for example a publish becomes
        // {"imTeamId":"42","title":"","content":"hi"}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof TeamNoticeListBean) {
            TeamNoticeListBean teamNoticeListBean = (TeamNoticeListBean) o;
            if (teamNoticeListBean.getCode() == 200) {
                // A new adapter replaces the old one each time, so a reload shows exactly the
                // server's list.
                rlvNotice.setAdapter(new NoticeAdapter(R.layout.item_group_notice, teamNoticeListBean.getData()));
            }
        } else if (o instanceof SendBroadcastBean) {
            SendBroadcastBean sendBroadcastBean = (SendBroadcastBean) o;
            if (sendBroadcastBean.getCode() == 200) {
                RxToast.showToast("发布成功");
                etNoticeTitle.setText("");
                etNoticeContent.setText("");
                // Reloads so the notice just published appears in the list.
                getListData();
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    /**
     * Each row shows a notice's title and content.
     */
    class NoticeAdapter extends BaseQuickAdapter<TeamNoticeListBean.DataBean, BaseViewHolder> {

        public NoticeAdapter(int layoutResId, List<TeamNoticeListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamNoticeListBean.DataBean item) {
            helper.setText(R.id.tv_notice_title, item.getTitle());
            helper.setText(R.id.tv_notice_content, item.getContent());
        }
    }
}
