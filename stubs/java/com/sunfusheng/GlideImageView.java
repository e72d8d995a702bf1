package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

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

    public void loadCircle(String url) {
        Glide.with(this).load(url).circleCrop().into(this);
    }
}
