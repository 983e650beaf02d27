package com.velnetor.rylib.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.velnetor.rylib.R;

/**
 * The one loading dialog of the wallet screens. Both calls may come from any thread (the screens
 * open it from doInBackground); the work is posted to the UI thread, in call order.
 */
public class LoadingDialogHelper {
    private static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    private Dialog loading;
    private Context owner;

    public static LoadingDialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the loading dialog with the text over the given activity, replacing any open one.
     */
    public void dialogLoading(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                close();
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout._rylib_dialog_loading);
                ((TextView) dialog.findViewById(R.id.rp_tv_loading)).setText(text);
                dialog.setCancelable(false);
                dialog.show();
                loading = dialog;
                owner = context;
            }
        });
    }

    /**
     * Closes the loading dialog if it was opened over the given activity.
     */
    public void dialogCloseLoading(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (owner == context) {
                    close();
                }
            }
        });
    }

    private void close() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
        owner = null;
    }
}
