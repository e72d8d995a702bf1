package com.sydatra.ssclub.bean;

/** A diary entry a chat card acts on (like, reward): its id. */
public class RxDynamic {
    private final String tid;

    public RxDynamic(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}
