package unnamed;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/** The picture selector's image engine: Glide. */
public class ImageEngineFactory {
    public static ImageEngine create() {
        return (context, url, imageView) -> Glide.with(context).load(url).into(imageView);
    }
}
