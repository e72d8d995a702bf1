package com.sydatra.ssclub.bean;

import java.io.Serializable;

/**
 * The backend's catch-all item: a user, a gift, a price, a config, a customer-service account.
 */
public class BaseBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String content;
    private String userId;
    private String nick;
    private String userheads;
    private int price;
    private int otherTag;
    private int action;
    private int isOnline;
    private int isRegisterMoney;
    private int isRegisterPic;
    private int isAuthIdCard;

    public String getId() {
        return id;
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

    public String getUserheads() {
        return userheads;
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

    public int getIsRegisterPic() {
        return isRegisterPic;
    }

    public int getIsAuthIdCard() {
        return isAuthIdCard;
    }
}
