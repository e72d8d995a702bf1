package com.aliyun.player.nativeclass;

/** Stand-in for the Aliyun player SDK's PlayerConfig (not served). */
public class PlayerConfig {
    /** Clear the last frame when playing stops. */
    public boolean mClearFrameWhenStop;
}
