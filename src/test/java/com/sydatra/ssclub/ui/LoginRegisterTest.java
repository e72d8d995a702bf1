package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterBaseActivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.rong.imlib.RongIMClient;
import stub.backend.Accounts;
import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.UserManager;

/** Log in and registration, both flows, against the backend stand-in. */
public class LoginRegisterTest extends AppTest {

    /** A user the backend already has. */
    static void knownUser(BackendServer backend, String phone, String password) {
        Map<String, Object> user = Store.item("id", "9" + phone.substring(7), "phoneNum", phone, "nick", "老用户" + phone.substring(7),
                "sex", 2, "age", 25, "registerPay", 1, "oneSend", "1");
        backend.store.users.add(user);
        backend.accounts.passwords.put(phone, password);
        backend.accounts.descs.put((String) user.get("id"), Store.item());
    }

    static LoginselectActivity login() {
        return Robolectric.buildActivity(LoginselectActivity.class).setup().get();
    }

    /** Asks the code for the phone on the login screen and returns the code the backend sent. */
    static String sendCode(LoginselectActivity activity, Accounts accounts, String phone) {
        activity.etPhone.setText(phone);
        AppTest.click(activity.findViewById(R.id.tv_get_code));
        AppTest.waitFor(() -> accounts.codes.containsKey(phone));
        AppTest.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return accounts.codes.get(phone);
    }

    @Test
    public void everyLoginRouteOpensTheLoginScreen() throws Exception {
        for (String path : new String[]{"/ui/user/LoginNewActivity", "/ui/user/LoginselectActivity"}) {
            ARouter.getInstance().build(path).navigation();
            Class<?> screen = Class.forName(AppTest.nextStarted().getComponent().getClassName());
            assertTrue(path, LoginselectActivity.class.isAssignableFrom(screen));
        }
    }

    @Test
    public void knownUserLogsInWithTheCodeAndIsSaved() {
        Accounts accounts = AppTest.startBackend().accounts;
        knownUser(AppTest.startBackend(), "13900000001", "pw123456");
        LoginselectActivity activity = login();
        String code = sendCode(activity, accounts, "13900000001");

        activity.etCode.setText(code);
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(activity::isFinishing);
        LoginBean saved = UserManager.getLoginBean();
        assertEquals("老用户0001", saved.getAppUser().getNick());
        assertNotNull(saved.getAppUser().getToken());
        assertEquals(saved.getAppUser().getToken(), UserManager.get("app_token", null));
        assertEquals(saved.getAppUser().getId(), RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void emptyOrWrongCodeAndWrongPasswordAreRefused() {
        Accounts accounts = AppTest.startBackend().accounts;
        knownUser(AppTest.startBackend(), "13900000002", "pw123456");
        LoginselectActivity activity = login();
        activity.etPhone.setText("");
        AppTest.click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String code = sendCode(activity, accounts, "13900000002");
        AppTest.click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        activity.etCode.setText(code.equals("0000") ? "0001" : "0000");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        activity.etCode.setText("");
        activity.etPassword.setText("wrong");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(UserManager.getLoginBean());

        activity.etPassword.setText("pw123456");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(activity::isFinishing);
        assertEquals("老用户0002", UserManager.getLoginBean().getAppUser().getNick());
    }

    @Test
    public void newNumberSetsAPasswordAndGoesOnToRegistration() {
        Accounts accounts = AppTest.startBackend().accounts;
        LoginselectActivity activity = login();
        String code = sendCode(activity, accounts, "13900000003");
        activity.etCode.setText(code);
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> "新号码请设置登录密码".equals(ShadowToast.getTextOfLatestToast()));

        RegisterBaseActivty.registerBean = null;
        activity.etPassword.setText("newpass1");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> RegisterBaseActivty.registerBean != null);
        assertEquals("13900000003", RegisterBaseActivty.registerBean.getPhoneNum());
        assertEquals(code, RegisterBaseActivty.registerBean.getCheckCode());
        assertEquals("newpass1", RegisterBaseActivty.registerBean.getPassword());
        assertNull(UserManager.getLoginBean());
    }
}
