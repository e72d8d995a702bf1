package com.moos.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for Material-ProgressView's HorizontalProgressView (not served): a horizontal progress
 * bar of 0 to 100 that moves to a new progress over the duration given.
 */
public class HorizontalProgressView extends ProgressBar {
    private int duration;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void setProgressDuration(int duration) {
        this.duration = duration;
    }

    public void setProgress(float progress) {
        android.animation.ObjectAnimator.ofInt(this, "progress", getProgress(), (int) progress).setDuration(duration).start();
    }
}
