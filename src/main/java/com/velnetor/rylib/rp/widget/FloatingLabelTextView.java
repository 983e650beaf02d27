package com.velnetor.rylib.rp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.rylib.R;

/**
 * An EditText with a label (android:hint in the layout). While the field is empty and unfocused
 * the label is its hint; once focused or filled the label floats above it.
 */
public class FloatingLabelTextView extends LinearLayout {
    private TextView mTv_label;
    private EditText mEt_text;
    private CharSequence label;

    public FloatingLabelTextView(Context context) {
        this(context, null);
    }

    public FloatingLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout._rylib_floating_label_text_view, this, true);
        mTv_label = (TextView) findViewById(R.id.rp_tv_label);
        mEt_text = (EditText) findViewById(R.id.rp_et_text);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        label = a.getText(0);
        a.recycle();
        mTv_label.setText(label);
        focus(false);
        mEt_text.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focus(hasFocus || mEt_text.length() > 0);
            }
        });
    }

    public Editable getText() {
        return mEt_text.getText();
    }

    public void setText(String text) {
        mEt_text.setText(text);
    }

    /**
     * @param floating true floats the label above the field, false puts it back as the hint
     */
    public void focus(boolean floating) {
        mTv_label.setVisibility(floating ? VISIBLE : INVISIBLE);
        mEt_text.setHint(floating ? null : label);
    }

    public EditText getEditText() {
        return mEt_text;
    }

    public void setInputType(int type) {
        mEt_text.setInputType(type);
    }
}
