/*
 * OkGo string callback for paged list loads. On success it dismisses the optional loading dialog,
 * tells the adapter the load-more page finished, then hands the raw body to the subclass's
 * dealdata; on error it marks load-more as failed and dismisses the dialog. Unlike
 * NetProStringCallback, it checks no success flag in the body.
 */
package com.td.erp.utils;

import android.app.Dialog;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public abstract class NetProMoreStringCallback extends StringCallback {
    private Dialog loadingDialog;
    private Context ctx;
    private BaseQuickAdapter adapter;

    /**
     * The dialog and adapter may each be null; ctx is stored but not read in this class.
     */
    public NetProMoreStringCallback(Context ctx, Dialog loadingDialog, BaseQuickAdapter adapter) {
        this.ctx = ctx;
        this.loadingDialog = loadingDialog;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (adapter != null) {
            // Runs before dealdata, so subclass code that appends data runs after the load-more
            // state has been reset.
            adapter.loadMoreComplete();
        }
        dealdata(response.body());
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (adapter != null) {
            adapter.loadMoreFail();
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    protected abstract void dealdata(String data);
}
