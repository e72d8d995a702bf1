/*
 * Adapts Glide to the picture selector's ImageEngine: every load, whatever its kind, ends in the
 * same plain Glide call into the given ImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** The picture selector's image engine: Glide. */
public class ImageEngineFactory {
    /**
     * Each call returns a new engine object that holds no state.
     */
    public static ImageEngine create() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                                  OnImageCompleteCallback callback) {
                // Long images load into imageView the same way as any other picture.
                loadImage(context, url, imageView);
            }

            @Override
            public void loadFolderImage(Context context, String url, ImageView imageView) {
                // Folder covers and grid thumbnails get no resizing or placeholder beyond the
                // plain load.
                loadImage(context, url, imageView);
            }

            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                loadImage(context, url, imageView);
            }
        };
    }
}
