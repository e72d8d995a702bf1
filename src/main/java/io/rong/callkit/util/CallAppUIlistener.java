package io.rong.callkit.util;

/**
 * What the call screens ask the open chat before and during a call: whether a voice or video
 * call may start, and how long it has run.
 */
public interface CallAppUIlistener {
    boolean videoViewClick();

    boolean voiceViewClick();

    void voiceTime(long time);

    void videoTime(long time);
}
