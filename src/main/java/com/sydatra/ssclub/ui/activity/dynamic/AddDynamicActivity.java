package com.sydatra.ssclub.ui.activity.dynamic;

import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Writing a diary entry. */
public class AddDynamicActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("写日记");
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
    }
}
