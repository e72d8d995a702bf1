/*
 * Holds the request body for publishing a diary post: an outer object with the poster's details
 * and sign, and a nested TrendsBean with the entry itself. Both classes expose setters only, so a
 * caller builds the object field by field and hands it on whole. Nothing here reads a value back
 * or checks one. Fields left unset stay null, or 0 for the two int fields, so which ones a post
 * carries depends entirely on the caller.
 */
package com.sydatra.ssclub.bean;

/** The body of a diary post: who posts (signed) and the entry (trends). */
public class DynamicModel {
    /**
     * Kept as an int here, while RegisterBean keeps its mobile as a String, so a value copied
     * between the two needs converting.
     */
    private int mobile;
    private String appVersion;
    private String sign;
    private String token;
    private TrendsBean trends;

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrends(TrendsBean trends) {
        this.trends = trends;
    }

    /** The entry: its text, place and media. */
    public static class TrendsBean {
        private String content;
        private String userId;
        private String province;
        private String city;
        /**
         * Latitude and longitude are held as text, but LocationInfo keeps them as doubles, so a
         * caller filling these from it converts them to strings first.
         */
        private String latitude;
        private String longitude;
        private String site;
        private String trendsType;
        /**
         * Each media item comes as three strings: the item itself plus a bucket and a key. The
         * voice and each of the four images use the same trio.
         */
        private String video;
        private String videoBucket;
        private String videoKey;
        private String voice;
        private String voiceKey;
        private String voiceBucket;
        /**
         * An int among the text fields; it stays 0 when never set, so a post without media still
         * carries a value here.
         */
        private int multimediaType;
        /**
         * Up to four images, numbered 1 to 4, each with its own bucket and key; there is no list,
         * so a fifth image has no place.
         */
        private String image1;
        private String multimediaTime;
        private String image1Bucket;
        private String image1Key;
        private String image2;
        private String image2Bucket;
        private String image2Key;
        private String image3;
        private String image3Bucket;
        private String image3Key;
        private String image4;
        private String image4Bucket;
        private String image4Key;

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setTrendsType(String trendsType) {
            this.trendsType = trendsType;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoBucket(String videoBucket) {
            this.videoBucket = videoBucket;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setVoiceKey(String voiceKey) {
            this.voiceKey = voiceKey;
        }

        public void setVoiceBucket(String voiceBucket) {
            this.voiceBucket = voiceBucket;
        }

        public void setMultimediaType(int multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setMultimediaTime(String multimediaTime) {
            this.multimediaTime = multimediaTime;
        }

        public void setImage1Bucket(String image1Bucket) {
            this.image1Bucket = image1Bucket;
        }

        public void setImage1Key(String image1Key) {
            this.image1Key = image1Key;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage2Bucket(String image2Bucket) {
            this.image2Bucket = image2Bucket;
        }

        public void setImage2Key(String image2Key) {
            this.image2Key = image2Key;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public void setImage3Bucket(String image3Bucket) {
            this.image3Bucket = image3Bucket;
        }

        public void setImage3Key(String image3Key) {
            this.image3Key = image3Key;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public void setImage4Bucket(String image4Bucket) {
            this.image4Bucket = image4Bucket;
        }

        public void setImage4Key(String image4Key) {
            this.image4Key = image4Key;
        }
    }
}
