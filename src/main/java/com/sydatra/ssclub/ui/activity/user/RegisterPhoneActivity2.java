package com.sydatra.ssclub.ui.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The login screen as the start screen opens it: a new number registers in the newer flow. */
@Route(path = "/ui/user/RegisterPhoneActivity2")
public class RegisterPhoneActivity2 extends LoginNewActivity {
}
