package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The new members' diary entries. */
public class DynamicListNewPersonActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicListNewPersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("新人日记");
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
    }
}
