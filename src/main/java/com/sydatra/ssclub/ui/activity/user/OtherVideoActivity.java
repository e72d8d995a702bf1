/*
 * Starts the inherited video player screen with this user's verification video URL as "url" and a
 * title of their nick followed by "的认证视频" as "content".
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;

import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.PlayVideoActivity;

/** Another user's verification video, once unlocked. */
public class OtherVideoActivity extends PlayVideoActivity {
    public static void open(Context context, LoginBean user) {
        // Needs user.getAppUser() to be non-null, since the nick is read from it.
        context.startActivity(new Intent(context, OtherVideoActivity.class).putExtra("url", user.getAuthVideoUrl())
                .putExtra("content", user.getAppUser().getNick() + "的认证视频"));
    }
}
