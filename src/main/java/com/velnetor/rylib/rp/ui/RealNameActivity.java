/*
 * Collects a real name and ID number and checks them locally. Depending on the AuthType chosen
 * when the screen was opened, it then either verifies them with WalletClient.checkRealName or
 * passes them to SettingPswdActivity. intent() stores the type in a static field that clickNext
 * reads, so the screen is meant to be started through it. Both the back arrow and the system back
 * key open a confirmation dialog instead of leaving directly.
 */
package com.velnetor.rylib.rp.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.velnetor.rylib.R;
import com.velnetor.rylib.c.LoadingDialogHelper;
import com.velnetor.rylib.common.http.callback.INetCallbackImpl;
import com.velnetor.rylib.common.http.task.NetProcessTask;
import com.velnetor.rylib.common.util.CheckUtil;
import com.velnetor.rylib.common.util.KeyboardUtil;
import com.velnetor.rylib.common.util.ThreadUtil;
import com.velnetor.rylib.common.util.ToastUtil;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.http.model.BankCardModel;
import com.velnetor.rylib.rp.widget.ActionBarView;
import com.velnetor.rylib.rp.widget.BaseDialog;
import com.velnetor.rylib.rp.widget.FloatingLabelTextView;

public class RealNameActivity extends BaseActivity {

    private Button mBtn_next;

    FloatingLabelTextView mFtv_realname;
    FloatingLabelTextView mFtv_identityno;
    BaseDialog tipsDialog;
    /**
     * Static, so it outlives each instance and holds whatever the last intent() call set. If the
     * screen is started another way, it keeps that earlier value or stays null, and null takes the
     * SettingPswdActivity branch.
     */
    private static AuthType mAuthType;
    public enum AuthType{FAKE_AUTH,BIND_CARD}


    /**
     * Sets the static type before starting the activity, since the Intent carries no extras.
     */
    public static void intent(Context context,AuthType authType){
        mAuthType=authType;
        context.startActivity(new Intent(context, RealNameActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout._activity_real_name;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mFtv_realname = (FloatingLabelTextView) findViewById(R.id.ftv_realname);
        mFtv_identityno = (FloatingLabelTextView) findViewById(R.id.ftv_identityno);
        mBtn_next = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void initListener() {
        actionBarView.getIvBack().setOnClickListener(this);
        // Both the back arrow and the next button are dispatched by view id in onClick(int).
        mBtn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            showTipsDialog();
        }else if(id==R.id.btn_next){
            clickNext();
        }
    }

    private void clickNext() {
        KeyboardUtil.hideKeyboard(this);

        // The name is passed untrimmed to CheckUtil.isInvalidRealName.
        String name=mFtv_realname.getText().toString();
        // A true result from CheckUtil.isInvalidRealName rejects the name.
        if(CheckUtil.isInvalidRealName(name)){
            ToastUtil.showToast(this,getString(R.string.name_error_tip));
            return;
        }

        String identityno=mFtv_identityno.getText().toString();
        // Lengths under 15 are rejected, e.g. 14 characters fail while 15 or 18 pass; the
        // characters themselves are not checked.
        if(identityno==null||identityno.isEmpty()||identityno.length()<15){
            ToastUtil.showToast(this,getString(R.string.idcard_tip));
            return;
        }

        // BIND_CARD verifies with the server here. Any other value, including an unset type, hands
        // the name and number to SettingPswdActivity without a request.
        if(mAuthType==AuthType.BIND_CARD){
            submitData();
        }else{
            SettingPswdActivity.inentWithUserInfo(context,name,identityno);
        }
    }

    private void showTipsDialog() {
        // A new dialog is built on every back press and replaces the previous field value.
        tipsDialog = new BaseDialog(this, getString(
                R.string.jrmf_quit_auth), getString(
                R.string.jrmf_not_abandon), getString(
                R.string.jrmf_abandon));
        // Positive dismisses the dialog and keeps the entry; negative finishes the screen.
        tipsDialog.setOnClickListener(new BaseDialog.OnDefaultDialogClick() {
            @Override
            public void onClickPositive(View v) {
                tipsDialog.dismiss();
            }

            @Override
            public void onClickNegative(View v) {
                finish();
            }
        });
        tipsDialog.show();
    }

    private void submitData() {
        ThreadUtil.execute(new NetProcessTask(RealNameActivity.this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                LoadingDialogHelper.getInstance().dialogLoading(context, getString(R.string.waiting));
                // Reads both fields again at request time, untrimmed, rather than reusing the
                // values checked in clickNext.
                return WalletClient.checkRealName(CurrentUser.getUserId(), BaseActivity.rongCloudToken, mFtv_realname.getText().toString(),mFtv_identityno.getText().toString());
            }

            @Override
            public void onPostExecute(int requestCode, Object o) {
                if (context.isFinishing()) {
                    return;
                }
                LoadingDialogHelper.getInstance().dialogCloseLoading(context);
                BankCardModel obj = (BankCardModel) o;

                if (obj != null) {
                    if (obj.isSuccess()) {//成功的话~~~
                        // On success the returned card model goes to AddCardThirdActivity as
                        // "resultObj", and this screen finishes.
                        Intent intent=new Intent(context,AddCardThirdActivity.class);
                        intent.putExtra("resultObj",obj);
                        startActivity(intent);
                        finish();
                    }else {//错误信息
                        ToastUtil.showToast(context, obj.respmsg);
                    }
                } else {
                    // A null response shows net_error_h; a response with isSuccess false shows its
                    // respmsg instead.
                    ToastUtil.showToast(context, getString(R.string.net_error_h));
                }
            }
        }, null));
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same confirmation path as the back arrow.
        showTipsDialog();
    }
}
