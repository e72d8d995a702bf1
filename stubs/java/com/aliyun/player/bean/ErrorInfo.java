package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK's ErrorInfo (not served): what went wrong. */
public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
