package com.sydatra.ssclub.eventmessage;

/** An app-wide event on EventBus: its tag says what happened, its message carries the data. */
public class MessageEvent {
    private final Object eventMsg;
    private final int tagid;

    public MessageEvent(Object eventMsg, int tagid) {
        this.eventMsg = eventMsg;
        this.tagid = tagid;
    }

    public Object getEventMsg() {
        return eventMsg;
    }

    public int getTagid() {
        return tagid;
    }
}
