package com.td.erp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.ui.BaseActivity;

/**
 * Shows the price text handed over as the "des" extra under a title bar.
 */
public class PriceDisplayActivity extends BaseActivity {
    private TextView tvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_display);
        tvDes = findViewById(R.id.tv_des);
        initTitleBar("价格显示");
        tvDes.setText(getIntent().getStringExtra("des"));
    }
}
