package com.sydatra.ssclub.bean;

/** A red packet as its receiver sees it: whether it can be taken (isGet) and how (playType). */
public class RedPackInfoBean {
    /** 1: open to take; 2: taken; 3: the media is waiting for the sender's judgement. */
    private int isGet;
    /** 2 voice, 3 video, 4 photo. */
    private int playType;

    public int isGet() {
        return isGet;
    }

    public int getPlayType() {
        return playType;
    }
}
