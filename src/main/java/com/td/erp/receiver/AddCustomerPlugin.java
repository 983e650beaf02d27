/*
 * Adds a chat-extension plugin that asks the presenter to add the conversation's target to a
 * company and reports the reply as a toast. obtainTitle creates the presenter and registers this
 * object as its view, so onClick depends on obtainTitle having run first. The presenter's answer
 * comes back through onSuccess.
 */
package com.td.erp.receiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.td.erp.R;
import com.td.erp.base.BaseView;
import com.td.erp.bean.BaseBean;
import com.td.erp.presenter.MainHomePresenter;
import com.vondear.rxtool.view.RxToast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 添加客户
 */

public class AddCustomerPlugin implements IPluginModule,BaseView {
    /**
     * Null until obtainTitle runs, because it is only assigned there and not at construction.
     */
    MainHomePresenter mainHomePresenter;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.hezuowoshou);
    }

    @Override
    public String obtainTitle(Context context) {
        mainHomePresenter = new MainHomePresenter();
        mainHomePresenter.setView(this);
        return "添加客户";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Sends the current conversation's target id with a fixed first argument of 1; the reply
        // is handled in onSuccess.
        mainHomePresenter.addCustomerToCompany(1,extension.getTargetId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSuccess(Object o) {
        // Results that are not a BaseBean are ignored; code 200 shows the fixed success toast, and
        // any other code shows the server's message.
        if (o instanceof BaseBean){
            BaseBean baseBean = (BaseBean) o;
            if (baseBean.getCode() == 200){
                RxToast.showToast("邀请成功");
            }else {
                RxToast.showToast(baseBean.getMsg());
            }
        }

    }

    @Override
    public void onFail(String msg) {

    }
}
