package unnamed;

import com.sydatra.ssclub.bean.LoginBean;

/** The logged-in user as the screens share it: the one UserManager saved. */
public class UserManager2 {
    private static final UserManager2 INSTANCE = new UserManager2();

    public static UserManager2 getInstance() {
        return INSTANCE;
    }

    public LoginBean getUserInfo() {
        return UserManager.getLoginBean();
    }
}
