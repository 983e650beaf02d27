/*
 * Lets the team's owner choose whether the team can be found by search. Two checkboxes act as a
 * pair of mutually exclusive options, preselected from MainHomePresenter.getSearchWay for the
 * team's "id". The confirm text in the title bar sends the choice through
 * MainHomePresenter.getEditImTeamSearchWay, and a 200 reply shows a success toast and closes the
 * screen.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.EditImTeamSearchWayBean;
import com.td.erp.bean.SearchWayBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ToFindWayActivity extends BaseActivity implements BaseView, View.OnClickListener {
    TextView tvBack;
    TextView tvTitle;
    TextView tvRight;
    /**
     * Checked for search way 0: the team can be found by search.
     */
    CheckBox cbSearchAll;
    /**
     * Checked for search way 1: the team cannot be found by search.
     */
    CheckBox cbSearchNone;
    /**
     * The team id from the "id" extra.
     */
    String id;
    MainHomePresenter mainHomePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_find_way);
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        id = getIntent().getStringExtra("id");
        initView();
        mainHomePresenter.getSearchWay(id);
    }

    private void initView() {
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        cbSearchAll = findViewById(R.id.cb_search_all);
        cbSearchNone = findViewById(R.id.cb_search_none);
        tvTitle.setText("查找方式");
        tvRight.setText("确定");
        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        findViewById(R.id.re_search_all).setOnClickListener(this);
        findViewById(R.id.re_search_none).setOnClickListener(this);
        cbSearchAll.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", id);
                    jsonObject.put("searchWay", cbSearchAll.isChecked() ? "0" : "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mainHomePresenter.getEditImTeamSearchWay(requestBody);
                break;
            // Each row sets both boxes, which keeps exactly one of them checked.
            case R.id.re_search_all:
                cbSearchNone.setChecked(false);
                cbSearchAll.setChecked(true);
                break;
            case R.id.re_search_none:
                cbSearchAll.setChecked(false);
                cbSearchNone.setChecked(true);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof SearchWayBean) {
            SearchWayBean searchWayBean = (SearchWayBean) data;
            if (searchWayBean.getCode() == 200) {
                boolean all = searchWayBean.getData().getSearch_way() == 0;
                cbSearchAll.setChecked(all);
                cbSearchNone.setChecked(!all);
            }
        } else if (data instanceof EditImTeamSearchWayBean) {
            if (((EditImTeamSearchWayBean) data).getCode() == 200) {
                RxToast.showToast("设置成功");
                finish();
            }
        }
    }

    @Override
    public void onFail(String error) {

    }
}
