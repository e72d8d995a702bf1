package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for SlidingScaleTabLayout (a FlycoTabLayout variant that scales the selected title; no
 * registry serves it): FlycoTabLayout's SlidingTabLayout, which is served, without the scaling.
 */
public class SlidingScaleTabLayout extends SlidingTabLayout {
    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
