package com.sydatra.ssclub.bean;

/**
 * The backend's catch-all item: a user, a gift, a price, a config, a customer-service account.
 */
public class BaseBean {
    private String id;
    private String name;
    private String image;
    private String content;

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
}
