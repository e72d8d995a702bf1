package com.sydatra.ssclub.im.message;

import io.rong.imlib.model.MessageContent;

/**
 * The answer to a red packet's adventure: the media (voice, video or photo, with its length) the
 * receiver made for packet packetsId, for its sender to judge.
 */
public class CrazyAdventureMessage extends MessageContent {
    private String targetId;
    private String packetsId;
    private int mediaType;
    private String otherNick;
    private String selfNick;
    private String mediaId;
    private String path;
    private int duration;

    public static CrazyAdventureMessage obtain(String targetId, String packetsId, int mediaType, String otherNick,
                                               String selfNick, String mediaId, String path, int duration) {
        CrazyAdventureMessage message = new CrazyAdventureMessage();
        message.targetId = targetId;
        message.packetsId = packetsId;
        message.mediaType = mediaType;
        message.otherNick = otherNick;
        message.selfNick = selfNick;
        message.mediaId = mediaId;
        message.path = path;
        message.duration = duration;
        return message;
    }

    public String getPacketsId() {
        return packetsId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getSelfNick() {
        return selfNick;
    }

    public String getMediaId() {
        return mediaId;
    }
}
