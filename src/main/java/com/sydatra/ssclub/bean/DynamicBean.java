/*
 * Every field is a String, int or long, so a whole entry serializes with Java serialization. Each
 * private field has a getter; isTop and definition are public and read or written directly. isGet,
 * coinNum, action, laudCount and isEnroll also have setters, so a held entry can change those in
 * place. A diary tip fills only a few of the fields.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;

/** A diary entry as the backend sends it, with its writer; also a diary tip (content, label). */
public class DynamicBean implements Serializable {
    /**
     * The id has a getter only, so an entry keeps its id however the other fields change.
     */
    private String id;
    /** 2: set at the top of the list. */
    public int isTop;
    /** The writer's S/M definition. */
    public String definition;
    private int isGet;
    private int redState;
    private String packetId;
    private int isOnline;
    private int isMe;
    private String myType;
    private String likeType;
    private String makeFiendSkill;
    private String cardSite;
    private String activityTime;
    private String cardImg;
    /**
     * image1IsMe to image4IsMe are four separate ints, as image1 to image4 are four separate
     * strings; there is no list, so code handles each slot by its number.
     */
    private int image1IsMe;
    private int image2IsMe;
    private int image3IsMe;
    private int image4IsMe;
    private String site;
    private String userId;
    private String nick;
    private String headImage;
    private int sex;
    private int age;
    private int scoreLv;
    private int isAuth2;
    private String content;
    private String label;
    /** A diary tip's tags (comma list), or a voice's bucket. */
    private String voiceBucket;
    /** A diary tip's cover image. */
    private String image;
    private String otherInfo;
    private String cardVoice;
    /**
     * cardVoiceTime is text, while the hall's voice length, multimediaTime, is an int; a caller
     * turns the text into a number itself.
     */
    private String cardVoiceTime;
    private int trendsType;
    private int multimediaType;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String video;
    /**
     * A long, so values beyond the int range of about 2.1 billion keep their full value.
     */
    private long createTime;
    private int commentNum;
    private int coinNum;
    private int price;
    /** The diary hall's: the reader's like (1), likes, the reader's sign-up (1), voice and its seconds, the writer's VIP. */
    private int action;
    /**
     * setAction and setLaudCount each write one field only; a change to the reader's like does not
     * adjust the count, so a caller updates both.
     */
    private int laudCount;
    private int isEnroll;
    private String voice;
    private int multimediaTime;
    private int vipState;
    private int vipLv;
    /** The two users of a talk (the old diary tab's bubbles). */
    private String headImage1;
    private String headImage2;

    public String getId() {
        return id;
    }

    public int getIsGet() {
        return isGet;
    }

    /**
     * Only writes the flag; redState and packetId stay as sent.
     */
    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public int getRedState() {
        return redState;
    }

    public String getPacketId() {
        return packetId;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsMe() {
        return isMe;
    }

    public String getMyType() {
        return myType;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public String getCardSite() {
        return cardSite;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getCardImg() {
        return cardImg;
    }

    public int getImage1IsMe() {
        return image1IsMe;
    }

    public int getImage2IsMe() {
        return image2IsMe;
    }

    public int getImage3IsMe() {
        return image3IsMe;
    }

    public int getImage4IsMe() {
        return image4IsMe;
    }

    public String getSite() {
        return site;
    }
    public String getUserId() {
        return userId;
    }
    public String getNick() {
        return nick;
    }
    public String getHeadImage() {
        return headImage;
    }
    public int getSex() {
        return sex;
    }
    public int getAge() {
        return age;
    }
    public int getScoreLv() {
        return scoreLv;
    }
    public int getIsAuth2() {
        return isAuth2;
    }
    public String getContent() {
        return content;
    }
    public String getLabel() {
        return label;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public String getImage() {
        return image;
    }
    public String getOtherInfo() {
        return otherInfo;
    }
    public String getCardVoice() {
        return cardVoice;
    }
    public String getCardVoiceTime() {
        return cardVoiceTime;
    }
    public int getTrendsType() {
        return trendsType;
    }
    public int getMultimediaType() {
        return multimediaType;
    }
    public String getImage1() {
        return image1;
    }
    public String getImage2() {
        return image2;
    }
    public String getImage3() {
        return image3;
    }
    public String getImage4() {
        return image4;
    }
    public String getVideo() {
        return video;
    }
    public long getCreateTime() {
        return createTime;
    }
    public int getCommentNum() {
        return commentNum;
    }
    public int getCoinNum() {
        return coinNum;
    }
    /**
     * Replaces the count outright rather than adding to it, so a caller passes the new total, for
     * example 5 after one more coin on 4.
     */
    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }
    public int getPrice() {
        return price;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    public String getVoice() {
        return voice;
    }

    public int getMultimediaTime() {
        return multimediaTime;
    }

    public int getVipState() {
        return vipState;
    }

    public int getVipLv() {
        return vipLv;
    }

    public String getHeadImage1() {
        return headImage1;
    }

    public String getHeadImage2() {
        return headImage2;
    }
}
