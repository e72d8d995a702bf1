package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for UIWidget's (AriesHoo) RadiusRelativeLayout (not served): a RelativeLayout with a rounded, stroked background. */
public class RadiusRelativeLayout extends RelativeLayout {
    private final RadiusViewDelegate delegate;

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
