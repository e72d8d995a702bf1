package unnamed;

/** Stand-in for ExoPlayer 2's ExoPlaybackException (not served). */
public final class ExoPlaybackException extends Exception {
}
