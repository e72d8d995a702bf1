package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

/**
 * Stand-in for RongCloud RTC's engine (not served; calls need its servers and a camera): keeps the
 * settings of the default video stream that calls would use.
 */
public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();
    private final VideoStream defaultVideoStream = new VideoStream();

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public VideoStream getDefaultVideoStream() {
        return defaultVideoStream;
    }

    /** The local camera stream. */
    public static class VideoStream {
        public RCRTCVideoStreamConfig config;

        public void setVideoConfig(RCRTCVideoStreamConfig config) {
            this.config = config;
        }
    }
}
