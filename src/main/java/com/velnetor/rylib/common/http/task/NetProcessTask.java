package com.velnetor.rylib.common.http.task;

import android.app.Activity;

import com.velnetor.rylib.common.http.callback.INetCallbackImpl;

/**
 * One network job for an activity: run (on a worker thread, see ThreadUtil.execute) calls the
 * callback's doInBackground, then posts its result to the callback's onPostExecute on the UI
 * thread.
 */
public class NetProcessTask implements Runnable {
    private final Activity activity;
    private final INetCallbackImpl callback;
    private final Object[] params;

    /**
     * @param params passed on to doInBackground; may be null
     */
    public NetProcessTask(Activity activity, INetCallbackImpl callback, Object[] params) {
        this.activity = activity;
        this.callback = callback;
        this.params = params == null ? new Object[0] : params;
    }

    @Override
    public void run() {
        final Object result = callback.doInBackground(0, params);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onPostExecute(0, result);
            }
        });
    }
}
