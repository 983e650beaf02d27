/*
 * Shows the holder's name, masked ID number and card label from a BankCardModel in the "resultObj"
 * extra, and asks only for the phone number. Each tap on next calls sendCode4, which creates or
 * refreshes a VerificationCodeDialog and requests a code through WalletClient.sendCode. The
 * CodeModel it gets back is kept in codeModel. The dialog hands the entered code to submitCode,
 * which sends it with codeModel.mobileToken and the stored card fields to WalletClient.bindCard.
 * On success the response goes to AddCardThirdActivity under the same extra name and this screen
 * finishes. submitCode depends on codeModel, so a code response must arrive first.
 */
package com.velnetor.rylib.rp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
 * Card-binding step that collects the phone number. It reads a BankCardModel from "resultObj",
 * requests a code, submits it, and on success opens AddCardThirdActivity with the response.
 */
public class AddCardSecondActivity extends BaseActivity{

    private TextView mTv_cardname;
    private TextView mTv_username;
    private TextView mTv_identityno;
    //    协议内容
    private TextView mTv_protocol;
    //    下一步
    private Button mBtn_next_step2;

    FloatingLabelTextView mFtv_phone;

    /**
     * Card data from the previous step. submitCode reads several of its fields, so it must be
     * non-null before a code is submitted.
     */
    BankCardModel submitCardnoResp = null;

    /**
     * Built on the first sendCode4 call and reused afterwards, so its listeners are set once.
     */
    VerificationCodeDialog dialog = null;
    /**
     * Last code response, kept even on failure. submitCode reads its mobileToken, so a sendCode4
     * response is required first.
     */
    CodeModel codeModel;

    @Override
    public int getLayoutId() {
        return R.layout._activity_add_card_second;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mTv_username= (TextView) findViewById(R.id.tv_username);
        mTv_identityno= (TextView) findViewById(R.id.tv_identityno);
        mTv_cardname = (TextView) findViewById(R.id.tv_cardname);
        mFtv_phone = (FloatingLabelTextView) findViewById(R.id.ftv_phone);
        mTv_protocol = (TextView) findViewById(R.id.tv_protocol);
        mBtn_next_step2 = (Button) findViewById(R.id.btn_next_step2);
    }

    @Override
    public void initListener() {
        // The back arrow is dispatched to onClick(int), which finishes the screen.
        actionBarView.getIvBack().setOnClickListener(this);

        mTv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardSecondActivity.this,
                        ServiceActivity.class);
                intent.putExtra("type", "wallet");
                startActivity(intent);
            }
        });

        mBtn_next_step2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No label check guards this call, so every tap enters sendCode4.
                sendCode4();
            }
        });

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        String str = getString(R.string.next_step_tip);
        SpannableString sp = new SpannableString(str);
        // The span starts at the first 《, falling back to the first "User". The tip must contain
        // one of them, or the start index is -1.
        int start = str.indexOf("《");
        if (start < 0) {
            start = str.indexOf("User");
        }
        int color = getResources().getColor(R.color.jrmf_red);
        // Colours from the marker through the last character, e.g. "Read 《Terms》" highlights
        // "《Terms》".
        sp.setSpan(new ForegroundColorSpan(color), start, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTv_protocol.setText(sp);

        // Without this extra the labels stay empty and the phone field keeps its default input
        // type.
        submitCardnoResp =(BankCardModel) getIntent().getSerializableExtra("resultObj");
        if(submitCardnoResp!=null){
            mTv_username.setText(submitCardnoResp.realName);
            // The ID number is passed through CheckUtil.maskIdentityNo before it is shown.
            mTv_identityno.setText(CheckUtil.maskIdentityNo(submitCardnoResp.identityNo));
            // When LocaleUtil.isEnglish() is true the English bank name is shown.
            String mBankName = LocaleUtil.isEnglish() ? submitCardnoResp.enName : submitCardnoResp.bankName;
            // Last four characters in ASCII brackets, e.g. "6222000012345678" gives
            // "<bank>(5678)". bankCardNo needs at least four characters.
            mTv_cardname.setText(mBankName + "(" + submitCardnoResp.bankCardNo.substring(
                    submitCardnoResp.bankCardNo.length() - 4, submitCardnoResp.bankCardNo.length()) + ")");
            // Restricts phone entry to digits, but only when card data was received.
            mFtv_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Puts the keyboard on the phone field, the only input on this screen.
        KeyboardUtil.showKeyboard(mFtv_phone.getEditText());
    }

    @Override
    public void onClick(int id) {
        // Only the back arrow uses this dispatch; other clicks have their own listeners.
        if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * 获取绑卡验证码
     */
    final void sendCode4() {
        // The dialog is created once. Its button re-enters sendCode4, and later calls only update
        // the shown number, trimmed, when CheckUtil.isPhoneLength accepts it.
        if(dialog==null) {
            dialog = new VerificationCodeDialog(AddCardSecondActivity.this, mFtv_phone.getText().toString());
            // Entered codes go to submitCode, which validates their length before binding.
            dialog.setOnCodeListener(this::submitCode);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's button re-enters this method to resend, repeating the
                    // empty-number check.
                    sendCode4();
                }
            });
        }else{
            if(CheckUtil.isPhoneLength(mFtv_phone.getText().toString().trim())){
                // The refresh path passes the trimmed number, while the first construction passes
                // the text as typed.
                dialog.refreshPhoneNum(mFtv_phone.getText().toString().trim());
            }
        }

        // Captured once and reused by the background request, so edits made after the tap do not
        // change the number sent for this code.
        String phone = mFtv_phone.getText().toString();
        // Only an empty number is rejected; no format check happens before the request.
        if (phone == null || phone.isEmpty() || phone.length() == 0) {
            ToastUtil.showToast(AddCardSecondActivity.this,
                    getString(R.string.phone_hint));
            return;
        }

        ThreadUtil.execute(new NetProcessTask(AddCardSecondActivity.this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                // Opened here and closed in onPostExecute, unless the activity is already
                // finishing.
                LoadingDialogHelper.getInstance().dialogLoading(context,getString(R.string.waiting));
                return WalletClient.sendCode(CurrentUser.getUserId(), BaseActivity.rongCloudToken, phone);
            }

            @Override
            public void onPostExecute(int requestCode, Object resultObj) {
                if (context.isFinishing()) {
                    return;
                }

                LoadingDialogHelper.getInstance().dialogCloseLoading(context);
                // Replaced on every response, so submitCode uses the most recent token.
                codeModel = (CodeModel) resultObj;
                if (codeModel != null) {
                    if (codeModel.isSuccess()) {
                        // Gives the dialog the returned token with 60000 as the count value.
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
        // Null or empty codes are rejected, then any length but six, e.g. "12345" fails and
        // "123456" passes.
        if (code == null || code.length() == 0) {
            ToastUtil.showToast(context, getString(R.string.verify_code_empty));
            return;
        }
        if(code.length()!=0&&code.length()!=6){
            ToastUtil.showToast(context,getString(R.string.verify_code_error));
            return;
        }

        KeyboardUtil.hideKeyboard(AddCardSecondActivity.this);
        ThreadUtil.execute(new NetProcessTask(AddCardSecondActivity.this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                LoadingDialogHelper.getInstance().dialogLoading(context, getString(R.string.waiting));
                // Reads the phone field again at submit time rather than reusing the value
                // captured in sendCode4, and pairs it with the last token.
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
                    // The bind response becomes the next step's "resultObj", and finishing keeps
                    // back navigation from returning here.
                    if (obj.isSuccess()) {//成功的话~~~
                        Intent intent=new Intent(context,AddCardThirdActivity.class);
                        intent.putExtra("resultObj",obj);
                        startActivity(intent);
                        finish();
                    }else {//错误信息
                        ToastUtil.showToast(context, obj.respmsg);
                    }
                } else {
                    // A null response shows net_error_h; a null code response uses net_error_l.
                    ToastUtil.showToast(context, getString(R.string.net_error_h));
                }
            }
        }, null));
    }

}
