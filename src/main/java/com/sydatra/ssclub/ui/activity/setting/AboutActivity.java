package com.sydatra.ssclub.ui.activity.setting;


import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** About the app. */
public class AboutActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("关于我们");
    }
}
