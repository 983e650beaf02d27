/*
 * Loads the first page of up to 100 sensitive-word messages once in onCreate through
 * MainHomePresenter, and shows them in a list. An answer with any code other than 200 shows the
 * server's message as a toast.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.td.erp.R;
import com.td.erp.adapter.SensiticeAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.SensiticeBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

import org.json.JSONObject;

/**
 * Sensitive-message conversation: lists the messages that triggered a sensitive word.
 */
public class SensiticeActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitleBar("敏感消息");
        rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mCtx));
        // Kept local because nothing on this screen sends a second request.
        MainHomePresenter mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // pageSize goes out as the string "100" and page as the number 1, so the body is
            // {"pageSize":"100","page":1}.
            jsonObject.put("pageSize", "100");
            jsonObject.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainHomePresenter.getSensitiveList(jsonObject);
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof SensiticeBean) {
            SensiticeBean bean = (SensiticeBean) o;
            if (bean.getCode() == 200) {
                // The adapter takes the context, the row layout and the server's list.
                rlvList.setAdapter(new SensiticeAdapter(mCtx, R.layout.item_sensitice, bean.getData()));
            } else {
                RxToast.showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
