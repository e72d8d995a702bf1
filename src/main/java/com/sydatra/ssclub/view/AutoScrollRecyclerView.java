package com.sydatra.ssclub.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip that scrolls itself a pixel at a time; with looping on, it starts again
 * from the first item when it reaches the end.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private int interval;
    private boolean reverse;
    private boolean loopEnabled;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int direction = reverse ? -1 : 1;
            if (canScrollHorizontally(direction)) {
                scrollBy(direction, 0);
            } else if (loopEnabled) {
                scrollToPosition(reverse ? getAdapter().getItemCount() - 1 : 0);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls a pixel every interval ms, to the end (or, reversed, to the start). */
    public void startScroll(int interval, boolean reverse) {
        this.interval = interval;
        this.reverse = reverse;
        removeCallbacks(step);
        postDelayed(step, interval);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
    }
}
