package com.td.erp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.td.erp.R;

/**
 * Base of the app's screens: a support FragmentActivity that keeps itself as mCtx.
 */
public class BaseActivity extends FragmentActivity {
    protected Context mCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
    }

    /**
     * The title bar of the screens that findViewById their views: shows title in tv_title, and
     * tv_back closes the screen.
     */
    protected void initTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
