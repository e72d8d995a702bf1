package unnamed;

/** Stand-in for ExoPlayer 2's ExoPlaybackException, under the obfuscated name PlayerEventNotifier gives it (not served). */
public final class ov0 extends Exception {
}
