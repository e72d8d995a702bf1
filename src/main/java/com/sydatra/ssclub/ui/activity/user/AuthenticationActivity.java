package com.sydatra.ssclub.ui.activity.user;

import android.content.Intent;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The verifications the user can ask for: real name (ID card) and car owner. */
public class AuthenticationActivity extends BaseActivity {
    /** The state of the last verification sent: 0 while it is checked. */
    public static int authState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {
        showTitleBar("认证中心");
        findViewById(R.id.tv_card_auth).setOnClickListener(v -> startActivity(new Intent(this, UserCardRenzhenActivity.class)));
        findViewById(R.id.tv_car_auth).setOnClickListener(v -> startActivity(new Intent(this, UserCarRenzhenStartActivity.class)));
    }
}
