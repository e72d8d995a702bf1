package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Stand-in for RongCloud IMLib's IRongCallback: the send callbacks. */
public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
