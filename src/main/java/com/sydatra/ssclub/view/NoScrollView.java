/*
 * Passes each change of the view's vertical scroll offset to a single listener. Setting a new
 * listener replaces the old one, and setting null stops the reports.
 */
package com.sydatra.ssclub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports how far it has scrolled. */
public class NoScrollView extends ScrollView {
    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public NoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // t is the new top scroll offset in pixels, so a view scrolled 120 px down reports 120
            // whether it got there by dragging or by a fling.
            listener.onScroll(t);
        }
    }
}
