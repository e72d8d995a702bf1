/*
 * Wraps the banner type as a static nested class; the outer class has no members of its own, so a
 * BannerBean is built without an outer instance.
 */
package com.sydatra.ssclub.bean;

public class BaseArrayBean {

    /** A banner as the banner views show it: its picture and text, and its notice link. */
    public static class BannerBean {
        /**
         * Only content and img have getters; id, the image bucket and key, noticeType, noticeUrl,
         * sysUserName and updateTime can be set but not read back through this class.
         */
        private String content;
        private String id;
        private String img;
        private String imgBucket;
        private String imgKey;
        /**
         * Holds 0 until setNoticeType is called.
         */
        private int noticeType;
        private String noticeUrl;
        private String sysUserName;
        private String updateTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgBucket(String imgBucket) {
            this.imgBucket = imgBucket;
        }

        public void setImgKey(String imgKey) {
            this.imgKey = imgKey;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public void setSysUserName(String sysUserName) {
            this.sysUserName = sysUserName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
