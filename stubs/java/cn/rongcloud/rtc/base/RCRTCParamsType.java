package cn.rongcloud.rtc.base;

/** Stand-in for RongCloud RTC's parameter types (see RCRTCEngine): frame rates and resolutions. */
public class RCRTCParamsType {
    public enum RCRTCVideoFps {
        Fps_15, Fps_24, Fps_30
    }

    public enum RCRTCVideoResolution {
        RESOLUTION_480_640, RESOLUTION_480_720, RESOLUTION_720_1280
    }
}
