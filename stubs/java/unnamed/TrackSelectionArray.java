package unnamed;

/** Stand-in for ExoPlayer 2's TrackSelectionArray (not served; no member is used). */
public final class TrackSelectionArray {
}
