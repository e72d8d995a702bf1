/*
 * All state lives in this process's memory, keyed by conversation type name plus target id, and
 * callbacks run synchronously on the caller's thread, whereas RongCloud's client delivers through
 * its servers.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's client (the SDK and its server are not served): no network; the
 * conversations, their messages and unread counts are kept on the device, in this process. What
 * is sent is stored in its conversation; what arrives (receive) is stored, counted unread and told
 * to the listeners.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Hears each message that arrives. */
    public interface OnReceiveMessageListener {
        void onReceived(Message message);
    }

    public synchronized void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public synchronized void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    public enum ErrorCode {
        PARAMETER_ERROR("parameter error"), NOT_CONNECTED("not connected");

        public final String msg;

        ErrorCode(String msg) {
            this.msg = msg;
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    public synchronized void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** Stores the message in its conversation as sent by the current user. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // Sending only stores the message, so onAttached and onSuccess both fire before this
        // returns; pushContent and pushData are ignored, whereas RongCloud uses them for an
        // offline receiver's push notification.
        if (message.getTargetId() == null || message.getContent() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        store(message, getCurrentUserId());
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    /** Stores a message that arrived from the conversation's other side, unread. */
    public synchronized void receive(Message message, String senderUserId) {
        store(message, senderUserId);
        unread.merge(key(message.getConversationType(), message.getTargetId()), 1, Integer::sum);
        for (OnReceiveMessageListener listener : new ArrayList<>(receiveListeners)) {
            listener.onReceived(message);
        }
    }

    private synchronized void store(Message message, String senderUserId) {
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        message.setSenderUserId(senderUserId);
        message.setSentTime(System.currentTimeMillis());
        conversations.computeIfAbsent(key(message.getConversationType(), message.getTargetId()), k -> new ArrayList<>()).add(message);
    }

    /** The conversation's messages, newest first, before the message oldestId (-1: the newest). */
    public synchronized List<Message> history(Conversation.ConversationType type, String targetId, int oldestId, int count) {
        List<Message> all = conversations.getOrDefault(key(type, targetId), new ArrayList<>());
        List<Message> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            if (oldestId < 0 || all.get(i).getMessageId() < oldestId) {
                page.add(all.get(i));
            }
        }
        return page;
    }

    /** The conversations of those types, the latest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (Conversation.ConversationType type : types) {
                for (Map.Entry<String, List<Message>> entry : conversations.entrySet()) {
                    List<Message> messages = entry.getValue();
                    Message latest = messages.get(messages.size() - 1);
                    if (latest.getConversationType() == type) {
                        list.add(new Conversation(type, latest.getTargetId(), latest, unreadCount(type, latest.getTargetId())));
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLatestMessage().getSentTime(), a.getLatestMessage().getSentTime()));
        callback.onSuccess(list);
    }

    public synchronized int unreadCount(Conversation.ConversationType type, String targetId) {
        return unread.getOrDefault(key(type, targetId), 0);
    }

    public synchronized int unreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Map.Entry<String, Integer> entry : unread.entrySet()) {
            for (Conversation.ConversationType type : types) {
                if (entry.getKey().startsWith(type.getName() + ":")) {
                    count += entry.getValue();
                }
            }
        }
        return count;
    }

    public synchronized void clearUnread(Conversation.ConversationType type, String targetId) {
        unread.remove(key(type, targetId));
    }

    /** Logging out leaves the device's conversations to the next user of the same id. */
    public synchronized void logout() {
        currentUserId = null;
    }

    /**
     * Typing status is dropped here; RongCloud's client sends it to the other side.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (List<Message> messages : conversations.values()) {
                for (Message message : messages) {
                    if (message.getMessageId() == messageId) {
                        message.setExtra(extra);
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                        return;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
        }
    }
}
