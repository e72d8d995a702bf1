package com.sydatra.ssclub.bean;

import io.rong.imlib.model.Message;

/** An IM message that has come in, as event 10086 carries it to the screens. */
public class MessageRefreshMsg {
    private final Message message;

    public MessageRefreshMsg(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
