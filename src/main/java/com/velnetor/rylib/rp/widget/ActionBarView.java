/*
 * Title bar used by the wallet screens. It inflates its own layout into itself, exposes the back
 * icon for callers to attach a listener to, and sets the title from the android:text attribute in
 * the layout XML.
 */
package com.velnetor.rylib.rp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.rylib.R;

/**
 * The wallet screens' title bar: a back icon (id iv_back) and the title given as android:text in
 * the layout.
 */
public class ActionBarView extends LinearLayout {
    private ImageView mIv_back;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout._rylib_action_bar_view, this, true);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        // Only android.R.attr.text is requested, so index 0 is that attribute. If it is absent,
        // the title is set to null and shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.rp_tv_title)).setText(a.getText(0));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }

    public ImageView getIvBack() {
        return mIv_back;
    }
}
