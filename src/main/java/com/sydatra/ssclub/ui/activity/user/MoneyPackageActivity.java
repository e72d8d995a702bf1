package com.sydatra.ssclub.ui.activity.user;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The user's wallet. */
@Route(path = "/ui/user/MoneyPackageActivity")
public class MoneyPackageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("我的钱包");
    }
}
