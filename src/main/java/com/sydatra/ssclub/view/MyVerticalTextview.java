/*
 * Cycles a list of strings through a TextSwitcher on a main-thread handler, showing each for
 * stillTime ms before moving to the next and wrapping to the first. setTextStyle must come before
 * any text is shown, since it installs the factory that builds the switcher's TextViews.
 * setAnimTime sets the fade in and fade out lengths. current holds the shown index and is what a
 * tap reports.
 */
package com.sydatra.ssclub.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/** Tips that scroll up one after another; a tap reports which tip shows. */
public class MyVerticalTextview extends TextSwitcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> texts = new ArrayList<>();
    /**
     * The default pause is 3000 ms per tip.
     */
    private long stillTime = 3000;
    /**
     * -1 means nothing shown yet. The first step moves it to 0, and taps are ignored until then.
     */
    private int current = -1;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MyVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && current >= 0) {
                listener.onItemClick(current);
            }
        });
    }

    public void setTextList(ArrayList<String> texts) {
        // The list is kept by reference and current is not reset. A shorter new list is handled by
        // the modulo on the next step: with current at 4 and 3 items, (4+1)%3 shows index 2.
        this.texts = texts;
    }

    /** Text size (sp), padding (px) and colour of the tips. */
    public void setTextStyle(float textSize, int padding, int textColor) {
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
            return view;
        });
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    public void setAnimTime(long animTime) {
        setInAnimation(getContext(), android.R.anim.fade_in);
        setOutAnimation(getContext(), android.R.anim.fade_out);
        getInAnimation().setDuration(animTime);
        getOutAnimation().setDuration(animTime);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startAutoScroll() {
        // Clears every pending step on this handler first, so repeated starts never run two loops
        // at once.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With an empty list the step shows nothing and does not repost, so the loop ends.
                // It only resumes after another startAutoScroll. With 3 tips, current runs -1, 0,
                // 1, 2, 0 and so on.
                if (!texts.isEmpty()) {
                    current = (current + 1) % texts.size();
                    setText(texts.get(current));
                    handler.postDelayed(this, stillTime);
                }
            }
        });
    }

    public void stopAutoScroll() {
        // current keeps its index, so a later start continues from the next tip.
        handler.removeCallbacksAndMessages(null);
    }
}
