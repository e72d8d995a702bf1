/*
 * Keeps a video stream's bit rates, frame rate and resolution in public fields, filled by
 * Builder's chained setters.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/** Stand-in for RongCloud RTC's video stream settings (see RCRTCEngine): bit rates, frame rate, resolution. */
public class RCRTCVideoStreamConfig {
    public int minRate;
    public int maxRate;
    public RCRTCParamsType.RCRTCVideoFps fps;
    public RCRTCParamsType.RCRTCVideoResolution resolution;

    public static class Builder {
        private final RCRTCVideoStreamConfig config = new RCRTCVideoStreamConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setMinRate(int minRate) {
            config.minRate = minRate;
            return this;
        }

        public Builder setMaxRate(int maxRate) {
            config.maxRate = maxRate;
            return this;
        }

        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps fps) {
            config.fps = fps;
            return this;
        }

        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            config.resolution = resolution;
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            return config;
        }
    }
}
