package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType (not served): which media the gallery lists. */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
