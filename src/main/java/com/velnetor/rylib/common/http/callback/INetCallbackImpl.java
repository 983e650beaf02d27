package com.velnetor.rylib.common.http.callback;

/**
 * The work of a NetProcessTask: doInBackground runs off the UI thread (the blocking call), and
 * its result is handed to onPostExecute on the UI thread.
 */
public abstract class INetCallbackImpl {

    public abstract Object doInBackground(int requestCode, Object... params);

    public abstract void onPostExecute(int requestCode, Object result);
}
