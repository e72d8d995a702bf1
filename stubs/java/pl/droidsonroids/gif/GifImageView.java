package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/** Stand-in for android-gif-drawable's GifImageView (see GifDrawable): its android:src GIF as a GifDrawable. */
public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            try {
                setImageDrawable(new GifDrawable(getResources(), src));
            } catch (IOException e) {
                // A src that is not a GIF throws here; the real view shows it as a plain image
                // instead.
                throw new IllegalStateException(e);
            }
        }
    }
}
