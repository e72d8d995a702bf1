/*
 * An eagerly created singleton that offers Glide loads: plain, and circle-cropped for avatars and
 * headers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into an ImageView through Glide. */
public class ImageLoader2 {
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public void loadAvatar(Context context, ImageView view, String url) {
        // circleCrop trims the image to a circle before it is shown.
        Glide.with(context).load(url).circleCrop().into(view);
    }

    public void loadHeader(Activity activity, ImageView view, String url) {
        // A header loads exactly as an avatar does, with the activity as Glide's context.
        loadAvatar(activity, view, url);
    }
}
