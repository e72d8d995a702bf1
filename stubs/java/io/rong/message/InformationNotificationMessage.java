package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's InformationNotificationMessage: a grey notice line in a conversation. */
public class InformationNotificationMessage extends MessageContent {
    private final String message;

    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
