package com.sydatra.ssclub.ui.activity.user;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.RegisterBean;

/**
 * A registration screen. The registration under way is one bean that the login screen starts with
 * the phone, its code and password, and that each registration screen fills in turn.
 */
public abstract class RegisterBaseActivty<P> extends BaseMvpActivity<P> {
    public static RegisterBean registerBean;
}
