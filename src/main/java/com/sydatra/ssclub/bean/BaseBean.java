/*
 * Has one field per key that any of these replies may hold, so each use reads only the few fields
 * its own reply fills. Every field but province has a getter; only real and province have setters.
 * An int or long field holds 0, and a String or list null, until it is given a value, so a caller
 * reads 0 or null for a key the reply left out. As a Serializable object its String, int and long
 * fields serialize with it, while real and video serialize only if their runtime list class does.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The backend's catch-all item: a user, a gift, a price, a config, a customer-service account.
 */
public class BaseBean implements Serializable {
    /**
     * The id has a getter only, so code outside the class cannot change an item's id.
     */
    private String id;
    /**
     * real and video are null when no value was given; getReal and getVideo return the stored list
     * itself, so a change a caller makes to it shows in this bean.
     */
    private List<String> real;
    private List<String> video;
    private String version;
    private int isUpdate;
    private String url;
    private int giveNum;
    private String province;
    private String vipBannerImg;
    private int bannerType;
    private String title;
    private String img;
    private String imgBucket;
    private String imgKey;
    private int noticeType;
    private String noticeUrl;
    private String sysUserName;
    private String updateTime;
    private int sayHelloSwitch;
    private String sayHelloContent;
    private int authState;
    private int day2Vip;
    private int monthVip;
    private String name;
    private String image;
    private String content;
    private String userId;
    private String nick;
    private String userheads;
    /** A user row's avatar, sex, age, city, VIP, auth badges, last online and visit times (ms). */
    private String headImage;
    private int sex;
    private int age;
    private String city;
    private int vipState;
    private int vipLv;
    private int authRealPhoto;
    private int authVideo;
    private long onlineTime;
    private long visitorTime;
    /** A diamond package's bonus diamonds. */
    private int price;
    private int otherTag;
    private int action;
    private int isOnline;
    private int isRegisterMoney;
    /** The first diary screen's title (mayunUserStrCall) and hint (mayunUserStrCallBack). */
    private String mayunUserStrCall;
    private String mayunUserStrCallBack;
    private int isRegisterPic;
    private int unlockChatPirice;
    private int lookWechatDia;
    private String popupWechat;
    private String popupContent;
    private int aliPayState;
    private int wechatPayState;
    private int newVipRed;
    private int state;
    private int isPopup;
    private int isAuthIdCard;
    /** The prices (cents), the diamonds each plan gives and its hint; the VIP days and pictures of the config. */
    private int halfMonthVip;
    private int quarterVip;
    private int svip;
    private int registerMoney;
    private int monthVipFreeDia;
    private int tyVipFreeDia;
    private int quarterVipFreeDia;
    private int vipDayNum1;
    private int vipDayNum2;
    private int vipDayNum3;
    private int activityGet;
    private String hint1;
    private String hint2;
    private String vipPrivilegeImg;
    private String regBgImg;
    private String regBgImgStr;
    private String inviteStr1;
    private String qiniuDomainName;
    private int diamondNum;
    private int sayHelloPrice;
    private int videoCallPrice;
    private int voiceCallPrice;
    private String useH5RegImg;
    private int activity2002Max;
    private int newRegisterRed;

    public String getId() {
        return id;
    }

    public List<String> getReal() {
        return real;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller reach this bean.
     */
    public void setReal(List<String> real) {
        this.real = real;
    }

    public List<String> getVideo() {
        return video;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the raw int; the bean maps no value to a meaning, so callers compare the number
     * themselves.
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public int getGiveNum() {
        return giveNum;
    }

    /**
     * province has this setter and no getter, so it can be filled in but not read back through
     * this class.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getVipBannerImg() {
        return vipBannerImg;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * img, imgBucket and imgKey are three separate strings with their own getters; the bean does
     * not join them into one address.
     */
    public String getImg() {
        return img;
    }

    public String getImgBucket() {
        return imgBucket;
    }

    public String getImgKey() {
        return imgKey;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getSayHelloSwitch() {
        return sayHelloSwitch;
    }

    public String getSayHelloContent() {
        return sayHelloContent;
    }

    public int getAuthState() {
        return authState;
    }

    public int getDay2Vip() {
        return day2Vip;
    }

    public int getMonthVip() {
        return monthVip;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    /**
     * userheads and headImage are separate avatar strings; each getter returns only its own field,
     * with no fallback to the other.
     */
    public String getUserheads() {
        return userheads;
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

    public String getCity() {
        return city;
    }

    public int getVipState() {
        return vipState;
    }

    public int getVipLv() {
        return vipLv;
    }

    public int getAuthRealPhoto() {
        return authRealPhoto;
    }

    public int getAuthVideo() {
        return authVideo;
    }

    /**
     * Returns a long, so a millisecond time past the int range of about 2.1 billion keeps its full
     * value.
     */
    public long getOnlineTime() {
        return onlineTime;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public int getPrice() {
        return price;
    }

    public int getOtherTag() {
        return otherTag;
    }

    public int getAction() {
        return action;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsRegisterMoney() {
        return isRegisterMoney;
    }

    public String getMayunUserStrCall() {
        return mayunUserStrCall;
    }

    public String getMayunUserStrCallBack() {
        return mayunUserStrCallBack;
    }

    public int getIsRegisterPic() {
        return isRegisterPic;
    }

    public int getIsAuthIdCard() {
        return isAuthIdCard;
    }

    /**
     * Cents, so a value of 3000 shows as 30.00 once divided by 100.
     */
    public int getHalfMonthVip() {
        return halfMonthVip;
    }

    public int getQuarterVip() {
        return quarterVip;
    }

    public int getSvip() {
        return svip;
    }

    public int getRegisterMoney() {
        return registerMoney;
    }

    public int getMonthVipFreeDia() {
        return monthVipFreeDia;
    }

    public int getTyVipFreeDia() {
        return tyVipFreeDia;
    }

    public int getQuarterVipFreeDia() {
        return quarterVipFreeDia;
    }

    /**
     * vipDayNum1 to vipDayNum3 are three separate ints; nothing in the bean ties one to a plan, so
     * callers pick each by its number.
     */
    public int getVipDayNum1() {
        return vipDayNum1;
    }

    public int getVipDayNum2() {
        return vipDayNum2;
    }

    public int getVipDayNum3() {
        return vipDayNum3;
    }

    public int getActivityGet() {
        return activityGet;
    }

    public String getHint1() {
        return hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public String getVipPrivilegeImg() {
        return vipPrivilegeImg;
    }

    public String getRegBgImg() {
        return regBgImg;
    }

    public String getRegBgImgStr() {
        return regBgImgStr;
    }

    public String getInviteStr1() {
        return inviteStr1;
    }

    public String getQiniuDomainName() {
        return qiniuDomainName;
    }

    public int getUnlockChatPirice() {
        return unlockChatPirice;
    }
    public int getLookWechatDia() {
        return lookWechatDia;
    }
    public String getPopupWechat() {
        return popupWechat;
    }
    public String getPopupContent() {
        return popupContent;
    }
    public int getAliPayState() {
        return aliPayState;
    }
    public int getWechatPayState() {
        return wechatPayState;
    }
    public int getNewVipRed() {
        return newVipRed;
    }
    public int getState() {
        return state;
    }
    public int getIsPopup() {
        return isPopup;
    }

    public int getDiamondNum() {
        return diamondNum;
    }
    public int getSayHelloPrice() {
        return sayHelloPrice;
    }
    public int getVideoCallPrice() {
        return videoCallPrice;
    }
    public int getVoiceCallPrice() {
        return voiceCallPrice;
    }
    public String getUseH5RegImg() {
        return useH5RegImg;
    }
    public int getActivity2002Max() {
        return activity2002Max;
    }
    public int getNewRegisterRed() {
        return newRegisterRed;
    }
}
