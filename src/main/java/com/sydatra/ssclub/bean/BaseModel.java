/*
 * Collects the fields of one request, which a screen fills through setters before sending;
 * BaseActivity.userModel starts one with the signed-in user's id, token and sign. The numeric
 * fields are boxed Integers, so each stays null, and so unset, until its setter runs, and the int
 * setters box their argument. Most fields have a setter only; a few have getters, and getPage and
 * getRows unbox theirs.
 */
package com.sydatra.ssclub.bean;

/**
 * A request to the backend: the fields a screen sets, sent as JSON (unset fields are left out) or
 * read one by one for the form requests.
 */
public class BaseModel {
    private String userId;
    /**
     * appUserId, city, password, sayHelloContent and many others below have setters only, so their
     * values leave the object only when it is written out whole.
     */
    private String appUserId;
    private String city;
    private String giftId;
    private String image;
    private String makeFiendSkill;
    private String password;
    private String targetId;
    /**
     * The one Integer field whose setter takes an Integer, so setPrice(null) clears it back to
     * unset.
     */
    private Integer price;
    private String packetId;
    private String otherId;
    private String sayHelloContent;
    /**
     * sortType, getType, trendsOrCard, sex, mobile, page, pageSize and rows take int setters, so
     * once set they cannot be cleared back to null.
     */
    private Integer sortType;
    /** The kind of user list asked for (miFriends). */
    private Integer getType;
    private String sysNum;
    private Integer trendsOrCard;
    private String token;
    private String sign;
    private String appVersion;
    private Integer sex;
    /**
     * An Integer, unlike the String phone; getMobile returns the boxed value and so may return
     * null.
     */
    private Integer mobile;
    private Integer page;
    private Integer pageSize;
    private Integer rows;
    private String condi;
    private String name;
    private String type;
    private String cardNum;
    private String cardImg;
    private String cardImgBucket;
    private String cardImgKey;
    private String nick;
    private String phone;
    private String dia;
    private String payWay;
    private String channel;
    private String money;
    private String title;
    private String subject;
    private String careId;
    private String trendsId;
    private String id;
    private String feeTime;
    private String content;
    private String video;
    /** The user's card (userSetCard): the fields the card step sets, and the signature. */
    private String myType;
    private String likeType;
    private String activityTime;
    private String otherInfo;
    private String province;
    private String voice;
    /**
     * voiceTime and activityTime are Strings, so a caller passes a length or time as text.
     */
    private String voiceTime;
    private String signature;

    public String getUserId() {
        return userId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setTrendsOrCard(int trendsOrCard) {
        this.trendsOrCard = trendsOrCard;
    }

    public String getName() {
        return name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * token and sign also have getters, so a request built by userModel can be read back field by
     * field.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    /**
     * Unboxes page, so calling it before setPage throws a NullPointerException; after setPage(2)
     * it returns 2.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The same holds for rows: setRows must run first, or the unboxing throws.
     */
    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setCondi(String condi) {
        this.condi = condi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardImgBucket(String cardImgBucket) {
        this.cardImgBucket = cardImgBucket;
    }

    public void setCardImgKey(String cardImgKey) {
        this.cardImgKey = cardImgKey;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }
    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
    }

    public String getOtherId() {
        return otherId;
    }
    public void setCareId(String careId) {
        this.careId = careId;
    }
    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }
    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAppVersion() {
        return appVersion;
    }
    public Integer getMobile() {
        return mobile;
    }
    public String getTrendsId() {
        return trendsId;
    }

    /**
     * Returns the Integer itself, null while unset, so a caller that assigns it to an int must
     * check first.
     */
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
