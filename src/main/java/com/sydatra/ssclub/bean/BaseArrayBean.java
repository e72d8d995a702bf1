package com.sydatra.ssclub.bean;

public class BaseArrayBean {

    public static class BannerBean {
    }
}
