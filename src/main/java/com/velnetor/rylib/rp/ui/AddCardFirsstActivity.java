/*
 * Collects a phone number for a card described by a BankCardModel from the "resultObj" extra, with
 * the holder's name and ID prefilled, then makes two network round trips. Tapping next, while its
 * label matches the have_read string, calls sendCode4. sendCode4 builds or refreshes a
 * VerificationCodeDialog, asks WalletClient.sendCode for a code and keeps the CodeModel it gets
 * back in codeModel. When the dialog delivers the entered code, submitCode sends it with
 * codeModel.mobileToken and the stored card fields to WalletClient.bindCard. A successful
 * BankCardModel is forwarded to AddCardSecondActivity and this screen finishes. submitCode reads
 * codeModel, which only a sendCode4 response sets, so a code request must complete first.
 */
package com.velnetor.rylib.rp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.rylib.R;
import com.velnetor.rylib.c.LoadingDialogHelper;
import com.velnetor.rylib.common.http.callback.INetCallbackImpl;
import com.velnetor.rylib.common.http.task.NetProcessTask;
import com.velnetor.rylib.common.util.CheckUtil;
import com.velnetor.rylib.common.util.KeyboardUtil;
import com.velnetor.rylib.common.util.LocaleUtil;
import com.velnetor.rylib.common.util.ThreadUtil;
import com.velnetor.rylib.common.util.ToastUtil;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.http.model.BankCardModel;
import com.velnetor.rylib.rp.http.model.CodeModel;
import com.velnetor.rylib.rp.widget.ActionBarView;
import com.velnetor.rylib.rp.widget.FloatingLabelTextView;
import com.velnetor.rylib.rp.widget.VerificationCodeDialog;

/**
 * First step of adding a card. It reads a BankCardModel from the "resultObj" extra, requests a
 * verification code, submits the card owner's data, and on success hands the response to
 * AddCardSecondActivity.
 */
public class AddCardFirsstActivity extends BaseActivity{

    private TextView mTv_bankname;
    FloatingLabelTextView mFtv_username;
    FloatingLabelTextView mFtv_identityno;
    FloatingLabelTextView mFtv_phone;
    private TextView mTv_protocol;
    private Button mBtn_next;

    /**
     * Card data received from the previous screen. submitCode reads its card number, bank name,
     * card type, real name and ID number, so it must be non-null before a code is submitted.
     */
    BankCardModel submitCardnoResp = null;

    /**
     * Created on the first sendCode4 call and reused by every later call, so its listeners are
     * registered only once.
     */
    VerificationCodeDialog dialog = null;
    /**
     * Response of the last code request, stored even when it reports failure. submitCode
     * dereferences it for mobileToken, so a sendCode4 response must have arrived first.
     */
    CodeModel codeModel;

    @Override
    public int getLayoutId() {
        return R.layout._activity_add_card_first;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mTv_bankname = (TextView) findViewById(R.id.tv_bankname);
        mFtv_username= (FloatingLabelTextView) findViewById(R.id.ftv_username);
        mFtv_identityno= (FloatingLabelTextView) findViewById(R.id.ftv_identityno);
        mFtv_phone = (FloatingLabelTextView) findViewById(R.id.ftv_phone);
        mTv_protocol = (TextView) findViewById(R.id.tv_protocol);
        mBtn_next = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void initListener() {
        // The back arrow goes through onClick(int), which finishes the screen.
        actionBarView.getIvBack().setOnClickListener(this);

        mTv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardFirsstActivity.this,
                        ServiceActivity.class);
                intent.putExtra("type", "wallet");
                startActivity(intent);
            }
        });

        mBtn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code request starts only when the button's trimmed label equals the
                // have_read string. With any other label the tap does nothing.
                if(getString(R.string.have_read).equals(mBtn_next.getText().toString().trim())){
                    sendCode4();
                    return;
                }
            }
        });

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        String str = getString(R.string.next_step_tip);
        SpannableString sp = new SpannableString(str);
        // The highlighted span starts at the first 《 or, when that character is absent, at the
        // first "User". The tip text must contain one of them, because a start of -1 would be out
        // of range for setSpan.
        int start = str.indexOf("《");
        if (start < 0) {
            start = str.indexOf("User");
        }
        int color = getResources().getColor(R.color.jrmf_red);
        // Colours from the marker to the end of the string. For example, in "Read 《Terms》" the
        // span covers "《Terms》".
        sp.setSpan(new ForegroundColorSpan(color), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTv_protocol.setText(sp);

        // When the extra is missing, the bank label and the prefilled fields stay empty.
        submitCardnoResp =(BankCardModel) getIntent().getSerializableExtra("resultObj");
        if (submitCardnoResp != null) {
            // Uses enName when LocaleUtil.isEnglish() is true, otherwise bankName.
            String mBankName = LocaleUtil.isEnglish() ? submitCardnoResp.enName : submitCardnoResp.bankName;
            // Shows only the last four characters of the card number in full-width brackets. For
            // bankCardNo "6222000012345678" the label becomes "<bank>（5678）". The number must be
            // at least four characters long.
            mTv_bankname.setText(mBankName + "（" + submitCardnoResp.bankCardNo.substring(
                    submitCardnoResp.bankCardNo.length() - 4, submitCardnoResp.bankCardNo.length()) + "）");

            mFtv_username.setText(submitCardnoResp.realName);
            mFtv_identityno.setText(submitCardnoResp.identityNo);
            mFtv_username.focus(true);
            mFtv_identityno.focus(true);
            mFtv_phone.focus(true);
        }

        // Opens the soft keyboard on the phone field, the one field not prefilled from the card
        // data.
        KeyboardUtil.showKeyboard(mFtv_phone.getEditText());
    }

    @Override
    public void onClick(int id) {
        // Only the back arrow is handled here; the protocol text and the next button have their
        // own listeners.
        if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * 获取绑卡验证码
     */
    final void sendCode4() {
        // The dialog is built once and reused. Its button calls sendCode4 again to resend, and
        // later calls only refresh the number, and only when CheckUtil.isPhoneLength accepts it.
        if(dialog==null) {
            dialog = new VerificationCodeDialog(AddCardFirsstActivity.this, mFtv_phone.getText().toString());
            // Codes typed into the dialog go straight to submitCode, which checks their length
            // before binding.
            dialog.setOnCodeListener(this::submitCode);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's button re-runs this whole method, including the phone check and
                    // the network request, to resend a code.
                    sendCode4();
                }
            });
        }else{
            if(CheckUtil.isPhoneLength(mFtv_phone.getText().toString().trim())){
                dialog.refreshPhoneNum(mFtv_phone.getText().toString());
            }
        }

        // The format check comes after the dialog setup, so an invalid number still creates or
        // refreshes the dialog, but no request is sent.
        if (!CheckUtil.isMobileNo(mFtv_phone.getText().toString())) {
            ToastUtil.showToast(AddCardFirsstActivity.this, getString(R.string.phone_hint));
            return;
        }

        ThreadUtil.execute(new NetProcessTask(AddCardFirsstActivity.this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                // The loading dialog is opened here and closed in onPostExecute. onPostExecute
                // returns before closing it when the activity is finishing.
                LoadingDialogHelper.getInstance().dialogLoading(context,getString(R.string.waiting));
                // The phone text is read when the task runs, not when the button was tapped.
                return WalletClient.sendCode(CurrentUser.getUserId(), BaseActivity.rongCloudToken, mFtv_phone.getText().toString());
            }

            @Override
            public void onPostExecute(int requestCode, Object resultObj) {
                if (context.isFinishing()) {
                    return;
                }
                LoadingDialogHelper.getInstance().dialogCloseLoading(context);
                // Overwritten on every response, so submitCode always uses the token from the most
                // recent request.
                codeModel = (CodeModel) resultObj;
                if (codeModel != null) {
                    if (codeModel.isSuccess()) {
                        // Hands the returned token to the dialog with 60000 as the count value.
                        dialog.setSerialIdWithCount(codeModel.mobileToken,60000);
                    } else {
                        ToastUtil.showToast(context, codeModel.respmsg);
                    }
                } else {
                    ToastUtil.showToast(context, getString(R.string.net_error_l));
                }
            }
        }, null));
    }

    /**
     * 提交银行卡所属用户实名和手机号，获取绑卡需要的数据
     *
     * @param code
     */
    final void submitCode(final String code) {
        // Null or empty codes are rejected first, then any length other than six. For example,
        // "12345" fails and "123456" passes; the characters themselves are not checked.
        if (code == null || code.length() == 0) {
            ToastUtil.showToast(context, getString(R.string.verify_code_empty));
            return;
        }
        if(code.length()!=0&&code.length()!=6){
            ToastUtil.showToast(context,getString(R.string.verify_code_error));
            return;
        }

        KeyboardUtil.hideKeyboard(AddCardFirsstActivity.this);
        ThreadUtil.execute(new NetProcessTask(AddCardFirsstActivity.this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                LoadingDialogHelper.getInstance().dialogLoading(context, getString(R.string.waiting));
                // Combines the stored card fields with the current phone text, the entered code
                // and the token from the last sendCode4 response.
                return WalletClient.bindCard(CurrentUser.getUserId(),BaseActivity.rongCloudToken,submitCardnoResp.bankCardNo,submitCardnoResp.bankName,submitCardnoResp.bankCardType,submitCardnoResp.realName,submitCardnoResp.identityNo,mFtv_phone.getText().toString(),code,codeModel.mobileToken);
            }

            @Override
            public void onPostExecute(int requestCode, Object o) {
                if (context.isFinishing()) {
                    return;
                }
                LoadingDialogHelper.getInstance().dialogCloseLoading(context);
                BankCardModel obj = (BankCardModel) o;

                if (obj != null) {
                    // The bind response becomes the "resultObj" extra for the next step. This
                    // screen finishes, so pressing back there does not return here.
                    if (obj.isSuccess()) {//成功的话~~~
                        Intent intent=new Intent(context,AddCardSecondActivity.class);
                        intent.putExtra("resultObj",obj);
                        startActivity(intent);
                        finish();
                    }else {//错误信息
                        ToastUtil.showToast(context, obj.respmsg);
                    }
                } else {
                    // A null bind response shows net_error_h, while a null code response shows
                    // net_error_l.
                    ToastUtil.showToast(context, getString(R.string.net_error_h));
                }
            }
        }, null));
    }

}
