/*
 * Requests a password-reset verification code on behalf of a ResetPswdActivity. doInBackground
 * opens the loading dialog and calls WalletClient.sendResetPswdCode with the stored name, ID
 * number and trimmed phone. onPostExecute closes the dialog and, on success, writes the returned
 * token, a started MyCount and the hasReqVerCode flag back into the activity's fields.
 */
package com.velnetor.rylib.rp.ui;

import com.velnetor.rylib.R;
import com.velnetor.rylib.c.LoadingDialogHelper;
import com.velnetor.rylib.common.http.callback.INetCallbackImpl;
import com.velnetor.rylib.common.util.ToastUtil;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.http.model.CodeModel;

class ResetPswdNetCallback extends INetCallbackImpl {
    final String realname;
    final String identity;
    final String phone;
    /**
     * Held to reach its context and strings, and the fields that the result is written to.
     */
    final ResetPswdActivity resetPswdActivity;

    ResetPswdNetCallback(ResetPswdActivity resetPswdActivity, String realname, String identity, String phone) {
        this.resetPswdActivity=resetPswdActivity;
        this.realname=realname;
        this.identity=identity;
        this.phone=phone;
    }
    @Override
    public Object doInBackground(int requestCode, Object... params) {
        LoadingDialogHelper.getInstance().dialogLoading(resetPswdActivity.context,resetPswdActivity.getString(R.string.waiting));
        return WalletClient.sendResetPswdCode(CurrentUser.getUserId(),BaseActivity.rongCloudToken,realname, identity, phone.trim());

    }

    @Override
    public void onPostExecute(int requestCode, Object o) {
        // Once the activity is finishing, nothing else runs, including closing the loading dialog.
        if (resetPswdActivity.context.isFinishing()) {
            return;
        }
        LoadingDialogHelper.getInstance().dialogCloseLoading(resetPswdActivity.context);

        CodeModel sendCodeModel=(CodeModel) o;
        // A null result means no response, reported with net_error_l.
        if(sendCodeModel==null){
            ToastUtil.showToast(resetPswdActivity.context,resetPswdActivity.getString(R.string.net_error_l));
            return;
        }

        if(sendCodeModel.isSuccess()){
            resetPswdActivity.serialId=sendCodeModel.mobileToken;
//                        倒计时
            resetPswdActivity.mc =resetPswdActivity. new  MyCount(60000L,1000L);
            resetPswdActivity.mc.start();
            // Set only after the token is stored and the countdown has started.
            resetPswdActivity.hasReqVerCode =true;
//                        提示toast验证码已发送
            ToastUtil.showToast(resetPswdActivity,resetPswdActivity.getString(R.string.verify_code_suss));
        }else{
            ToastUtil.showToast(resetPswdActivity,sendCodeModel.respmsg);
        }
    }
}
