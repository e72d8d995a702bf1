/*
 * Holds a label style and paints it onto a TextView; the style is read only when applyTo runs.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

/** How a profile label shows: its text size (sp) and its rounded background colour. */
public class LabelConfig {
    private final float radius;
    private float textSize = 12f;
    /**
     * Zero until set, which paints a fully transparent background.
     */
    private int backgroundColor;

    public LabelConfig(float radius) {
        this.radius = radius;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void applyTo(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        // The radius is in pixels, as are the fixed paddings below, unlike the sp text size.
        background.setCornerRadius(radius);
        view.setBackground(background);
        view.setPadding(12, 4, 12, 4);
    }
}
