/*
 * Tests the launcher screen: the launcher intent must resolve to StartActivity, a first run asks
 * for the terms, and later runs hand over to a screen chosen from stored flags and the saved
 * login. next() stores the two flags, launches, waits on the clock until the start screen finishes
 * and returns the class it started. Events collects the tag ids of MessageEvents posted on the
 * default EventBus.
 */
package com.sydatra.ssclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.sydatra.ssclub.ui.activity.dynamic.FristAddDynamicActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterPhoneActivity2;
import com.sydatra.ssclub.ui.activity.user.UserPayActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import stub.backend.BackendServer;
import unnamed.UserManager;

/** The app's start: the launcher, its terms and where it hands over to. */
public class StartTest extends AppTest {

    private static StartActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved through the package manager, so the manifest's launcher
        // entry is tested too.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /** The screen a later run (terms agreed, guide seen) hands over to. */
    private static String next() {
        // The flags stay in UserManager for the rest of the test, so repeated calls see the same
        // later-run state.
        UserManager.putInt("isfist_home_start", 1);
        UserManager.putInt("first_open", 1);
        StartActivity start = launch();
        MainShellTest.waitClock(start::isFinishing);
        return nextStarted().getComponent().getClassName();
    }

    /** The tags of the events the app posts. */
    public static class Events {
        /**
         * Tags are kept in the order the events arrive.
         */
        final List<Integer> tags = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            tags.add(event.getTagid());
        }
    }

    @Test
    public void firstRunAsksForTheTermsThenLoadsTheConfigAndShowsTheGuide() {
        startBackend();
        // The config is reset to an empty bean before launch, so the isRegisterMoney check shows
        // it was loaded during the start.
        Global.setGlobalConfig(new BaseBean());
        StartActivity start = launch();
        DialogFragment terms = MainShellTest.dialog(start, R.id.tv_agree);
        // The privacy link opens WebActivity with that title, while the terms dialog stays up for
        // the agree click.
        click(terms.getView().findViewById(R.id.tv_yszc));
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私协议", page.getStringExtra("title"));

        click(terms.getView().findViewById(R.id.tv_agree));
        MainShellTest.waitClock(start::isFinishing);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, Global.getGlobalConfig().getIsRegisterMoney());
        // The IM SDK now tells the screens of each message that arrives.
        Events events = new Events();
        // Registered only after the start has finished, so only events from the received message
        // are collected.
        EventBus.getDefault().register(events);
        MainShellTest.receive(Conversation.ConversationType.PRIVATE, "1002", "1002", "你好");
        // List.of makes the check exact: one event, with that tag.
        assertEquals(List.of(10086), events.tags);
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = launch();
        click(MainShellTest.dialog(start, R.id.tv_disagree).getView().findViewById(R.id.tv_disagree));
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunsGoToLoginThePayGateTheFirstDiaryOrMain() {
        BackendServer backend = startBackend();
        // With no saved login the start hands over to phone registration.
        assertEquals(RegisterPhoneActivity2.class.getName(), next());
        saveLogin(Map.of("appUser", MainShellTest.user(backend, "3001", 1, "registerPay", 0)));
        // registerPay 0 sends the user to the pay screen. The next two users differ only in the
        // third argument given to user: with 1 the start goes to the first-diary screen, with 2 it
        // goes to main.
        assertEquals(UserPayActivity2.class.getName(), next());
        saveLogin(Map.of("appUser", MainShellTest.user(backend, "3002", 1, "oneSend", "0")));
        assertEquals(FristAddDynamicActivity.class.getName(), next());
        saveLogin(Map.of("appUser", MainShellTest.user(backend, "3003", 2, "oneSend", "0")));
        assertEquals(MainActivity.class.getName(), next());
    }
}
