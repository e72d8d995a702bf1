package com.sydatra.ssclub.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the backend sends it: the login reply and the other user's profile. Its parts
 * (appUser, userDesc) have the same shape, each filling the fields it holds.
 */
public class LoginBean implements Serializable {
    private LoginBean appUser;
    private LoginBean userDesc;
    private String id;
    private String token;
    private String nick;
    private String userheads;
    private String bgImg;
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

    public LoginBean getAppUser() {
        return appUser;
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

    public void setToken(String token) {
        this.token = token;
    }

    public int getRegisterPay() {
        return registerPay;
    }

    public String getOneSend() {
        return oneSend;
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
}
