package com.velnetor.rylib.rp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velnetor.rylib.rp.widget.ActionBarView;

/**
 * Base of the wallet screens: sets the layout from getLayoutId, then calls initView,
 * initListener and initData in that order. Views that get this activity as click listener
 * arrive in onClick(int) with their id.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    /** The IM token the wallet calls are made with; the host app sets it after its IM login. */
    public static String rongCloudToken;

    protected ActionBarView actionBarView;
    /** This activity, for the screens' callbacks. */
    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initView();
        initListener();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    protected void initData(Bundle savedInstanceState) {
    }

    public abstract void onClick(int id);

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }
}
