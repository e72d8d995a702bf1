package com.sydatra.ssclub.ui.activity.user;


import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The user's videos. */
public class MyVideoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("我的视频");
    }
}
