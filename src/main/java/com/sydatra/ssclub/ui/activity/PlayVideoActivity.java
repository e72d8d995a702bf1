/*
 * Opened through one of two start helpers, which put the video url and, for a diary, the writer id
 * and text into the intent. initView shows the back button, puts the text under the video and
 * starts the url once the VideoView reports it is prepared.
 */
package com.sydatra.ssclub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Plays a video (a user's verification video, a diary's video) with its text under it. */
public class PlayVideoActivity extends BaseActivity {

    /**
     * Only url is set, so the text view gets null and shows no text.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, PlayVideoActivity.class).putExtra("url", url));
    }

    /** A diary's video: its writer and text come along. */
    public static void start(Context context, String url, String userId, String content) {
        context.startActivity(new Intent(context, PlayVideoActivity.class).putExtra("url", url)
                .putExtra("userId", userId).putExtra("content", content));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_video_content)).setText(getIntent().getStringExtra("content"));
        VideoView video = findViewById(R.id.video_view);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Playback starts only after preparation, so a url that never prepares leaves the view
        // blank.
        video.setOnPreparedListener(player -> video.start());
    }
}
