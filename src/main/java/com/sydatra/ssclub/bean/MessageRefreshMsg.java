package com.sydatra.ssclub.bean;

import io.rong.imlib.model.Message;

/** An IM message that arrived (event 10086): the screens refresh their unread counts. */
public class MessageRefreshMsg {
    private final Message message;

    public MessageRefreshMsg(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
