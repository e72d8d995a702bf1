package io.rong.imkit;

import io.rong.imlib.model.Message;

/** Stand-in for RongCloud IMKit's MessageInterceptor: the app's look at each message sent and received. */
public interface MessageInterceptor {
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);
}
