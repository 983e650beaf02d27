package com.velnetor.rylib.rp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetor.rylib.R;

/**
 * Asks for the SMS verification code sent to a phone number. The resend button goes to the
 * listener set with setOnClickListener and is locked while a countdown runs; the confirm button
 * hands the typed code to the OnCodeListener.
 */
public class VerificationCodeDialog extends Dialog {

    public interface OnCodeListener {
        void onCode(String code);
    }

    private final TextView mTv_phone;
    private final EditText mEt_code;
    private final Button mBtn_resend;
    private OnCodeListener codeListener;
    private CountDownTimer timer;

    public VerificationCodeDialog(Context context, String phone) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout._rylib_dialog_verification_code);
        mTv_phone = (TextView) findViewById(R.id.rp_tv_code_phone);
        mEt_code = (EditText) findViewById(R.id.rp_et_code);
        mBtn_resend = (Button) findViewById(R.id.rp_btn_resend);
        findViewById(R.id.rp_btn_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codeListener != null) {
                    codeListener.onCode(mEt_code.getText().toString());
                }
            }
        });
        refreshPhoneNum(phone);
    }

    /**
     * The resend button's listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mBtn_resend.setOnClickListener(listener);
    }

    public void setOnCodeListener(OnCodeListener listener) {
        codeListener = listener;
    }

    public void refreshPhoneNum(String phone) {
        mTv_phone.setText(getContext().getString(R.string.rp_code_sent_to, phone));
    }

    /**
     * Called when a code has been sent: shows the dialog and locks resending for ms milliseconds,
     * counting down on the resend button. The token the code belongs to stays with the caller,
     * which sends it back with the code.
     */
    public void setSerialIdWithCount(String mobileToken, long ms) {
        if (timer != null) {
            timer.cancel();
        }
        mBtn_resend.setEnabled(false);
        timer = new CountDownTimer(ms, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtn_resend.setText(getContext().getString(R.string.rp_resend_count,
                        (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mBtn_resend.setEnabled(true);
                mBtn_resend.setText(R.string.rp_resend);
            }
        }.start();
        if (!isShowing()) {
            show();
        }
    }
}
