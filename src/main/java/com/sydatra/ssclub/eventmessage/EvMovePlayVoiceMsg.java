package com.sydatra.ssclub.eventmessage;

/** The floating voice button being dragged (tag 3) or let go (tag 2), at the height yValue on the screen. */
public class EvMovePlayVoiceMsg {
    private final int tag;
    private final float yValue;

    public EvMovePlayVoiceMsg(int tag, float yValue) {
        this.tag = tag;
        this.yValue = yValue;
    }

    public int getTag() {
        return tag;
    }

    public float getyValue() {
        return yValue;
    }
}
