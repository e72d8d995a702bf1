package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Stand-in for GlideImageView (com.sunfusheng), which no registry serves: an ImageView that
 * loads a URL through Glide.
 */
public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        Glide.with(this).load(url).into(this);
    }

    /** With a placeholder while it loads, and corners of that radius (px). */
    public void load(String url, int placeholder, int radius) {
        Glide.with(this).load(url).placeholder(placeholder).transform(new RoundedCorners(radius)).into(this);
    }

    public void loadCircle(String url) {
        Glide.with(this).load(url).circleCrop().into(this);
    }
}
