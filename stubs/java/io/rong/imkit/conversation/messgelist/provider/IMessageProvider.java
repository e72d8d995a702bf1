package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMKit's IMessageProvider (not served): what a message of one type shows
 * in the conversation, and what tapping it does.
 */
public interface IMessageProvider {
    boolean isMessageViewType(MessageContent content);

    Spannable getSummarySpannable(Context context, MessageContent content);

    void onItemClick(Context context, Message message);
}
