package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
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
        showTitleBar("红包详情");
        ((TextView) findViewById(R.id.tv_content)).setText("红包：" + getIntent().getStringExtra("packetId"));
    }
}
