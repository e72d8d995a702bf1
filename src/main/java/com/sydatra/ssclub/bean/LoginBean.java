/*
 * Maps one user object from the backend, in a shape reused for several nested parts. appUser,
 * userDesc, enrollUserCode, redPackets, userQrCode and xingGetTrendsVO are themselves LoginBeans,
 * so a reply is a tree of the same type and each node fills only the fields its part carries. Most
 * fields are private with getters; a few are public, and a handful have setters so screens can
 * change them after loading. Absent ints read as 0 and absent strings or lists as null, so callers
 * check before use.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user as the backend sends it: the login reply and the other user's profile. Its parts
 * (appUser, userDesc) have the same shape, each filling the fields it holds.
 */
public class LoginBean implements Serializable {
    /** The pair's SM points (the other user's profile in a chat). */
    public int integral;
    /** The id of the S in a paired relation; empty when the two are not paired. */
    public String sid;
    /**
     * Declared as ArrayList rather than List, and TaskBean is Serializable, so the task list can
     * travel with the object when it is serialized.
     */
    public ArrayList<TaskBean> relationTasks;
    /** The userDesc part: the S/M definition and the questionnaire's answers. */
    public String definition;
    public String circleTime;
    public String concern;
    public String degree;
    /** The appUser part: the job. */
    public String job;
    /**
     * Nested user of the same type; the outer object and this part are read with the same getters,
     * so a caller must know which level holds the field it wants.
     */
    private LoginBean appUser;
    private String phoneNum;
    private int send;
    private int vipState;
    private int vipLv;
    private List<UserVideo> userVideos;
    private LoginBean userDesc;
    private String id;
    private String token;
    private String nick;
    private String userheads;
    private String bgImg;
    /**
     * Int fields default to 0 when the reply leaves them out, so 0 can mean either an unset value
     * or a real zero.
     */
    private int sex;
    private int age;
    private String province;
    private String city;
    private String constellation;
    private String label;
    private String bodyHeight;
    private String bodyWeight;
    private String education;
    private List<BaseBean> list;
    private int registerPay;
    private String oneSend;
    /**
     * Order and payment fields; all are strings kept as received, including timeStamp, so they can
     * be passed on without conversion.
     */
    private String orderNo;
    private String orderInfo;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String paySign;
    private int authWechat;
    private int hasAttention;
    private String name;
    private String carBrandImg;
    /**
     * Per-user flag read through getIsOnline; separate from Global.isOnline, which reads the
     * global config's own value.
     */
    private int isOnline;
    private String authVideoUrl;
    private List<DynamicBean> trends;
    private String latitude;
    private String longitude;
    private String createTime;
    private String userId;
    private int isEnroll;
    /**
     * Another nested LoginBean; getEnrollUserCode returns it as is, null when the reply has none.
     */
    private LoginBean enrollUserCode;
    private String makeFiendSkill;
    private String img;
    private String myType;
    private String likeType;
    private String activityTime;
    private String site;
    private String voice;
    private int voiceTime;
    private LoginBean redPackets;
    private int diamondNum;
    private int experience;
    private String wechatNum;
    private String cityCode;
    private int authRealPhoto;
    private int authVideo;
    private LoginBean userQrCode;
    private int price;
    private LoginBean xingGetTrendsVO;
    private String cardVoiceTime;
    private List<Albums> albums;
    private int isPay;
    private int distance;
    /**
     * The only long field; the other counts and flags are ints.
     */
    private long onlineTime;
    private String freeWatchWechat;
    private int authVoice;
    private String cardId;
    private String hobby;
    /** The car check (0 checking, 1 passed, 2 refused, 3 none) and whether its fee is paid. */
    private int authCar;
    /**
     * 0 until the backend or setIsCarPay sets it; unlike authCar, which has no setter, this one
     * can be changed locally.
     */
    private int isCarPay;
    private String signature;
    /** The card's other words (its card step's 其他留言). */
    private String otherInfo;

    public int getAuthCar() {
        return authCar;
    }

    public int getIsCarPay() {
        return isCarPay;
    }

    public void setIsCarPay(int isCarPay) {
        this.isCarPay = isCarPay;
    }

    public LoginBean getAppUser() {
        return appUser;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getSend() {
        return send;
    }

    public int getVipState() {
        return vipState;
    }

    public int getVipLv() {
        return vipLv;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show through every
     * holder of this object.
     */
    public List<UserVideo> getUserVideos() {
        return userVideos;
    }

    /**
     * Replaces the list reference; the same list object is then shared with whoever passed it.
     */
    public void setList(List<BaseBean> list) {
        this.list = list;
    }

    public void setAppUser(LoginBean appUser) {
        this.appUser = appUser;
    }

    /** A page of items, such as the gift list. */
    public List<BaseBean> getList() {
        return list;
    }

    public LoginBean getUserDesc() {
        return userDesc;
    }

    /**
     * One of the few setters, so a token can be written onto a loaded user; getToken then returns
     * the new value.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public int getRegisterPay() {
        return registerPay;
    }

    public String getOneSend() {
        return oneSend;
    }

    public void setOneSend(String oneSend) {
        this.oneSend = oneSend;
    }

    /**
     * send and oneSend both have setters, so they can be updated after the user loads without a
     * new reply.
     */
    public void setSend(int send) {
        this.send = send;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getLabel() {
        return label;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getEducation() {
        return education;
    }

    public String getOrderNo() {
        return orderNo;
    }
    public String getOrderInfo() {
        return orderInfo;
    }
    public String getPartnerId() {
        return partnerId;
    }
    public String getPrepayId() {
        return prepayId;
    }
    public String getNonceStr() {
        return nonceStr;
    }
    public String getTimeStamp() {
        return timeStamp;
    }
    public String getPaySign() {
        return paySign;
    }
    public int getAuthWechat() {
        return authWechat;
    }

    public int getHasAttention() {
        return hasAttention;
    }
    /**
     * Lets a screen change the follow flag locally; nothing in this class sends the value
     * anywhere.
     */
    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }
    public String getName() {
        return name;
    }
    public String getCarBrandImg() {
        return carBrandImg;
    }
    public int getIsOnline() {
        return isOnline;
    }
    public String getAuthVideoUrl() {
        return authVideoUrl;
    }
    public List<DynamicBean> getTrends() {
        return trends;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getUserId() {
        return userId;
    }
    public int getIsEnroll() {
        return isEnroll;
    }
    public LoginBean getEnrollUserCode() {
        return enrollUserCode;
    }
    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }
    public String getImg() {
        return img;
    }
    public String getMyType() {
        return myType;
    }
    public String getLikeType() {
        return likeType;
    }
    public String getActivityTime() {
        return activityTime;
    }
    public String getSite() {
        return site;
    }
    public String getVoice() {
        return voice;
    }
    public int getVoiceTime() {
        return voiceTime;
    }
    public LoginBean getRedPackets() {
        return redPackets;
    }
    public int getDiamondNum() {
        return diamondNum;
    }
    /**
     * Overwrites the diamond count locally; no range is checked, so a negative value is stored as
     * given.
     */
    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }
    public int getExperience() {
        return experience;
    }
    public String getWechatNum() {
        return wechatNum;
    }
    public String getCityCode() {
        return cityCode;
    }
    /**
     * cityCode is the only location field with a setter; province, city and the coordinates come
     * only from the backend.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public int getAuthRealPhoto() {
        return authRealPhoto;
    }
    public int getAuthVideo() {
        return authVideo;
    }
    public LoginBean getUserQrCode() {
        return userQrCode;
    }
    public int getPrice() {
        return price;
    }
    public LoginBean getXingGetTrendsVO() {
        return xingGetTrendsVO;
    }
    public String getCardVoiceTime() {
        return cardVoiceTime;
    }
    public List<Albums> getAlbums() {
        return albums;
    }
    public int getIsPay() {
        return isPay;
    }
    public int getDistance() {
        return distance;
    }
    public long getOnlineTime() {
        return onlineTime;
    }
    public String getFreeWatchWechat() {
        return freeWatchWechat;
    }
    public int getAuthVoice() {
        return authVoice;
    }
    public String getCardId() {
        return cardId;
    }
    public String getHobby() {
        return hobby;
    }
    public String getSignature() {
        return signature;
    }
    public String getOtherInfo() {
        return otherInfo;
    }

}
