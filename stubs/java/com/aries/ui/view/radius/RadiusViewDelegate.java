package com.aries.ui.view.radius;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for UIWidget's (AriesHoo) radius view delegate (not served): the view's background, a
 * rounded shape whose stroke colour can be set.
 */
public class RadiusViewDelegate {
    private final GradientDrawable shape = new GradientDrawable();
    private final int strokeWidth;

    RadiusViewDelegate(View view) {
        strokeWidth = Math.round(view.getResources().getDisplayMetrics().density);
        shape.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        shape.setStroke(strokeWidth, 0xFFDFDFDF);
        view.setBackground(shape);
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        shape.setStroke(strokeWidth, color);
        return this;
    }
}
