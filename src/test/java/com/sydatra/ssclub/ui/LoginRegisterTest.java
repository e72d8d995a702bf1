/*
 * Drives the login screen and the second registration flow through Robolectric against the backend
 * stub that AppTest starts, then checks toasts, the saved login and the stub's users and desc
 * maps. The static helpers seed a known user, build a login screen, ask for a code and read it
 * back from the stub, load the config, fake a location and pick wheel options, and
 * OldRegistrationTest reuses them. They read backend.accounts and backend.store, so startBackend
 * must run before any of them. Within a flow, sendCode has to come before the code is typed, and
 * newNumber hands back the intent that the login click started, which the caller then builds.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.register.RegisterUserInfoPicActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterUserInfoActivity2;
import com.sydatra.ssclub.ui.activity.user.LoginNewActivity;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterBaseActivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import stub.backend.Accounts;
import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.LocationHelper;
import unnamed.PicFiveFragment;
import unnamed.PicOneFragment;
import unnamed.UserManager;

/** Log in and registration, both flows, against the backend stand-in. */
public class LoginRegisterTest extends AppTest {

    /** A user the backend already has. */
    static void knownUser(BackendServer backend, String phone, String password) {
        // The id is "9" plus the phone's last four digits, because substring(7) of an eleven-digit
        // number leaves four. For example, "13900000001" gives id "90001" and nick "老用户0001", and
        // the login test asserts that nick.
        Map<String, Object> user = Store.item("id", "9" + phone.substring(7), "phoneNum", phone, "nick", "老用户" + phone.substring(7),
                "sex", 2, "age", 25, "registerPay", 1, "oneSend", "1");
        backend.store.users.add(user);
        // The password is keyed by phone, and the password-only login path is checked against it.
        backend.accounts.passwords.put(phone, password);
        // A desc entry is made under the same id, so later lookups by user id find an entry rather
        // than nothing.
        backend.accounts.descs.put((String) user.get("id"), Store.item());
    }

    static LoginselectActivity login() {
        return login(LoginselectActivity.class);
    }

    /**
     * The method is generic so callers get the subclass, such as LoginNewActivity, back typed.
     * setup() runs create, start and resume before the screen is used.
     */
    static <T extends LoginselectActivity> T login(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Asks the code for the phone on the login screen and returns the code the backend sent. */
    static String sendCode(LoginselectActivity activity, Accounts accounts, String phone) {
        activity.etPhone.setText(phone);
        AppTest.click(activity.findViewById(R.id.tv_get_code));
        // It waits for the stub to record a code for this phone before waiting for the toast, so
        // an earlier toast is never mistaken for this request's answer.
        AppTest.waitFor(() -> accounts.codes.containsKey(phone));
        AppTest.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The returned code is the one the stub stored, which the test then types as if it had
        // been read off an SMS.
        return accounts.codes.get(phone);
    }

    @Test
    public void everyLoginRouteOpensTheLoginScreen() throws Exception {
        // Each route must land on LoginselectActivity or one of its subclasses. The path is passed
        // as the assertion message so that a failure names the route.
        for (String path : new String[]{"/ui/user/LoginNewActivity", "/ui/user/LoginselectActivity", "/ui/user/RegisterPhoneActivity2"}) {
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
        // A finishing screen is the sign that login succeeded. After it, the bean, the app_token
        // preference and the chat client's user id must all agree.
        AppTest.waitFor(activity::isFinishing);
        LoginBean saved = UserManager.getLoginBean();
        assertEquals("老用户0001", saved.getAppUser().getNick());
        assertNotNull(saved.getAppUser().getToken());
        assertEquals(saved.getAppUser().getToken(), UserManager.get("app_token", null));
        assertEquals(saved.getAppUser().getId(), RongIMClient.getInstance().getCurrentUserId());
    }

    /**
     * The checks run in order: empty phone, missing code, wrong code and wrong password are each
     * refused, and then the right password goes through.
     */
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

        // The value is chosen so it always differs from the code that was sent: "0001" if the stub
        // sent "0000", otherwise "0000".
        activity.etCode.setText(code.equals("0000") ? "0001" : "0000");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the code sends the next click down the password check instead of the code
        // check.
        activity.etCode.setText("");
        activity.etPassword.setText("wrong");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the screen open and saves nothing.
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

        // The static bean is reset so that the wait below only passes once this click has filled
        // it.
        RegisterBaseActivty.registerBean = null;
        activity.etPassword.setText("newpass1");
        AppTest.click(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> RegisterBaseActivty.registerBean != null);
        assertEquals("13900000003", RegisterBaseActivty.registerBean.getPhoneNum());
        assertEquals(code, RegisterBaseActivty.registerBean.getCheckCode());
        assertEquals("newpass1", RegisterBaseActivty.registerBean.getPassword());
        // No login is saved until registration completes.
        assertNull(UserManager.getLoginBean());
    }

    /** The config as StartActivity loads it from the backend. */
    static void loadConfig(BackendServer backend) {
        Gson gson = new Gson();
        // The config map goes through JSON into a BaseBean, the same shape the app parses.
        Global.setGlobalConfig(gson.fromJson(gson.toJson(backend.store.config), BaseBean.class));
    }

    /** A new number on that login screen, up to the registration screen it opens. */
    static Intent newNumber(BackendServer backend, String phone, String password, Class<? extends LoginselectActivity> screen) {
        LoginselectActivity login = login(screen);
        // The code and the password go in together, so one click both verifies the new number and
        // sets its password.
        login.etCode.setText(sendCode(login, backend.accounts, phone));
        login.etPassword.setText(password);
        AppTest.click(login.findViewById(R.id.tv_login));
        // The returned intent is the registration screen, not yet built.
        return AppTest.nextStarted();
    }

    /** The device is in Chengdu, and the app may locate it. */
    static void locatedInChengdu() {
        Context app = RuntimeEnvironment.getApplication();
        // Coarse, fine and background location are granted so the app's location request is not
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.66);
        here.setLongitude(104.06);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and given a last known fix, so a lookup gets this location
        // without waiting for updates.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("四川省");
        address.setLocality("成都市");
        // The geocoder answers with this province and city, which the form shows joined by a dash.
        shadowOf(LocationHelper.getInstance().geocoder).setFromLocation(Collections.singletonList(address));
    }

    /** Picks the option at index on the picker the click opened. */
    static void pick(OptionsPickerView picker, int index) {
        picker.wheel1.setValue(index);
        // Setting the wheel alone changes nothing, because the choice only takes effect through
        // the positive button.
        AppTest.click(picker.dialog.getButton(Dialog.BUTTON_POSITIVE));
    }

    @Test
    public void newFlowRegistersAManThroughTheQuestionnaireLogsInAndPaysWithDiamondsEarnedInTheApp() {
        BackendServer backend = AppTest.startBackend();
        loadConfig(backend);
        locatedInChengdu();
        Intent form = newNumber(backend, "13900000004", "secret44", LoginNewActivity.class);
        assertEquals(RegisterUserInfoActivity2.class.getName(), form.getComponent().getClassName());
        RegisterUserInfoActivity2 info = Robolectric.buildActivity(RegisterUserInfoActivity2.class, form).setup().get();
        // The nick is waited for until it is non-empty, and the area until the geocoder's answer
        // has been shown.
        AppTest.waitFor(() -> info.etNick.getText().length() > 0);
        AppTest.waitFor(() -> "四川省-成都市".equals(info.tvArea.getText().toString()));

        AppTest.click(info.tvAge);
        // Index 7 shows "25" here and index 2 gives age 20 in the other test, so the wheel counts
        // up from 18.
        pick(info.agePicker, 7);
        assertEquals("25", info.tvAge.getText().toString());
        AppTest.click(info.findViewById(R.id.tv_next));
        // The next step is refused until a type has been chosen.
        assertEquals("请选择属性", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppTest.click(info.tvType);
        // option2 in the type dialog gives "M（Sub）", which later comes back from the stub as
        // definition.
        AppTest.click(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.option2));
        assertEquals("M（Sub）", info.tvType.getText().toString());
        AppTest.click(info.findViewById(R.id.tv_next));
        Intent pages = AppTest.nextStarted();
        assertEquals(RegisterUserInfoPicActivity.class.getName(), pages.getComponent().getClassName());

        RegisterUserInfoPicActivity questionnaire = Robolectric.buildActivity(RegisterUserInfoPicActivity.class, pages).setup().get();
        AppTest.click(questionnaire.getBinding().next);
        assertEquals("请选择！", ShadowToast.getTextOfLatestToast());
        // An unanswered page leaves the pager on page 0.
        assertEquals(0, questionnaire.getBinding().viewPager.getCurrentItem());
        for (int page = 0; page < 4; page++) {
            PicOneFragment choice = (PicOneFragment) questionnaire.getFragments().get(page);
            // Each of the four single-choice pages gets its first option checked, and every next
            // click moves the pager on by exactly one page.
            choice.answers.check(choice.answers.getChildAt(0).getId());
            AppTest.click(questionnaire.getBinding().next);
            assertEquals(page + 1, questionnaire.getBinding().viewPager.getCurrentItem());
        }
        AppTest.click(questionnaire.getBinding().next);
        // The fifth page needs written text before it will submit.
        assertEquals("请填写要求", ShadowToast.getTextOfLatestToast());
        ((PicFiveFragment) questionnaire.getFragments().get(4)).ask.setText("真诚");
        AppTest.click(questionnaire.getBinding().next);
        AppTest.waitFor(questionnaire::isFinishing);

        LoginBean user = UserManager.getLoginBean();
        assertEquals(info.etNick.getText().toString(), user.getAppUser().getNick());
        assertEquals("成都市", user.getAppUser().getCity());
        // Taking the first option on every page yields degree "轻度".
        assertEquals("轻度", backend.accounts.descs.get(user.getAppUser().getId()).get("degree"));
        assertEquals("M（Sub）", backend.accounts.descs.get(user.getAppUser().getId()).get("definition"));

        // The saved login is cleared so the next login, with password and no code, proves the new
        // account can log in again with the same id.
        UserManager.saveLoginBean(null);
        LoginselectActivity again = login();
        again.etPhone.setText("13900000004");
        again.etPassword.setText("secret44");
        AppTest.click(again.findViewById(R.id.tv_login));
        AppTest.waitFor(again::isFinishing);
        assertEquals(user.getAppUser().getId(), UserManager.getLoginBean().getAppUser().getId());

        // He has no diamonds: his hello and his gift get the recharge answers, and her card's red packet pays for both.
        String id = user.getAppUser().getId();
        ChatTest.login(id);
        ChartActivity chat = ChatTest.chat("1002");
        ChatTest.send(chat, "你好");
        // The looper is idled so the refusal toast gets posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("您当前钻石不足，请充值钻石", ShadowToast.getTextOfLatestToast());
        AppTest.click(chat.ivLeftDefault);
        AppTest.waitFor(() -> chat.giftTarget != null);
        AppTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        AppTest.waitFor(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        AppTest.waitFor(() -> chat.redPacketUser != null);
        AppTest.click(chat.tvBaomingCard);
        AppTest.waitFor(() -> ChatTest.dialog(chat, R.id.iv_open_redpaper) != null);
        AppTest.click(ChatTest.dialog(chat, R.id.iv_open_redpaper).getView().findViewById(R.id.iv_open_redpaper));
        // The red packet brings the balance from 0 to 20.
        AppTest.waitFor(() -> ChatTest.diamonds(id) == 20);

        // Back in the chat, the balance is the backend's.
        ChartActivity reopened = ChatTest.chat("1002");
        int sent = ChatTest.history("1002").size();
        ChatTest.send(reopened, "你好呀");
        AppTest.waitFor(() -> ChatTest.history("1002").size() == sent + 1);
        // One message costs 10 of the 20, leaving 10.
        assertEquals(10, ChatTest.diamonds(id));
        AppTest.click(reopened.ivLeftDefault);
        AppTest.waitFor(() -> reopened.giftTarget != null);
        AppTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        // The gift takes the remaining 10, bringing the balance down to 0.
        AppTest.waitFor(() -> ChatTest.diamonds(id) == 0);
    }
}
