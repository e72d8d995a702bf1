package com.sydatra.ssclub.ui.activity.user;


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
        showTitleBar("我的联系方式");
    }
}
