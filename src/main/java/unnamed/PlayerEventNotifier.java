/*
 * Static helpers that take a Player.EventListener and event data. Every helper except
 * notifyTimelineChanged has an empty body and ignores its arguments. notifyTimelineChanged is the
 * only one that reaches the listener; it calls onTimelineChanged with a manifest taken from the
 * timeline.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class PlayerEventNotifier {
    /**
     * Unlike the three-argument notifyTimelineChanged, this variant takes the manifest from its
     * caller and does nothing with it.
     */
    @Deprecated
    public static void notifyTimelineChangedDeprecated(Player.EventListener eventListener, Timeline timeline, Object manifest, int reason) {
    }

    public static void notifyLoadingChanged(Player.EventListener eventListener, boolean isLoading) {
    }

    public static void notifyTracksChanged(Player.EventListener eventListener, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    public static void notifyPlaybackParametersChanged(Player.EventListener eventListener, PlaybackParameters playbackParameters) {
    }

    public static void notifyRepeatModeChanged(Player.EventListener eventListener, int repeatMode) {
    }

    public static void notifyShuffleModeChanged(Player.EventListener eventListener, boolean shuffleModeEnabled) {
    }

    public static void notifyPlayerError(Player.EventListener eventListener, ExoPlaybackException error) {
    }

    public static void notifyPlaybackStateChanged(Player.EventListener eventListener, int state) {
    }

    public static void notifyPlayWhenReadyChanged(Player.EventListener eventListener, boolean playWhenReady) {
    }

    public static void notifyPositionDiscontinuity(Player.EventListener eventListener, int reason) {
    }

    public static void notifyIdle(Player.EventListener eventListener) {
    }

    /**
     * A fresh Timeline.Window is built for the lookup, so nothing is kept between calls.
     * getWindow(0, ...) runs only after the count check has confirmed window 0 exists.
     */
    public static void notifyTimelineChanged(Player.EventListener eventListener, Timeline timeline, int reason) {
        // The window's manifest is passed only when the timeline has exactly one window. With zero
        // or several windows, null is passed.
        eventListener.onTimelineChanged(timeline, timeline.getWindowCount() == 1 ? timeline.getWindow(0, new Timeline.Window()).manifest : null, reason);
    }
}
