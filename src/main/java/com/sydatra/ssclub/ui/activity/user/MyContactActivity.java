package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The user's own contact (WeChat) settings, which the WeChat check sends the user to. */
public class MyContactActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contact;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的联系方式");
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
    }
}
