package com.sydatra.ssclub.ui.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.Router;

/** The login screen as the app opens it by route: a new number registers in the newer flow. */
@Route(path = "/ui/user/LoginNewActivity")
public class LoginNewActivity extends LoginselectActivity {
    @Override
    public void openRegistration() {
        Router.getInstance().build("/ui/user/RegisterUserInfoActivity2").navigation();
    }
}
