package com.sydatra.ssclub.eventmessage;

/** The packet's sender judged the adventure media of message messageId: isAgree 1 passes it. */
public class CrazyAdventureModifyStatusEvent {
    public int type;
    public int isAgree;
    public int messageId;
    public String packetId;
    public String mediaId;
}
