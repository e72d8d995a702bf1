package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image URL into an ImageView through Glide. */
class ImageLoader {
    companion object {
        fun load(url: String?, view: ImageView) {
            Glide.with(view).load(url).into(view)
        }
    }
}
