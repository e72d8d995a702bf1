package com.sydatra.ssclub.eventmessage;

/** A red packet in a chat was tapped: its play type (2 voice, 3 video, 4 photo) and id. */
public class CrazyAdventureEvent {
    public int type;
    public String redId;

    public CrazyAdventureEvent(int type, String redId) {
        this.type = type;
        this.redId = redId;
    }
}
