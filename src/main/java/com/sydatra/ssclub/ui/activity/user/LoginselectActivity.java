package com.sydatra.ssclub.ui.activity.user;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The login screen. */
public class LoginselectActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
    }
}
