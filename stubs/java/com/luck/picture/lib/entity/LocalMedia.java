package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (not served): a picked file. The stand-in doesn't crop,
 * compress or copy for Android Q, so only the real path is set.
 */
public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    public String getAndroidQToPath() {
        return null;
    }

    public String getRealPath() {
        return realPath;
    }
}
