/*
 * Drives three payment screens end to end against the stub backend, with a user logged in through
 * the real login screen: the register-pay screen, the VIP centre and the car check's entry. Each
 * test starts a backend, logs a user in with loggedIn, and opens a screen with Robolectric. Price
 * taps go through payWithAlipay, which opens the pay dialog, picks Alipay and returns the
 * PayActivity intent. assertOrder then checks that intent's channel, type and money. No order is
 * ever paid, so the tests also check what stays unchanged, and how the screens leave on back or on
 * an expired session.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.activity.WebActivity;
import com.sydatra.ssclub.ui.activity.pay.PayActivity;
import com.sydatra.ssclub.ui.activity.pay.PayHelpActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.LoginNewActivity;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterVipInfoActivity;
import com.sydatra.ssclub.ui.activity.user.UserCarRenzhenActivity;
import com.sydatra.ssclub.ui.activity.user.UserCarRenzhenStartActivity;
import com.sydatra.ssclub.ui.activity.user.UserPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.CommonDialog;
import unnamed.UserManager;

/** The register pay screen, the VIP centre and the car check's entry; every payment stays unpaid. */
public class PayScreensTest extends AppTest {

    /** A user of that sex who hasn't paid, logged in with the password on the login screen. */
    static Map<String, Object> loggedIn(BackendServer backend, String phone, int sex) {
        // The id and nick take the phone's last four digits: "13900000021".substring(7) is "0021",
        // so the id is "80021". registerPay and isCarPay at 0 make the user unpaid for both fees.
        Map<String, Object> user = Store.item("id", "8" + phone.substring(7), "phoneNum", phone, "nick", "用户" + phone.substring(7),
                "sex", sex, "age", 26, "registerPay", 0, "isCarPay", 0, "oneSend", "1");
        // The map added here is the one returned, so later puts on it (such as the expired token)
        // change what the backend holds.
        backend.store.users.add(user);
        backend.accounts.passwords.put(phone, "pw123456");
        backend.accounts.descs.put((String) user.get("id"), Store.item("authCar", 3));
        // The config is loaded before the login screen is built, which that screen's setup
        // expects.
        LoginRegisterTest.loadConfig(backend);
        LoginselectActivity login = LoginRegisterTest.login();
        login.etPhone.setText(phone);
        login.etPassword.setText("pw123456");
        // The test does not continue until the login screen has finished, so the session is saved
        // before any pay screen is opened.
        AppTest.click(login.findViewById(R.id.tv_login));
        AppTest.waitFor(login::isFinishing);
        return user;
    }

    /** Taps the price, then Alipay in the pay dialog: the PayActivity it starts. */
    static Intent payWithAlipay(BaseActivity screen, View price) {
        AppTest.click(price);
        // The pay dialog is looked up by its fragment tag. tv_item_1 is its first item, which is
        // the Alipay option.
        CommonDialog dialog = (CommonDialog) screen.getSupportFragmentManager().findFragmentByTag("showDialogType4_1");
        AppTest.click(dialog.getView().findViewById(R.id.tv_item_1));
        Intent pay = AppTest.nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    /**
     * Money is checked as the string the screen sends. It is 100 times the yuan price shown: ￥68
     * goes as "6800" and 50元 as "5000".
     */
    static void assertOrder(Intent pay, String channel, String type, String money) {
        assertEquals(channel, pay.getStringExtra("channel"));
        assertEquals(type, pay.getStringExtra("type"));
        assertEquals(money, pay.getStringExtra("money"));
    }

    @Test
    public void registerPayScreenShowsThePricesAndStaysUnpaid() {
        BackendServer backend = AppTest.startBackend();
        Map<String, Object> user = loggedIn(backend, "13900000021", 1);
        UserPayActivity pay = Robolectric.buildActivity(UserPayActivity.class).setup().get();
        // The prices arrive from the backend after setup, so the asserts wait for the first one to
        // be filled in.
        AppTest.waitFor(() -> pay.tvUserpayPrice1.getText().length() > 0);
        assertEquals("68", pay.tvUserpayPrice1.getText().toString());
        assertEquals("9.9", pay.tvUserpayPrice2.getText().toString());
        assertEquals("每2.26天", pay.tvUserpayDiadyay1.getText().toString());
        assertEquals("送100钻石", pay.tvUserpayDia1.getText().toString());

        // The second plan shows 9.9 and orders "990" with type "1". The register fee below orders
        // "19900" with type "0". Both use channel "8".
        assertOrder(payWithAlipay(pay, pay.findViewById(R.id.rl_fufei2)), "8", "1", "990");
        Intent order = payWithAlipay(pay, pay.llRegisterPay);
        assertOrder(order, "8", "0", "19900");
        // Running PayActivity with the order lets it end without a payment. The pay screen must
        // stay open and the stored registerPay must stay 0.
        PayActivity alipay = Robolectric.buildActivity(PayActivity.class, order).setup().get();
        AppTest.waitFor(alipay::isFinishing);
        assertFalse(pay.isFinishing());
        assertEquals(0, user.get("registerPay"));

        // Before any service message has arrived, contact opens the pay help screen instead of a
        // chat.
        AppTest.click(pay.tvLianxiWomen);
        assertEquals(PayHelpActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // Once the service account has written, contact opens its chat; the name it is shown by is its own alone.
        AppTest.waitFor(() -> pay.serviceList != null);
        ((Baseapplicton) RuntimeEnvironment.getApplication()).initSdks();
        // The SDKs are initialised first so IMCenter can deliver this message from account "1".
        // tvOmit turning visible shows that the screen has seen it.
        IMCenter.getInstance().receiveMessage(Message.obtain("1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好")), "1");
        AppTest.waitFor(() -> pay.tvOmit.getVisibility() == View.VISIBLE);
        AppTest.click(pay.tvLianxiWomen);
        Intent service = AppTest.nextStarted();
        assertEquals(ChartActivity.class.getName(), service.getComponent().getClassName());
        // The chat's target is the service account that wrote.
        assertEquals("1", service.getStringExtra("targetId"));
        assertNull(RongIM.userInfoProvider.getUserInfo("1002"));
        // Back from the unpaid screen does not return to the app. It opens the new login screen
        // and finishes this one.
        AppTest.click(pay.ivBack);
        assertEquals(LoginNewActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void vipCentreShowsThePlansAndItsPagesAndEndsAnExpiredSession() {
        BackendServer backend = AppTest.startBackend();
        Map<String, Object> user = loggedIn(backend, "13900000022", 1);
        // The router path opens RegisterVipInfoActivity, and that screen is then built from the
        // routed intent so it gets the same extras.
        ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
        Intent route = AppTest.nextStarted();
        assertEquals(RegisterVipInfoActivity.class.getName(), route.getComponent().getClassName());
        // The controller is kept so the lifecycle can be driven later with pause and resume.
        ActivityController<RegisterVipInfoActivity> screen = Robolectric.buildActivity(RegisterVipInfoActivity.class, route).setup();
        RegisterVipInfoActivity vip = screen.get();
        // The plans come from the backend, so the price asserts wait until vipBean is set.
        AppTest.waitFor(() -> vip.vipBean != null);
        assertEquals("￥29", vip.tvPrice2.getText().toString());
        assertEquals("￥68", vip.tvPrice30.getText().toString());
        assertEquals("1.40元/天", vip.tvDay90.getText().toString());
        assertEquals("1个月   9.97元/天", vip.tvSuperVipDanjia.getText().toString());

        // A one-month plan orders type "2" for "6800" on channel "1", with a matching title. The
        // super VIP plan orders type "6" for "29900".
        Intent pay = payWithAlipay(vip, vip.tvPrice30);
        assertOrder(pay, "1", "2", "6800");
        assertEquals("开通1个月会员", pay.getStringExtra("title"));
        assertOrder(payWithAlipay(vip, vip.tvOpenSuperVip), "1", "6", "29900");

        // Both links open a web screen. The agreement is checked by its title and the privilege
        // page by its URL.
        AppTest.click(vip.tvVipAgreement);
        Intent agreement = AppTest.nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("会员协议", agreement.getStringExtra("title"));
        AppTest.click(vip.tvLookVipTequan);
        assertEquals("https://www.app.example/share/X_B/privilege", AppTest.nextStarted().getStringExtra("web_url"));

        // A payment reported while the session has ended elsewhere: the refresh finds the token stale.
        user.put("token", "expired");
        // The event is posted after the token is changed, so the screen's refresh meets the stale
        // session.
        EvBusUtils.postMsg("2", 1002);
        // Pausing and resuming the screen lets the posted event's refresh run. The screen then
        // finishes, shows the token-expired toast, opens login and clears the saved login.
        screen.pause().resume();
        AppTest.waitFor(vip::isFinishing);
        assertEquals("token失效请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginNewActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertNull(UserManager.getLoginBean());
    }

    @Test
    public void carCheckAsksAManForItsFeeAndSendsAWomanToTheForm() {
        BackendServer backend = AppTest.startBackend();
        // The backend's prices are turned into a BaseBean by a JSON round trip, and saved under
        // the key the price config is read from.
        Gson gson = new Gson();
        loggedIn(backend, "13900000023", 1);
        // The price config, as the main screen keeps it.
        UserManager.putBean("xbapp_price", gson.fromJson(gson.toJson(backend.chats.prices), BaseBean.class));
        // The car check is reached from the verification centre, and the screen it starts is built
        // from that intent.
        AuthenticationActivity entry = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        AppTest.click(entry.findViewById(R.id.tv_car_auth));
        Intent start = AppTest.nextStarted();
        ActivityController<UserCarRenzhenStartActivity> carScreen = Robolectric.buildActivity(UserCarRenzhenStartActivity.class, start).setup();
        UserCarRenzhenStartActivity car = carScreen.get();
        // Before paying, the status reads unverified and the fee line states 50元.
        assertEquals("未认证", car.tvRenzhengStata.getText().toString());
        assertEquals("车辆认证需支付服务费50元", car.tvRenzhengMoney.getText().toString());
        // For a man, submit opens the pay dialog and orders "5000" on channel "13".
        assertOrder(payWithAlipay(car, car.btnSubmit), "13", "0", "5000");
        // Running the full teardown must leave the screen unregistered from EventBus.
        carScreen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(car));

        // Logging in a second user, a woman, replaces the session, so the next screen is built for
        // her.
        loggedIn(backend, "13900000024", 2);
        UserCarRenzhenStartActivity her = Robolectric.buildActivity(UserCarRenzhenStartActivity.class).setup().get();
        // She is shown no fee, and submit goes straight to the owner form instead of the pay
        // dialog.
        assertEquals(View.GONE, her.tvRenzhengMoney.getVisibility());
        AppTest.click(her.btnSubmit);
        Intent form = AppTest.nextStarted();
        assertEquals(UserCarRenzhenActivity.class.getName(), form.getComponent().getClassName());
        UserCarRenzhenActivity check = Robolectric.buildActivity(UserCarRenzhenActivity.class, form).setup().get();
        assertEquals("车主认证", check.tvTopTitle.getText().toString());
    }
}
