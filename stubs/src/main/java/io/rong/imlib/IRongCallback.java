/*
 * Stand-in for the RongCloud IM SDK (a cloud service that can't be had here). Keeps the send
 * callbacks the app passes to sendMessage.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Callbacks of sending a message.
 */
public interface IRongCallback {

    /**
     * Told when the message is stored (onAttached) and then when it is sent or failed.
     */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /**
     * The send callback of media messages; the stand-in has no upload, so onProgress and
     * onCanceled are never called.
     */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
