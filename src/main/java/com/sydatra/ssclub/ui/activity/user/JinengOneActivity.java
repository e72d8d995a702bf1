package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Picks a skill to look for ("jineng_data" in the result); the user's sex says which skills. */
public class JinengOneActivity extends BaseActivity {
    private static final String[][] SKILLS = {{"倾听", "陪伴", "旅行"}, {"摄影", "厨艺", "健身"}};

    public static void startForResult(Activity activity, int sex, int requestCode) {
        activity.startActivityForResult(new Intent(activity, JinengOneActivity.class).putExtra("sex", sex), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("选择技能");
        TextView content = findViewById(R.id.tv_content);
        String[] skills = SKILLS[getIntent().getIntExtra("sex", 1) == 2 ? 0 : 1];
        content.setText(String.join("  ", skills));
        content.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("jineng_data", skills[0]));
            finish();
        });
    }
}
