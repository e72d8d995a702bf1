package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gb.ygbh.R;

/**
 * Picks one skill to look for: the dating skills of the sex asked for (JinengActivity's list from
 * the backend); the one tapped goes back as "jineng_data".
 */
public class JinengOneActivity extends JinengActivity {

    public static void startForResult(Activity activity, int sex, int requestCode) {
        activity.startActivityForResult(new Intent(activity, JinengOneActivity.class).putExtra("sex", sex), requestCode);
    }

    @Override
    public void initView() {
        super.initView();
        showTitleBar("选择技能");
        findViewById(R.id.tv_top_right).setVisibility(View.GONE);
        listTypes.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listTypes.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("jineng_data", skills.get(position)));
            finish();
        });
    }
}
