package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's Message: one message of a conversation, kept on the device by
 * RongIMClient.
 */
public class Message {
    /**
     * Only these fields are kept here; RongIMLib's Message also has the message direction, the
     * object name and the sent and received status.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private String senderUserId;
    private long sentTime;
    private String uId;
    private int messageId;
    private String extra;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getUId() {
        return uId;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getExtra() {
        return extra;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
