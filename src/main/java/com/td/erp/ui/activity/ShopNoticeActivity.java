/*
 * Serves two lists from one screen, choosing the list once in onCreate from the "noticetype"
 * extra. Both answers arrive as ShopNoticeBean, so onSuccess handles them in a single branch.
 */
package com.td.erp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.adapter.ShopNoticeAdapter;
import com.td.erp.base.BaseView;
import com.td.erp.bean.ShopNoticeBean;
import com.td.erp.presenter.MainHomePresenter;
import com.td.erp.ui.BaseActivity;
import com.vondear.rxtool.view.RxToast;

/**
 * Lists the shop notices, or the system notices when opened with "noticetype" "system" (the
 * system notice conversation reuses this screen).
 */
public class ShopNoticeActivity extends BaseActivity implements BaseView {
    private RecyclerView rlvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The back action and the title are wired by hand, because the title text depends on the
        // extra below.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlvList = findViewById(R.id.rlv_list);
        rlvList.setLayoutManager(new LinearLayoutManager(mCtx));
        MainHomePresenter mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        // "system".equals is null-safe: without a "noticetype" extra the shop list is chosen.
        TextView tvTitle = findViewById(R.id.tv_title);
        // Both lists take page size, page and order: the first page of 100 in the server's order.
        if ("system".equals(getIntent().getStringExtra("noticetype"))) {
            tvTitle.setText("系统消息");
            // The empty string is the order argument described above.
            mainHomePresenter.getSystemNoticeList("100", 1, "");
        } else {
            tvTitle.setText("商店消息");
            mainHomePresenter.getShopNoticeList("100", 1, "");
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ShopNoticeBean) {
            ShopNoticeBean bean = (ShopNoticeBean) o;
            if (bean.getCode() == 200) {
                // The same adapter and row layout draw shop and system notices alike.
                rlvList.setAdapter(new ShopNoticeAdapter(R.layout.item_shop_notice, bean.getData()));
            } else {
                // On failure the list stays empty and the server's message is shown.
                RxToast.showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
