package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IMKit's IMCenter (not served): sends through the on-device
 * RongIMClient, passing each message sent or received to the app's interceptor.
 */
public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private MessageInterceptor interceptor;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        if (interceptor != null) {
            interceptor.interceptOnSentMessage(message);
        }
    }

    /** A message from the other side of a conversation: stored unread, unless the app's interceptor takes it. */
    public void receiveMessage(Message message, String senderUserId) {
        if (interceptor != null && interceptor.interceptReceivedMessage(message, 0, false, false)) {
            return;
        }
        RongIMClient.getInstance().receive(message, senderUserId);
    }
}
