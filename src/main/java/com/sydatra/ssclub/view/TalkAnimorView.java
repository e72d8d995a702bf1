package com.sydatra.ssclub.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A bubble of two users talking (their avatars and what they talk in: 1 video, 2 voice, else
 * pictures) that floats up, fades and then asks to be removed.
 */
public class TalkAnimorView extends LinearLayout {
    public removeView removeView;

    /** Called when the bubble has floated away. */
    public interface removeView {
        void remove();
    }

    public TalkAnimorView(Context context, String headImage1, String headImage2, int mediaType) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (String url : new String[]{headImage1, headImage2}) {
            ImageView avatar = new ImageView(context);
            addView(avatar, new LayoutParams(size, size));
            Glide.with(context).load(url).circleCrop().into(avatar);
        }
        TextView text = new TextView(context);
        text.setText(mediaType == 1 ? "正在视频聊天" : mediaType == 2 ? "正在语音聊天" : "正在看日记聊天");
        addView(text);
        animate().translationY(-4 * size).alpha(0f).setDuration(4000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (removeView != null) {
                    removeView.remove();
                }
            }
        });
    }

    public void setRemoveView(removeView removeView) {
        this.removeView = removeView;
    }
}
