package com.aliyun.player.source;

/** Stand-in for the Aliyun player SDK's UrlSource (not served): a video's URL. */
public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
