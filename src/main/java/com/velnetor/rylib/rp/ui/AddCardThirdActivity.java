/*
 * Works in one of two modes, chosen once in initData from the passed card. In display mode, only
 * finish and back act. In entry mode, submitCardno validates the typed number on the UI thread,
 * then hands a NetProcessTask to ThreadUtil. The worker opens the loading dialog and makes the
 * blocking WalletClient call, and the result returns on the UI thread, where the dialog is closed
 * and the next screen started or an error toasted.
 */
package com.velnetor.rylib.rp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.rylib.R;
import com.velnetor.rylib.c.LoadingDialogHelper;
import com.velnetor.rylib.common.http.callback.INetCallbackImpl;
import com.velnetor.rylib.common.http.task.NetProcessTask;
import com.velnetor.rylib.common.util.KeyboardUtil;
import com.velnetor.rylib.common.util.LocaleUtil;
import com.velnetor.rylib.common.util.ThreadUtil;
import com.velnetor.rylib.common.util.ToastUtil;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.http.model.BankCardModel;
import com.velnetor.rylib.rp.widget.ActionBarView;
import com.velnetor.rylib.rp.widget.FloatingLabelTextView;

/**
 * Last step of adding a card: shows the bound card from the "resultObj" extra (a BankCardModel),
 * its bank and the last four digits; the button closes the screen. When the BankCardModel holds no
 * card (a real-name check of a user with none bound yet) it asks for the card number instead and
 * hands the server's answer to AddCardFirsstActivity.
 */
public class AddCardThirdActivity extends BaseActivity {

    private TextView mTv_bankname;
    private TextView mTv_cardtail;
    private Button mBtn_finish;
    FloatingLabelTextView mFtv_cardno;
    private Button mBtn_next;

    @Override
    public int getLayoutId() {
        return R.layout._activity_add_card_third;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mTv_bankname = (TextView) findViewById(R.id.tv_bankname);
        mTv_cardtail = (TextView) findViewById(R.id.tv_cardtail);
        mBtn_finish = (Button) findViewById(R.id.btn_finish);
        mFtv_cardno = (FloatingLabelTextView) findViewById(R.id.ftv_cardno);
        mBtn_next = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        mBtn_finish.setOnClickListener(this);
        mBtn_next.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getSerializableExtra gives null when the extra is missing, and the check below covers
        // that case.
        BankCardModel card = (BankCardModel) getIntent().getSerializableExtra("resultObj");
        // A real-name check answers without a card when none is bound yet.
        if (card == null || card.bankCardNo == null || card.bankCardNo.length() < 4) {
            // A card number shorter than four characters also lands here, because the tail below
            // takes the last four characters with substring.
            findViewById(R.id.ll_cardno).setVisibility(View.VISIBLE);
            KeyboardUtil.showKeyboard(mFtv_cardno.getEditText());
            return;
        }
        findViewById(R.id.ll_card).setVisibility(View.VISIBLE);
        // enName is used only in an English locale and only when the server sent one; otherwise
        // bankName is shown.
        mTv_bankname.setText(LocaleUtil.isEnglish() && card.enName != null
                ? card.enName : card.bankName);
        // For "6222020200112233445" the tail is "3445", which is formatted into rp_card_tail.
        mTv_cardtail.setText(getString(R.string.rp_card_tail,
                card.bankCardNo.substring(card.bankCardNo.length() - 4)));
    }

    @Override
    public void onClick(int id) {
        // iv_back is the action bar's back arrow, wired to this activity in initListener.
        if (id == R.id.iv_back || id == R.id.btn_finish) {
            finish();
        } else if (id == R.id.btn_next) {
            submitCardno();
        }
    }

    /**
     * 提交银行卡号，获取卡的银行、类型和持卡人
     */
    final void submitCardno() {
        KeyboardUtil.hideKeyboard(this);
        // trim drops only outer spaces, so "  6222020200112233 " becomes the 16 digits
        // "6222020200112233", while a number typed with inner spaces fails the check below.
        final String cardNo = mFtv_cardno.getText().toString().trim();
        // A bank card number is 16 to 19 digits.
        if (!cardNo.matches("\\d{16,19}")) {
            ToastUtil.showToast(this, getString(R.string.cardno_tip));
            return;
        }

        // NetProcessTask turns the null params into an empty array; the callback reads cardNo from
        // the enclosing final local instead.
        ThreadUtil.execute(new NetProcessTask(AddCardThirdActivity.this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                // Runs on the worker thread; LoadingDialogHelper posts the show to the UI thread,
                // ahead of the close that onPostExecute posts later.
                LoadingDialogHelper.getInstance().dialogLoading(context, getString(R.string.waiting));
                return WalletClient.submitCardNo(CurrentUser.getUserId(), BaseActivity.rongCloudToken, cardNo);
            }

            @Override
            public void onPostExecute(int requestCode, Object o) {
                // Nothing is done for a screen that is already finishing.
                if (context.isFinishing()) {
                    return;
                }
                LoadingDialogHelper.getInstance().dialogCloseLoading(context);
                // A null result means the server could not be reached or did not answer with JSON,
                // as WalletClient.post returns.
                BankCardModel obj = (BankCardModel) o;

                if (obj != null) {
                    if (obj.isSuccess()) {//成功的话~~~
                        Intent intent=new Intent(context,AddCardFirsstActivity.class);
                        intent.putExtra("resultObj",obj);
                        startActivity(intent);
                        // finish removes this screen from the back stack, so going back from
                        // AddCardFirsstActivity skips the number entry.
                        finish();
                    }else {//错误信息
                        // respmsg is the server's message for the refusal.
                        ToastUtil.showToast(context, obj.respmsg);
                    }
                } else {
                    ToastUtil.showToast(context, getString(R.string.net_error_h));
                }
            }
        }, null));
    }
}
