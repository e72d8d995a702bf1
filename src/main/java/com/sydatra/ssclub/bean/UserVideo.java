package com.sydatra.ssclub.bean;

import java.io.Serializable;

/** A video of the user's own (LoginBean's userVideos). */
public class UserVideo implements Serializable {
    private String id;
    private String video;

    public String getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }
}
