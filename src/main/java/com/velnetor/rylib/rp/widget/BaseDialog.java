/*
 * Two-button question dialog without a window title. The constructor sets the title and the two
 * button labels. setOnClickListener routes each button to its own callback. The dialog never
 * dismisses itself, so closing it on a click is left to the listener.
 */
package com.velnetor.rylib.rp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.rylib.R;

/**
 * A question with a positive and a negative button; what each does is up to the
 * OnDefaultDialogClick set on it.
 */
public class BaseDialog extends Dialog {

    public interface OnDefaultDialogClick {
        void onClickPositive(View v);

        void onClickNegative(View v);
    }

    private final Button mBtn_positive;
    private final Button mBtn_negative;

    public BaseDialog(Context context, String title, String positive, String negative) {
        super(context);
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout._rylib_dialog_base);
        ((TextView) findViewById(R.id.rp_tv_dialog_title)).setText(title);
        mBtn_positive = (Button) findViewById(R.id.rp_btn_positive);
        mBtn_negative = (Button) findViewById(R.id.rp_btn_negative);
        mBtn_positive.setText(positive);
        mBtn_negative.setText(negative);
    }

    /**
     * Until this is called, neither button does anything. The listener must not be null, because
     * each click calls it directly.
     */
    public void setOnClickListener(final OnDefaultDialogClick listener) {
        mBtn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickPositive(v);
            }
        });
        mBtn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickNegative(v);
            }
        });
    }
}
