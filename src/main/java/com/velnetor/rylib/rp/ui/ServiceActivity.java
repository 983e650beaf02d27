/*
 * Loads the wallet service agreement page for the "type" extra into a WebView, and the back arrow
 * finishes the screen.
 */
package com.velnetor.rylib.rp.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnetor.rylib.R;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.widget.ActionBarView;

/**
 * Shows the wallet server's service agreement page of the "type" extra.
 */
public class ServiceActivity extends BaseActivity {

    private WebView mWv_service;

    @Override
    public int getLayoutId() {
        return R.layout._activity_service;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mWv_service = (WebView) findViewById(R.id.wv_service);
    }

    @Override
    public void initListener() {
        // Back arrow clicks reach onClick(int) through BaseActivity.onClick(View).
        actionBarView.getIvBack().setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Links in the page open here too, not in a browser.
        mWv_service.setWebViewClient(new WebViewClient());
        // serviceUrl appends "service?type=" and the URL-encoded type to the base URL, so a type
        // holding spaces or "&" stays one query value.
        mWv_service.loadUrl(WalletClient.serviceUrl(getIntent().getStringExtra("type")));
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
