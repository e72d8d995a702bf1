package com.sydatra.ssclub.bean;

/** The body of a diary post: who posts (signed) and the entry (trends). */
public class DynamicModel {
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
        private String latitude;
        private String longitude;
        private String site;
        private String trendsType;
        private String video;
        private String videoBucket;
        private String videoKey;
        private String voice;
        private String voiceKey;
        private String voiceBucket;
        private int multimediaType;
        private String image1;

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
    }
}
