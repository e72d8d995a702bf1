package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** A user's diary entries: the user id. */
public class DynamicListActivity extends BaseActivity {
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("日记");
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("用户ID：" + getIntent().getStringExtra("userId"));
    }
}
