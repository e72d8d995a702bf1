package com.qiniu.android.http;

/** Stand-in for Qiniu's ResponseInfo (not served): the upload's HTTP status. */
public class ResponseInfo {
    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
