package com.sydatra.ssclub.im;

import io.rong.imlib.model.MessageContent;

/** An IM notice that the main screen runs across its top (the marquee), such as a big gift sent. */
public class MyPPMessage extends MessageContent {
    private final String content;

    public MyPPMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
