/*
 * OkGo string callback that dismisses an optional loading dialog, then parses the body into
 * CommonMsgBean to read its success flag and msg. Only a body whose flag is true reaches the
 * subclass's dealdata, passed as the unparsed string. A false flag toasts msg, an unparseable body
 * toasts a generic retry message, and a network error toasts a network retry message.
 */
package com.td.erp.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.td.erp.model.CommonMsgBean;
import com.vondear.rxtool.view.RxToast;

public abstract class NetProStringCallback extends StringCallback {
    private Dialog loadingDialog;
    private Context ctx;

    public NetProStringCallback(Context ctx, Dialog loadingDialog) {
        this.ctx = ctx;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        Log.i("sss", "onSuccess: "+response.body());

            // JsonUtils returns null on a parse failure, which leads to the else branch below.
            CommonMsgBean data = JsonUtils.parseObject(response.body(), CommonMsgBean.class);
            if (data != null){
                if (data.success){
                    // dealdata gets the whole body and must parse its own fields.
                    dealdata(response.body());
                }else {
                    RxToast.normal(data.msg);
                }
            }else {
                RxToast.normal("数据异常，请重试");
            }


    }

    @Override
    public void onError(Response<String> response) {
        // Network errors never reach dealdata; the user only sees the toast.
        super.onError(response);
        if (loadingDialog != null)
            loadingDialog.dismiss();
        RxToast.normal("网络异常，请重试");
    }

    protected abstract void dealdata(String data);
}
