package com.td.erp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.td.erp.R;
import com.td.erp.ui.BaseActivity;

/**
 * Shows the price text handed over as the "des" extra under a title bar.
 */
public class PriceDisplayActivity extends BaseActivity {
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_display);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        tvTitle.setText("价格显示");
        tvDes.setText(getIntent().getStringExtra("des"));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
