package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's ReadReceiptMessage: the receipt that messages up to a time were read. */
public class ReadReceiptMessage extends MessageContent {
    /**
     * RongIMLib's class also has getters for these values; here they are set but cannot be read
     * back.
     */
    private final long lastMessageSendTime;
    private String messageUId;
    private ReadReceiptType type;

    private ReadReceiptMessage(long lastMessageSendTime) {
        this.lastMessageSendTime = lastMessageSendTime;
    }

    public static ReadReceiptMessage obtain(long lastMessageSendTime) {
        return new ReadReceiptMessage(lastMessageSendTime);
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public void setType(ReadReceiptType type) {
        this.type = type;
    }

    public enum ReadReceiptType {
        SIMPLE_READ_RECEIPT;

        public static ReadReceiptType setValue(int value) {
            return SIMPLE_READ_RECEIPT;
        }
    }
}
