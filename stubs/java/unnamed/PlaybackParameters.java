package unnamed;

/** Stand-in for ExoPlayer 2's PlaybackParameters (not served; no member is used). */
public final class PlaybackParameters {
}
