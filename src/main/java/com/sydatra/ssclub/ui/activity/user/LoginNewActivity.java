package com.sydatra.ssclub.ui.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The login screen as the app opens it by route. */
@Route(path = "/ui/user/LoginNewActivity")
public class LoginNewActivity extends LoginselectActivity {
}
