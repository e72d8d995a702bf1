package com.sydatra.ssclub.bean;

/**
 * The backend's reply envelope: {status, msg, data}. The presenters set tag to tell their
 * callers which request a reply belongs to.
 */
public class BaseObjectBean<T> {
    private int status;
    private String msg;
    private T data;
    private int tag;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
