package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (not served): a picked file. The stand-in doesn't crop,
 * compress or copy for Android Q, so only the real path is set.
 */
public class LocalMedia {
    private String realPath;
    private String path;

    public LocalMedia() {
    }

    public LocalMedia(String realPath) {
        this.realPath = realPath;
        this.path = realPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The stand-in doesn't read a video's length. */
    public long getDuration() {
        return 0;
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
