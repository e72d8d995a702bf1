package com.sydatra.ssclub.im.message;

import io.rong.imlib.model.MessageContent;

/**
 * A red packet sent in a chat: its greeting, the backend's packet id, the play type the receiver
 * answers with (4 photo, 3 video, 2 voice) and the sender's nick.
 */
public class RedPackMessage extends MessageContent {
    private String targetId;
    private String content;
    private String dataId;
    private int playType;
    private String senderNick;

    public static RedPackMessage obtain(String targetId, String content, String dataId, int playType, String senderNick) {
        RedPackMessage message = new RedPackMessage();
        message.targetId = targetId;
        message.content = content;
        message.dataId = dataId;
        message.playType = playType;
        message.senderNick = senderNick;
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getDataId() {
        return dataId;
    }

    public int getPlayType() {
        return playType;
    }
}
