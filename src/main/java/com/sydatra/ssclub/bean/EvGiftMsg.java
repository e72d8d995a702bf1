package com.sydatra.ssclub.bean;

/** The payload of a gift or diamond event: its tag says what happened. */
public class EvGiftMsg {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
