/*
 * Collects the registration answers in one mutable object: screens set the fields they ask about,
 * one step at a time, and the finished object is sent as a whole. Nothing checks that earlier
 * steps ran, so any field a skipped step owns stays null, or 0 for sex, age and comeFrom. The
 * questionnaire fields bypass setters and are written directly.
 */
package com.sydatra.ssclub.bean;

/**
 * A registration as the screens fill it in step by step (RegisterBaseActivty.registerBean), sent
 * whole to register. The questionnaire's answers are public fields.
 */
public class RegisterBean {
    /**
     * Public and written directly, so no setter stands between a screen and these values; all are
     * strings, none checked.
     */
    public String degree;
    public String concern;
    public String circleTime;
    public String relationShip;
    public String ask;
    public String isPractice;
    public String definition;
    private String phoneNum;
    private String password;
    private String checkCode;
    private String nick;
    private String city;
    private String province;
    /**
     * The head image is described by three fields, userHeads plus headBucket and headKey, each set
     * separately; nothing ties them together, so each must be set for the same image.
     */
    private String userHeads;
    private String headBucket;
    private String headKey;
    private String name;
    private String cardNum;
    /**
     * The ID card image uses the same trio of image, bucket and key as the head image.
     */
    private String idCardImg;
    private String idCardImgBucket;
    private String idCardImgKey;
    private String wechatNum;
    private String qq;
    private String wechatState;
    /**
     * Text here, while DynamicModel keeps its mobile as an int.
     */
    private String mobile;
    private String sysNum;
    private String equipmentId;
    /**
     * sign is set like any other field; this class does not compute it.
     */
    private String sign;
    private String xiaoImg;
    private String hobby;
    private String signature;
    /**
     * myType, likeType, makeFiendSkill, activityTime and otherInfo have namesakes in LoginBean,
     * which has getters for them.
     */
    private String cardImg;
    private String myType;
    private String likeType;
    private String makeFiendSkill;
    private String activityTime;
    private String otherInfo;
    private String voice;
    /**
     * The voice length is kept as text, not a number.
     */
    private String voiceTime;
    /**
     * voiceBucket and voiceKey have setters but no getters, unlike voice and voiceTime, so they
     * can be filled in here but not read back through this class.
     */
    private String voiceBucket;
    private String voiceKey;
    /**
     * These three ints start at 0, so an unset sex, age or source cannot be told apart from a real
     * 0.
     */
    private int sex;
    private int age;
    private int comeFrom;

    /**
     * getPhoneNum and the other getters return the stored value as is; none supplies a default.
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUserHeads() {
        return userHeads;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }

    public String getHeadBucket() {
        return headBucket;
    }

    public void setHeadBucket(String headBucket) {
        this.headBucket = headBucket;
    }

    public String getHeadKey() {
        return headKey;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getIdCardImgBucket() {
        return idCardImgBucket;
    }

    public void setIdCardImgBucket(String idCardImgBucket) {
        this.idCardImgBucket = idCardImgBucket;
    }

    public String getIdCardImgKey() {
        return idCardImgKey;
    }

    public void setIdCardImgKey(String idCardImgKey) {
        this.idCardImgKey = idCardImgKey;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechatState() {
        return wechatState;
    }

    public void setWechatState(String wechatState) {
        this.wechatState = wechatState;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSysNum() {
        return sysNum;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Stores the value as given; no range is checked.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    /**
     * No check on the age either, so a negative or zero value is kept.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    /**
     * comeFrom is an int code; no set of allowed values is checked here.
     */
    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    /**
     * Takes the length as a string, so a number has to be converted before it is set.
     */
    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }
}
