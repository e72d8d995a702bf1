package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's TrackGroupArray (not served; no member is used). */
public final class TrackGroupArray {
}
