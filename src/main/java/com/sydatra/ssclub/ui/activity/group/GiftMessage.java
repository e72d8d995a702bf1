/*
 * Carries a chat gift as RongCloud message content: obtain fills all seven fields at once, and the
 * getters expose the image URL, gift name and sender nick.
 */
package com.sydatra.ssclub.ui.activity.group;

import io.rong.imlib.model.MessageContent;

/** A gift sent in a chat: the gift, its sender and its receiver. */
public class GiftMessage extends MessageContent {
    private String giftId;
    private String imgUrl;
    private String giftName;
    private String sendNick;
    private String sendHeader;
    private String receiveNick;
    private String extra;

    /**
     * Builds the message without checks; every argument is stored as given, null included.
     */
    public static GiftMessage obtain(String giftId, String imgUrl, String giftName, String sendNick, String sendHeader,
                                     String receiveNick, String extra) {
        GiftMessage message = new GiftMessage();
        message.giftId = giftId;
        message.imgUrl = imgUrl;
        message.giftName = giftName;
        message.sendNick = sendNick;
        message.sendHeader = sendHeader;
        message.receiveNick = receiveNick;
        message.extra = extra;
        return message;
    }

    /**
     * Returned as stored, so it is null if obtain was given null.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getSendNick() {
        return sendNick;
    }
}
