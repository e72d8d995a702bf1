/*
 * Reads the list of media handed in for one red packet. Each Media entry fills the voice, video or
 * image fields that match its mediaType, and callers read them only through getters.
 */
package com.sydatra.ssclub.bean;

import java.util.List;

/** The media handed in for a red packet's adventure. */
public class RedPackTaskBean {
    /**
     * Null when the reply has no list; the getter returns it as is.
     */
    private List<Media> redPacketsMediaList;

    public List<Media> getRedPacketsMediaList() {
        return redPacketsMediaList;
    }

    /** One handed-in voice, video or photo (mediaType 2, 3, 4). */
    public static class Media {
        private String id;
        private String packetsId;
        private int mediaType;
        private String voice;
        /**
         * Voice and video lengths are ints, unlike the string URLs beside them.
         */
        private int voiceTime;
        private String video;
        private int videoTime;
        private String img;

        public String getId() {
            return id;
        }

        public String getPacketsId() {
            return packetsId;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getVoice() {
            return voice;
        }

        public int getVoiceTime() {
            return voiceTime;
        }

        public String getVideo() {
            return video;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public String getImg() {
            return img;
        }
    }
}
