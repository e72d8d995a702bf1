package unnamed;

/** Stand-in for ExoPlayer 2's PlaybackParameters, under the obfuscated name PlayerEventNotifier gives it (not served; no member is used). */
public final class bw0 {
}
