/*
 * Holds the photo's id, which can only be read, and its photo string, which can also be replaced.
 */
package com.sydatra.ssclub.bean;

import java.io.Serializable;

/** A photo of a user's album. */
public class Albums implements Serializable {
    private String id;
    private String photo;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
