package com.sydatra.ssclub.ui.activity.user;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Editing the user's own profile. */
@Route(path = "/ui/user/EditeMyInfoActivity")
public class EditeMyInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("编辑资料");
    }
}
