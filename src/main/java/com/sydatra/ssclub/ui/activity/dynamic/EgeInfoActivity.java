package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** A red packet's details: its id, and whether it was just taken (1) or opened from a diary (2). */
public class EgeInfoActivity extends BaseActivity {
    public static void start(Context context, String packetId, int mode) {
        Intent intent = new Intent(context, EgeInfoActivity.class);
        intent.putExtra("packetId", packetId).putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("红包详情");
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("红包：" + getIntent().getStringExtra("packetId"));
    }
}
