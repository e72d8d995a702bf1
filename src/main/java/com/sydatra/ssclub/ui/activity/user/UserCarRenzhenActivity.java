package com.sydatra.ssclub.ui.activity.user;

/** The car owner's check: the verification form (name, number, photo) under the car's title. */
public class UserCarRenzhenActivity extends UserCardRenzhenActivity {
    @Override
    public void initView() {
        super.initView();
        tvTopTitle.setText("车主认证");
    }
}
