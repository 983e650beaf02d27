/*
 * Lets the user set a payment password for the real name and ID number the screen was started
 * with. inentWithUserInfo puts those two values in the Intent, and submitPswd reads them back when
 * the submit button is pressed. Two numeric password fields must be non-empty and equal. Only then
 * does submitPswd run WalletClient.setPassword on a NetProcessTask, which shows a loading dialog
 * in doInBackground and closes it in onPostExecute. On success a toast is shown and the screen
 * closes; otherwise it stays open so the user can try again.
 */
package com.velnetor.rylib.rp.ui;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.Button;

import com.velnetor.rylib.R;
import com.velnetor.rylib.c.LoadingDialogHelper;
import com.velnetor.rylib.common.http.callback.INetCallbackImpl;
import com.velnetor.rylib.common.http.task.NetProcessTask;
import com.velnetor.rylib.common.util.KeyboardUtil;
import com.velnetor.rylib.common.util.ThreadUtil;
import com.velnetor.rylib.common.util.ToastUtil;
import com.velnetor.rylib.rp.extend.CurrentUser;
import com.velnetor.rylib.rp.http.WalletClient;
import com.velnetor.rylib.rp.http.model.BaseModel;
import com.velnetor.rylib.rp.widget.ActionBarView;
import com.velnetor.rylib.rp.widget.FloatingLabelTextView;

/**
 * Sets the payment password of the user whose real name and ID number it is started with. The
 * password is typed twice and sent to the wallet server when both entries match.
 */
public class SettingPswdActivity extends BaseActivity {

    private FloatingLabelTextView mFtv_pswd;
    private FloatingLabelTextView mFtv_pswd_again;
    private Button mBtn_submit;

    /**
     * Opens the screen for the checked name and ID number.
     */
    public static void inentWithUserInfo(Context context, String realName, String identityNo) {
        // The keys "realName" and "identityNo" must match the ones submitPswd reads. If they
        // differ, the request goes out with null values.
        Intent intent = new Intent(context, SettingPswdActivity.class);
        intent.putExtra("realName", realName);
        intent.putExtra("identityNo", identityNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout._activity_setting_pswd;
    }

    @Override
    public void initView() {
        actionBarView = (ActionBarView) findViewById(R.id.actionbar);
        mFtv_pswd = (FloatingLabelTextView) findViewById(R.id.ftv_pswd);
        mFtv_pswd_again = (FloatingLabelTextView) findViewById(R.id.ftv_pswd_again);
        mBtn_submit = (Button) findViewById(R.id.btn_submit);
        // Both fields take digits only and mask them.
        mFtv_pswd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mFtv_pswd_again.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public void initListener() {
        // Both listeners are this activity, and onClick(int) tells them apart by view id. The back
        // icon's id is iv_back, which comes from ActionBarView.
        actionBarView.getIvBack().setOnClickListener(this);
        mBtn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_submit) {
            submitPswd();
        }
    }

    private void submitPswd() {
        KeyboardUtil.hideKeyboard(this);
        final String pswd = mFtv_pswd.getText().toString();
        // Only the first field is checked for emptiness. If it is filled and the second is empty,
        // the mismatch check below rejects the pair.
        if (pswd.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.rp_pswd_empty));
            return;
        }
        // Comparison is exact: "123456" against "12345" shows the not-same toast, and no request
        // is made.
        if (!pswd.equals(mFtv_pswd_again.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.rp_pswd_not_same));
            return;
        }
        // These are null if the activity was started without inentWithUserInfo.
        final String realName = getIntent().getStringExtra("realName");
        final String identityNo = getIntent().getStringExtra("identityNo");
        ThreadUtil.execute(new NetProcessTask(this, new INetCallbackImpl() {
            @Override
            public Object doInBackground(int requestCode, Object... params) {
                // The loading dialog is opened before the blocking server call, and onPostExecute
                // closes it.
                LoadingDialogHelper.getInstance().dialogLoading(context, getString(R.string.waiting));
                return WalletClient.setPassword(CurrentUser.getUserId(),
                        BaseActivity.rongCloudToken, realName, identityNo, pswd);
            }

            @Override
            public void onPostExecute(int requestCode, Object o) {
                // If the activity is already closing, no dialog is closed and no toast is shown.
                if (context.isFinishing()) {
                    return;
                }
                LoadingDialogHelper.getInstance().dialogCloseLoading(context);
                BaseModel obj = (BaseModel) o;
                // A null result takes the generic network-error path. A non-null result that is
                // not a success shows the server's own respmsg instead.
                if (obj == null) {
                    ToastUtil.showToast(context, getString(R.string.net_error_h));
                } else if (obj.isSuccess()) {
                    ToastUtil.showToast(context, getString(R.string.rp_pswd_set));
                    // The screen finishes only on success.
                    finish();
                } else {
                    ToastUtil.showToast(context, obj.respmsg);
                }
            }
        }, null));
    }
}
