package unnamed;

/** Stand-in for ExoPlayer 2's Player (not served): its event listener's timeline callback. */
public interface Player {
    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);
    }
}
