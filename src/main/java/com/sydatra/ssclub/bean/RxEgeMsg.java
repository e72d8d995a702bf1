package com.sydatra.ssclub.bean;

/** A red packet the user taps to grab (event 106): its id, whether it can be had, its dynamic. */
public class RxEgeMsg {
    private String id;
    private int isGet;
    private DynamicBean dynamicBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public DynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }
}
