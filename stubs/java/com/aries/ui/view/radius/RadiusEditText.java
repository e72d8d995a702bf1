package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for UIWidget's (AriesHoo) RadiusEditText (not served): an EditText with a rounded, stroked background. */
public class RadiusEditText extends EditText {
    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RadiusViewDelegate(this);
    }
}
