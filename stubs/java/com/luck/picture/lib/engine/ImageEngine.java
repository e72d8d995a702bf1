package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for PictureSelector's ImageEngine (not served): how the selector shows an image. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
