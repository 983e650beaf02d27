package com.td.erp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.td.erp.R;
import com.td.erp.ui.BaseActivity;

/**
 * Stands in for the panorama viewer opened from an image message's long-press action: the
 * panorama renderer is not rebuilt, so this screen shows the picture at the "image" URL flat.
 */
public class PanoramaSampleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama_sample);
        initTitleBar("全景");
        ImageView imageView = findViewById(R.id.iv_panorama);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imageView);
    }
}
