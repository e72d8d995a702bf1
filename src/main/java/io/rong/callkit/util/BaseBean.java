/*
 * A plain holder with no logic or checks: values go in through setters, and every int field is 0
 * until set. Of the user fields, only the two call prices have getters; nick, userheads, userId,
 * sex, vipState and experience have setters only.
 */
package io.rong.callkit.util;

/**
 * An item of the call screen's lists: a gift (name, image, price in diamonds, state 1 for VIP
 * gifts) or a diamond package (diamonds, the diamonds given on top, price in cents).
 */
public class BaseBean {
    private String id;
    private String name;
    private String giftImage;
    /**
     * For a gift this is a count of diamonds; for a diamond package it is cents, so 600 means 6.00
     * in the currency's main unit.
     */
    private int price;
    private int diamondNum;
    /**
     * Added to diamondNum: a package with diamondNum 100 and giveNum 10 yields 110 diamonds.
     */
    private int giveNum;
    /**
     * Compared with 1 to mark a gift as VIP-only; other values need no VIP.
     */
    private int state;
    private String image;
    private String nick;
    private String userheads;
    private String userId;
    private int sex;
    private int vipState;
    private int experience;
    /**
     * Read back through getVoiceCallPrice; the shown code sets no unit for it.
     */
    private int voiceCallPrice;
    private int videoCallPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getVoiceCallPrice() {
        return voiceCallPrice;
    }

    public void setVoiceCallPrice(int voiceCallPrice) {
        this.voiceCallPrice = voiceCallPrice;
    }

    public int getVideoCallPrice() {
        return videoCallPrice;
    }

    public void setVideoCallPrice(int videoCallPrice) {
        this.videoCallPrice = videoCallPrice;
    }

    public String getName() {
        return name;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getPrice() {
        return price;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public int getState() {
        return state;
    }
}
