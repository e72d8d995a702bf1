package com.sydatra.ssclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.UserManager;

/** The main screen and its tabs, opened as a user who logs in against the backend stand-in. */
public class MainShellTest extends AppTest {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** A user the backend has (diamonds 100, verified); the fields given are put over the defaults. */
    static Map<String, Object> user(BackendServer backend, String id, int sex, Object... fields) {
        Map<String, Object> user = Store.item("id", id, "phoneNum", "138" + String.format("%08d", Integer.parseInt(id)), "nick", "用户" + id,
                "sex", sex, "age", 26, "city", "成都", "registerPay", 1, "oneSend", "1", "diamondNum", 100, "definition", "DOM");
        user.putAll(Store.item(fields));
        backend.store.users.add(user);
        backend.accounts.passwords.put((String) user.get("phoneNum"), "pw123456");
        backend.accounts.descs.put(id, Store.item("definition", "DOM", "authRealPhoto", 1));
        return user;
    }

    /** Logs the user in on the login screen and opens the main screen it hands over to. */
    static MainActivity openMain(Map<String, Object> user) {
        LoginselectActivity login = Robolectric.buildActivity(LoginselectActivity.class).setup().get();
        login.etPhone.setText((String) user.get("phoneNum"));
        login.etPassword.setText("pw123456");
        click(login.findViewById(R.id.tv_login));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        OPENED.add(controller);
        idleFor(300);
        return controller.get();
    }

    static MainActivity openMain(BackendServer backend, String id, int sex) {
        return openMain(user(backend, id, sex));
    }

    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> controller(MainActivity main) {
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == main) {
                return (ActivityController<MainActivity>) controller;
            }
        }
        throw new IllegalStateException();
    }

    /** The screens of a test stop listening to the app's events when it ends. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Lets the main looper's clock run (the screen's delayed steps) and the backend's replies come. */
    static void idleFor(long ms) {
        for (long step = 0; step < ms; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            waitFor(() -> true);
        }
    }

    /** The showing dialog that holds the view. */
    static DialogFragment dialog(AppCompatActivity activity, int viewId) {
        waitFor(() -> find(activity, viewId) != null);
        return find(activity, viewId);
    }

    private static DialogFragment find(AppCompatActivity activity, int viewId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.getView().findViewById(viewId) != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The texts the view shows. */
    static String texts(View view) {
        if (!view.isShown()) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The shown view whose text holds the text. */
    static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The badges of the bottom tabs, left to right ("" for a hidden one). */
    static List<String> badges(MainActivity main) {
        List<String> badges = new ArrayList<>();
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView badge = tabs.getChildAt(i).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
            badges.add(badge.getVisibility() == View.VISIBLE ? badge.getText().toString().trim() : "");
        }
        return badges;
    }

    static void receive(Conversation.ConversationType type, String targetId, String from, String text) {
        IMCenter.getInstance().receiveMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), from);
    }

    @Test
    public void tabsShowTheUnreadCountsAndTheMessagesTabOpensAChat() {
        BackendServer backend = startBackend();
        receive(Conversation.ConversationType.PRIVATE, "1002", "1002", "你好呀");
        receive(Conversation.ConversationType.GROUP, "g2001", "1003", "群里有人吗");
        receive(Conversation.ConversationType.GROUP, "666", "1003", "官方群的消息不算");
        MainActivity main = openMain(backend, "2001", 1);
        // The badges refresh each time the screen comes back (the first refresh races the bar's
        // own hide animation).
        idleFor(300);
        controller(main).pause().resume();
        idleFor(300);
        assertEquals(List.of("", "1", "1", ""), badges(main));

        main.bottomNavigationBar.selectTab(2);
        idleFor(300);
        View list = main.findViewById(R.id.conversation_list);
        assertTrue(texts(list), texts(list).contains("你好呀  (1)"));
        click(withText(list, "你好呀"));
        Intent chat = nextStarted();
        assertEquals(com.sydatra.ssclub.ui.activity.rongyun.ChartActivity.class.getName(), chat.getComponent().getClassName());
    }
}
