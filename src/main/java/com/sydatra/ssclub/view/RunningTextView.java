package com.sydatra.ssclub.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/** A number that runs from the one it shows to the next one it is given. */
public class RunningTextView extends AppCompatTextView {
    private DecimalFormat format = new DecimalFormat("0");
    private double shown;
    private ValueAnimator running;

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pattern the number is written in (java.text.DecimalFormat's). */
    public void setFormat(String pattern) {
        format = new DecimalFormat(pattern);
    }

    public void playNumber(double number) {
        if (running != null) {
            running.cancel();
        }
        running = ValueAnimator.ofFloat((float) shown, (float) number);
        running.setDuration(1000);
        running.addUpdateListener(animation -> setText(format.format((float) animation.getAnimatedValue())));
        running.start();
        shown = number;
    }
}
