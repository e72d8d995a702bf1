/*
 * Lets the user choose, for each chat partner, whether the companion zone shows photos (1) or
 * videos (2). The choice is kept in UserManager under a key built from the im_target_Id extra. The
 * saved value is read when the screen opens, and clicks only change which option is marked. Only
 * the release button writes the choice, then shows a toast and closes.
 */
package com.sydatra.ssclub.im;

import android.os.Bundle;
import android.view.View;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

import unnamed.ActivityZoneSettingBinding;
import unnamed.DialogUtils;
import unnamed.UserManager;

/** The companion zone's settings: whether the zone of the chat with im_target_Id takes photos or videos. */
public class SMZoneSettingActivity extends BaseActivity {
    private ActivityZoneSettingBinding binding;
    /**
     * The option marked now; select sets it and the release handler saves it.
     */
    private int model;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZoneSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One key per chat partner, e.g. target "u42" gives "zone_model_u42"; a missing extra
        // makes the key "zone_model_null".
        String key = "zone_model_" + getIntent().getStringExtra("im_target_Id");
        binding.inLayout.back.setVisibility(View.VISIBLE);
        binding.inLayout.back.setOnClickListener(v -> finish());
        binding.inLayout.title.setText("空间设置");
        // With nothing saved yet, photos (1) is marked.
        select(UserManager.getInt(key, 1));
        binding.llModelPhoto.setOnClickListener(v -> select(1));
        binding.llModelVideo.setOnClickListener(v -> select(2));
        binding.tvRelease.setOnClickListener(v -> {
            UserManager.putInt(key, model);
            DialogUtils.showToast("设置成功");
            finish();
        });
    }

    /** 1 photos, 2 videos: the chosen one is marked. */
    private void select(int model) {
        this.model = model;
        binding.llModelPhoto.setBackgroundResource(model == 1 ? R.drawable.tab_shape_select : R.drawable.tab_shape_select_no);
        binding.llModelVideo.setBackgroundResource(model == 2 ? R.drawable.tab_shape_select : R.drawable.tab_shape_select_no);
    }
}
