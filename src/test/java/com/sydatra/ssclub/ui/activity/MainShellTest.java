/*
 * Drives the app's main screen under Robolectric. Each test starts a backend, seeds a user with
 * user, logs in through the real login screen with openMain, then works the tabs, dialogs,
 * settings, call bridge or pay screens. It checks views, toasts, started intents and the backend's
 * records. Every controller from openMain goes into OPENED, and closeScreens takes them all down
 * after each test. Time only moves through idleFor and waitClock, which step the main looper's
 * clock, while texts, withText, badges, dialog and tab search the view and fragment trees for what
 * to tap or check.
 */
package com.sydatra.ssclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.ui.activity.group.GiftMessage;
import com.sydatra.ssclub.ui.activity.pay.PayActivity;
import com.sydatra.ssclub.ui.activity.user.UserPayActivity2;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.RxEgeMsg;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.activity.dynamic.EgeInfoActivity;
import com.sydatra.ssclub.ui.activity.setting.SettingActivity;
import com.sydatra.ssclub.ui.activity.user.LoginNewActivity;
import com.sydatra.ssclub.ui.activity.user.MoneyPackageActivity;
import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ssclub.ui.activity.user.UserSeachActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterVipInfoActivity;
import com.sydatra.ssclub.ui.fragment.FgMine;
import com.sydatra.ssclub.ui.fragment.FgTakeDynamicNew;
import com.sydatra.ssclub.ui.fragment.HomeFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.AppHomeListener;
import io.rong.callkit.util.CallAppHomeUIlistener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.UserManager;

/** The main screen and its tabs, opened as a user who logs in against the backend stand-in. */
public class MainShellTest extends AppTest {
    /**
     * Controllers of the screens a test opened through openMain or added by hand. The field is
     * static so the static helpers can reach it, controller() looks a MainActivity up here, and
     * closeScreens empties it after each test.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** A user the backend has (diamonds 100, verified); the fields given are put over the defaults. */
    static Map<String, Object> user(BackendServer backend, String id, int sex, Object... fields) {
        // The phone number is "138" followed by the id padded to eight digits, so id "2001" gives
        // "13800002001". The id must parse as an int, or Integer.parseInt throws
        // NumberFormatException before anything is stored.
        Map<String, Object> user = Store.item("id", id, "phoneNum", "138" + String.format("%08d", Integer.parseInt(id)), "nick", "用户" + id,
                "sex", sex, "age", 26, "city", "成都", "registerPay", 1, "oneSend", "1", "diamondNum", 100, "definition", "DOM");
        // Pairs given later replace defaults with the same key; for example "registerPay", 0 in
        // the unpaid test overrides the default 1.
        user.putAll(Store.item(fields));
        // Tests keep the returned map and later put diamondNum or token into it, expecting the app
        // to see the change on its next request.
        backend.store.users.add(user);
        // Every seeded user gets the same password, keyed by the derived phone number, which is
        // what openMain types on the login screen.
        backend.accounts.passwords.put((String) user.get("phoneNum"), "pw123456");
        // A second record keyed by id, with authRealPhoto 1. The red packet test later sets this
        // to 0 on the same map to get the verification prompt.
        backend.accounts.descs.put(id, Store.item("definition", "DOM", "authRealPhoto", 1));
        return user;
    }

    /** Logs the user in on the login screen and opens the main screen it hands over to. */
    static MainActivity openMain(Map<String, Object> user) {
        // The main screen asks for coarse location unless it has it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup() takes a fresh login screen through create, start and resume, so each call logs
        // in anew.
        LoginselectActivity login = Robolectric.buildActivity(LoginselectActivity.class).setup().get();
        login.etPhone.setText((String) user.get("phoneNum"));
        login.etPassword.setText("pw123456");
        // The login tap starts the next screen as an intent only. nextStarted reads that intent,
        // and the main screen is built from it by hand below.
        click(login.findViewById(R.id.tv_login));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Built from the login screen's own intent so any extras it put there reach the main
        // screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        OPENED.add(controller);
        // 300 ms of looper time lets the main screen's delayed start-up steps and first replies
        // run before the caller reads its views.
        idleFor(300);
        return controller.get();
    }

    /**
     * Shortcut for tests that do not need the user map afterwards.
     */
    public static MainActivity openMain(BackendServer backend, String id, int sex) {
        return openMain(user(backend, id, sex));
    }

    /**
     * Matches by identity on the activity, so the cast only ever returns a controller whose get()
     * is this MainActivity.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> controller(MainActivity main) {
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == main) {
                return (ActivityController<MainActivity>) controller;
            }
        }
        // Reached when the activity was not opened through openMain, for example one built
        // directly with Robolectric.
        throw new IllegalStateException();
    }

    /** The screens of a test stop listening to the app's events when it ends. */
    @After
    public void closeScreens() {
        // pause, stop, destroy follow the lifecycle order, taking each screen down from the
        // resumed state that setup() leaves it in.
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        // Emptied so the next test starts with no leftover controllers.
        OPENED.clear();
    }

    /** Lets the main looper's clock run (the screen's delayed steps) and the backend's replies come. */
    public static void idleFor(long ms) {
        // Runs in 50 ms steps: idleFor(300) makes six, idleFor(150) three, idleFor(50) one. A
        // value that is not a multiple of 50 rounds up, so 120 runs three steps (150 ms), and zero
        // or less runs none.
        for (long step = 0; step < ms; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is true from the start, so this call never waits on the screen's
            // state.
            waitFor(() -> true);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    public static void waitClock(java.util.function.BooleanSupplier condition) {
        // Each poll moves the clock 20 ms before checking, so the screen's delayed steps keep
        // firing while waitFor retries. How long it keeps retrying is up to waitFor.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The open dialog that holds the view. */
    static DialogFragment dialog(AppCompatActivity activity, int viewId) {
        // Waits until some dialog fragment holds the view, then searches again to return it.
        waitClock(() -> find(activity, viewId) != null);
        return find(activity, viewId);
    }

    private static DialogFragment find(AppCompatActivity activity, int viewId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Dialog fragments whose view is not yet created are skipped, and the first match in
            // the fragment manager's order wins. Plain Dialogs such as AlertDialog are not
            // fragments and are never found here; tests reach those through ShadowDialog.
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.getView().findViewById(viewId) != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The texts the view shows. */
    public static String texts(View view) {
        // isShown also looks at ancestors, so a visible child under a hidden parent adds nothing.
        if (!view.isShown()) {
            return "";
        }
        // Depth-first, in child order, each TextView's text is followed by "|". For example, a row
        // holding a name and a message gives "name|message|".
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
        // Uses contains, not equals, so "你好呀" finds a view whose text is "你好呀  (1)". A view is
        // checked before its children, so the first match in depth-first order is returned.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The instanceof test is part of the loop condition, so for a view that is not a group the
        // loop runs zero times.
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
        // Uses the bottom navigation library's own ids for the item container and each item's
        // badge.
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView badge = tabs.getChildAt(i).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
            // A badge that is INVISIBLE or GONE counts as "", and shown text is trimmed. With one
            // tab per entry, four tabs give a list like ["", "1", "1", ""].
            badges.add(badge.getVisibility() == View.VISIBLE ? badge.getText().toString().trim() : "");
        }
        return badges;
    }

    /**
     * Feeds a text message into the IM layer as if it had arrived: targetId names the conversation
     * and from names the sender.
     */
    static void receive(Conversation.ConversationType type, String targetId, String from, String text) {
        IMCenter.getInstance().receiveMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), from);
    }

    @Test
    public void tabsShowTheUnreadCountsAndTheMessagesTabOpensAChat() {
        BackendServer backend = startBackend();
        // One private and two group messages arrive before login, so the main screen must count
        // them when it opens.
        receive(Conversation.ConversationType.PRIVATE, "1002", "1002", "你好呀");
        receive(Conversation.ConversationType.GROUP, "g2001", "1003", "群里有人吗");
        // The third message goes to group 666, and the expected badges total only two, so that
        // group's message must not be counted.
        receive(Conversation.ConversationType.GROUP, "666", "1003", "官方群的消息不算");
        MainActivity main = openMain(backend, "2001", 1);
        // The badges refresh each time the screen comes back (the first refresh races the bar's
        // own hide animation).
        idleFor(300);
        // A pause and resume triggers another refresh; the test reads the badges only after that
        // one.
        controller(main).pause().resume();
        idleFor(300);
        assertEquals(List.of("", "1", "1", ""), badges(main));

        // Tab 2 holds the conversation list.
        main.bottomNavigationBar.selectTab(2);
        idleFor(300);
        View list = main.findViewById(R.id.conversation_list);
        // The collected texts double as the failure message, so a mismatch shows what the list did
        // hold.
        assertTrue(texts(list), texts(list).contains("你好呀  (1)"));
        click(withText(list, "你好呀"));
        // Tapping a conversation row starts the chat screen, read here as an intent.
        Intent chat = nextStarted();
        assertEquals(com.sydatra.ssclub.ui.activity.rongyun.ChartActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** Touches a bottom tab (the tab's own touch listener sees it). */
    static void touchTab(MainActivity main, int position) {
        // Finds the tab's inner container, where its touch listener sits.
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        View container = tabs.getChildAt(position).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_container);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no UP, so the tab's own listener sees the touch without a
        // click going through. Two calls in a row count as a double tap.
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Taps the tab at the index and gives its fragment. */
    public static <F extends Fragment> F tab(MainActivity main, int index, Class<F> type) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(index);
        // Gives the fragment transaction and the tab's first load time to run before the fragment
        // is looked up.
        idleFor(300);
        return tab(main, type);
    }

    /**
     * Looks the fragment up by type, not by index, and returns the first instance in the fragment
     * manager's order.
     */
    public static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Thrown, with the class name, when no fragment of that type has been added yet.
        throw new IllegalStateException(type.getName());
    }

    @Test
    public void doubleTappingATabRefreshesThatTab() throws InterruptedException {
        BackendServer backend = startBackend();
        Map<String, Object> user = user(backend, "2002", 1);
        MainActivity main = openMain(user);
        main.bottomNavigationBar.selectTab(3);
        idleFor(300);
        // The backend now reports 555 diamonds; only a refresh of the tab can bring that to the
        // screen.
        user.put("diamondNum", 555);
        // Two downs in quick succession on the Mine tab count as a double tap.
        touchTab(main, 3);
        touchTab(main, 3);
        // The refresh is seen once the diamond count on FgMine reads 555.
        waitClock(() -> "555".equals(tab(main, FgMine.class).tvDiamandNum.getText().toString()));
        // The tapped tab's refresh icon turns once.
        assertEquals(360f, main.ivRefreshIcon4.getRotation(), 0f);

        main.bottomNavigationBar.selectTab(1);
        idleFor(300);
        // Waits 1100 ms of real time, not looper time, so the next tap on tab 1 is not paired with
        // the earlier taps.
        Thread.sleep(1100);
        touchTab(main, 1);
        idleFor(150);
        // A single tap leaves the refresh icon unturned.
        assertEquals(0f, main.ivRefreshIcon2.getRotation(), 0f);
        touchTab(main, 1);
        idleFor(150);
        // A second tap within 150 ms counts as a double tap and turns this tab's icon once.
        assertEquals(360f, main.ivRefreshIcon2.getRotation(), 0f);
        // The refresh icon of another tab stays at 0.
        assertEquals(0f, main.ivRefreshIcon3.getRotation(), 0f);
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = openMain(startBackend(), "2003", 1);
        touchTab(main, 0);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only warns by toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Kept so the finally block can put the JVM's security manager back.
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission but turns System.exit into an exception carrying
        // the status. The test can then see the exit without the JVM running the tests ending.
        System.setSecurityManager(new SecurityManager() {
            // Without this empty override, the default checks could refuse the test's own actions
            // while this manager is in place.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second press, within the toast's window, is expected to call System.exit.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only when the second press does not exit.
            fail("the app stays");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Put back even when an assertion fails, so later tests run without the exit trap.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void homeTabShowsTheRecommendStripAndBannerAndTurnsOnTheGreeting() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2004", 1);
        View home = tab(main, HomeFragment.class).getView();
        RecyclerView strip = home.findViewById(R.id.rcycler_horizontal);
        // The strip must hold more than one recommended user.
        assertTrue(strip.getAdapter().getItemCount() > 1);
        // The backend supplies two banners.
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.home_banner)).getRealCount());
        click(strip.getChildAt(0));
        Intent profile = nextStarted();
        assertEquals(OtherInfoActivity2.class.getName(), profile.getComponent().getClassName());
        // The first strip item opens the profile of user 1002; the extra key is spelled "targeId".
        assertEquals("1002", profile.getStringExtra("targeId"));

        click(home.findViewById(R.id.tv_home_sayhello));
        // The greeting editor is a dialog fragment found through its content view.
        DialogFragment hello = dialog(main, R.id.tv_dialog_content);
        click(hello.getView().findViewById(R.id.btn_dialog_sure));
        // Confirming with empty content gives a toast and sends nothing.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) hello.getView().findViewById(R.id.tv_dialog_content)).setText("你好，交个朋友吧");
        click(hello.getView().findViewById(R.id.btn_dialog_sure));
        // Success is known only after the backend replies, so this polls for the toast.
        waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend stores the greeting under the logged-in user's id.
        assertEquals("你好，交个朋友吧", backend.shell.sayHello.get("2004").get("sayHelloContent"));

        click(home.findViewById(R.id.ll_search));
        assertEquals(UserSeachActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** What a tap on a banner's page does: the banner hands it to the screen's listener. */
    @SuppressWarnings("unchecked")
    static void tapBanner(Banner<?, ?> banner, int position) throws ReflectiveOperationException {
        // Reads the adapter's private listener field by reflection, because the banner offers no
        // public way to fire a page tap. If the library renames the field, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        ((OnBannerListener<Object>) listener.get(banner.getAdapter())).OnBannerClick(null, position);
    }

    @Test
    public void aBrowserBannerWithNoAddressOrNoBrowserDoesNothing() throws ReflectiveOperationException {
        BackendServer backend = startBackend();
        // A third banner of type 4 with an empty image and no address field at all.
        Map<String, Object> bare = Store.item("id", "b3", "bannerType", 4, "title", "活动", "img", "");
        // Removed in the finally block, so the shell's banner list ends the test as it started.
        backend.shell.banners.add(bare);
        try {
            MainActivity main = openMain(backend, "2016", 1);
            // No app here opens a web address.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // The home tab and the diary tab both show the banner, so the same taps run on each.
            for (Fragment tab : new Fragment[]{tab(main, HomeFragment.class), tab(main, 1, FgTakeDynamicNew.class)}) {
                Banner<?, ?> banner = tab.getView().findViewById(R.id.home_banner);
                // Waits until the added banner has loaded alongside the two from the backend.
                waitFor(() -> banner.getRealCount() == 3);
                // Index 2 is the bare banner. Index 1 is one of the backend's own banners, tapped
                // while no activity can handle it.
                tapBanner(banner, 2);
                tapBanner(banner, 1);
            }
            // Nothing was started and no exception escaped either tap.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            backend.shell.banners.remove(bare);
        }
    }

    static View row(RecyclerView list, int position) {
        // Works only for a row that has been laid out. For any other position
        // findViewHolderForAdapterPosition returns null and this throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void diaryTabPlaysAVoiceInTheFloatingPlayerAndGrabsARedPacket() {
        BackendServer backend = startBackend();
        Map<String, Object> user = user(backend, "2005", 1);
        MainActivity main = openMain(user);
        View diary = tab(main, 1, FgTakeDynamicNew.class).getView();
        RecyclerView list = diary.findViewById(R.id.recyclerview);
        // The backend supplies four diary entries.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(2, ((Banner<?, ?>) diary.findViewById(R.id.home_banner)).getRealCount());

        // Tapping the voice area of the first entry shows the floating player with that clip's
        // length.
        click(row(list, 0).findViewById(R.id.ll_yuyin_layouts));
        assertEquals(View.VISIBLE, main.abtnPlayVoice.getVisibility());
        assertEquals("0:12", main.tvVoiceEnd.getText().toString());
        // The layout's height is where the drop zone lies; the release below lands 5 px above it.
        int bottom = main.rlHomeLayout.getHeight();
        long now = SystemClock.uptimeMillis();
        // Drags the player: down at y 100, then a move to y 300 shows the delete zone.
        main.abtnPlayVoice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        main.abtnPlayVoice.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        assertEquals(View.VISIBLE, main.tvDeleteVoice.getVisibility());
        idleFor(50);
        // Releasing at bottom - 5, inside the zone, removes the player; the delete zone hides as
        // well.
        main.abtnPlayVoice.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, bottom - 5, 0));
        assertEquals(View.GONE, main.tvDeleteVoice.getVisibility());
        assertEquals(View.GONE, main.abtnPlayVoice.getVisibility());

        // The gif on the second entry grabs its red packet: diamonds go from 100 to 105.
        click(row(list, 1).findViewById(R.id.gif_view));
        waitClock(() -> main.rlGifLayout.getVisibility() == View.VISIBLE);
        assertEquals(105, ((Number) user.get("diamondNum")).intValue());
        // After 1000 ms the grab animation is gone and the packet's detail screen has started for
        // packet p1.
        idleFor(1000);
        assertEquals(View.GONE, main.rlGifLayout.getVisibility());
        Intent packet = nextStarted();
        assertEquals(EgeInfoActivity.class.getName(), packet.getComponent().getClassName());
        assertEquals("p1", packet.getStringExtra("packetId"));
    }

    static void grab(String packetId) {
        // Builds the event that a packet tap would post, code 106, with isGet 1 and an empty
        // DynamicBean, so the main screen handles a grab without a tap on any row.
        RxEgeMsg grab = new RxEgeMsg();
        grab.setId(packetId);
        grab.setIsGet(1);
        grab.setDynamicBean(new DynamicBean());
        EvBusUtils.postMsg(grab, 106);
    }

    @Test
    public void redPacketsThatCannotBeHadSayWhy() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2006", 1);
        // Each pair is a packet id and the hint the backend's refusal for it should show.
        String[][] refusals = {{"p2", "红包已被抢完了,记得随时关注动态哦！"}, {"p3", "该红包已过期，请继续关注哦！"}};
        for (String[] refusal : refusals) {
            grab(refusal[0]);
            DialogFragment notice = dialog(main, R.id.tv_page_hint);
            assertEquals(refusal[1], ((TextView) notice.getView().findViewById(R.id.tv_page_hint)).getText().toString());
            // tv_left closes the notice before the next grab.
            click(notice.getView().findViewById(R.id.tv_left));
            idleFor(100);
        }
        // The first grab of p1 succeeds, and the 1200 ms let its animation and detail screen pass
        // before the repeat.
        grab("p1");
        idleFor(1200);
        grab("p1");
        DialogFragment twice = dialog(main, R.id.tv_page_hint);
        assertEquals("你已经领取过这个红包了！", ((TextView) twice.getView().findViewById(R.id.tv_page_hint)).getText().toString());
        click(twice.getView().findViewById(R.id.tv_left));

        // Packet p4 needs membership, and the dialog's right button leads to the VIP sign-up
        // screen.
        grab("p4");
        DialogFragment members = dialog(main, R.id.btn_dialog_right);
        click(members.getView().findViewById(R.id.btn_dialog_right));
        assertEquals(RegisterVipInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With real-photo verification turned off for this user, packet p5 asks for verification
        // instead.
        backend.accounts.descs.get("2006").put("authRealPhoto", 0);
        grab("p5");
        // No assertion follows: dialog() waiting until the tv_rz_now view appears is the check.
        dialog(main, R.id.tv_rz_now);
    }

    @Test
    public void mineTabShowsTheUserAndOpensTheOtherScreens() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2007", 1);
        FgMine mine = tab(main, 3, FgMine.class);
        // Nick and diamond count are the defaults that user() seeded for 2007.
        assertEquals("用户2007", mine.tvNick.getText().toString());
        assertEquals("100", mine.tvDiamandNum.getText().toString());
        click(mine.llMineMoney);
        assertEquals(MoneyPackageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mine.clDynamicList);
        Intent diaries = nextStarted();
        // The diary list screen receives the logged-in user's id.
        assertEquals("2007", diaries.getStringExtra("userId"));
        click(mine.ivTopRight);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    static SettingActivity settings(BackendServer backend, String id) {
        // Logs in first so the settings screen has a logged-in user. The settings controller is
        // not added to OPENED, so closeScreens does not take it down.
        openMain(backend, id, 1);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void settingsClearTheCacheAndSwitchPushesAndLogOut() {
        SettingActivity settings = settings(startBackend(), "2008");
        // The cache size is filled in after start-up, so this polls until it shows.
        waitFor(() -> settings.tvCachSize.getText().length() > 0);
        click(settings.clClear);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0KB", settings.tvCachSize.getText().toString());
        // setChecked fires the switch's listener just as a tap would; it shows a toast and saves
        // "close" under tuisongs_sp.
        settings.switchBtnTuisong.setChecked(false);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("close", UserManager.get("tuisongs_sp", ""));

        click(settings.llLoginout);
        // The logout confirmation is a plain AlertDialog, so it is read through ShadowDialog
        // rather than dialog().
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out clears the saved login, starts the login screen and finishes settings.
        assertNull(UserManager.getLoginBean());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellingTheAccountNeedsTheRightPassword() {
        BackendServer backend = startBackend();
        SettingActivity settings = settings(backend, "2009");
        click(settings.clCancelPhone);
        DialogFragment ask = dialog(settings, R.id.et_pwd);
        // An empty password gives a toast and sends nothing.
        click(ask.getView().findViewById(R.id.tv_sure));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((TextView) ask.getView().findViewById(R.id.et_pwd)).setText("wrong");
        click(ask.getView().findViewById(R.id.tv_sure));
        // A wrong password is refused by the backend, and the user record stays.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.store.user("2009"));
        ((TextView) ask.getView().findViewById(R.id.et_pwd)).setText("pw123456");
        // The right password deletes the user on the backend and logs out locally.
        click(ask.getView().findViewById(R.id.tv_sure));
        waitFor(settings::isFinishing);
        assertNull(backend.store.user("2009"));
        assertNull(UserManager.getLoginBean());
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedForDownload() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2010", 1);
        // The backend reports a newer version, so the main screen shows the update dialog on
        // start.
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(backend.shell.version.get("content"), ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        click(update.findViewById(R.id.tv_agree));
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Agreeing queues exactly one download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Uses the request at index 0, or the one at index 1 when index 0 gives null.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0) != null ? shadowOf(downloads).getRequest(0) : shadowOf(downloads).getRequest(1);
        assertEquals(backend.shell.version.get("url"), shadowOf(request).getUri().toString());

        // With the backend's version at 1.0, a second login must not offer an update.
        backend.shell.version.put("version", "1.0");
        openMain(backend, "2011", 1);
        // Passes if the latest dialog is still the first one, is hidden, or is not an update
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == update || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_content) == null);
        // Leaves the backend's version at 1.1 once the check is done.
        backend.shell.version.put("version", "1.1");
    }

    @Test
    public void anExpiredSessionGoesBackToLogin() {
        BackendServer backend = startBackend();
        Map<String, Object> user = user(backend, "2012", 1);
        MainActivity main = openMain(user);
        // The backend now rejects this user's token.
        user.put("token", "expired");
        // The resume makes a request that meets the expired token, which logs the user out and
        // returns to login.
        controller(main).pause().resume();
        waitFor(main::isFinishing);
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getLoginBean());
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void callScreensChargeTheMinutesAndSendGiftsThroughTheMainScreen() {
        BackendServer backend = startBackend();
        Map<String, Object> user = user(backend, "2013", 1);
        MainActivity main = openMain(user);
        // The main screen installs this bridge, which call screens use for prices, gifts, charging
        // and payment.
        CallAppHomeUIlistener bridge = AppHomeListener.getCallHomeAppUIlistener();
        // The bridge reports a voice price of 10, three gifts and three diamond packages.
        assertEquals(10, bridge.getLocalUserInfo().getVoiceCallPrice());
        assertEquals(3, bridge.getLocalGiftData().size());
        assertEquals(3, bridge.getLocalDiaData().size());
        List<String> call = new ArrayList<>();
        // Records each callback as a string so the test can wait on what the bridge reported.
        bridge.showGiftAnimor(new SingleCallActivity.GiftAnimorListhener() {
            @Override
            public void showAnimor(String sendNick, String imgUrl) {
                call.add("gift " + sendNick);
            }

            @Override
            public void addDiamond(int diamonds) {
                call.add("diamonds " + diamonds);
            }

            @Override
            public void closeCall() {
                call.add("closed");
            }
        });
        // One voice charge at price 10 takes the diamonds from 100 to 90, and the listener hears
        // "diamonds 90".
        bridge.voiceTime("1002");
        waitClock(() -> call.contains("diamonds 90"));
        assertEquals(90, ((Number) user.get("diamondNum")).intValue());

        // Caches the recipient's user info before the gift is sent.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("1002", "小雨", Uri.parse("https://img.example/1002.png")));
        // The gift costs 10, so the diamonds go from 90 to 80.
        bridge.sendGift("1002", "g2", "玫瑰", "https://img.example/rose.png", 10);
        waitClock(() -> ((Number) user.get("diamondNum")).intValue() == 80);
        List<Message> sent = new ArrayList<>();
        // Each poll clears the list and reloads the last message in the private conversation with
        // 1002, until that message is a GiftMessage.
        waitClock(() -> {
            sent.clear();
            sent.addAll(RongIMClient.getInstance().history(Conversation.ConversationType.PRIVATE, "1002", -1, 1));
            return !sent.isEmpty() && sent.get(0).getContent() instanceof GiftMessage;
        });
        GiftMessage gift = (GiftMessage) sent.get(0).getContent();
        assertEquals("玫瑰", gift.getGiftName());

        // With only 5 diamonds, the test expects the video charge to fail and the call to close
        // with a toast.
        user.put("diamondNum", 5);
        bridge.videoTime("1002");
        waitClock(() -> call.contains("closed"));
        assertEquals("钻石不足，通话已结束", ShadowToast.getTextOfLatestToast());

        bridge.jumpVip(main);
        // The VIP prompt is an AlertDialog; its positive button opens the VIP sign-up screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(RegisterVipInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Buying the first diamond package asks for a payment method.
        bridge.buyDiamond(main, bridge.getLocalDiaData().get(0));
        assertEquals("请选择支付方式", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void anUnpaidManIsSentToThePayScreenWhichStaysUnpaid() {
        BackendServer backend = startBackend();
        // Turns on the aliPayState setting in the backend's config.
        backend.store.config.put("aliPayState", 1);
        // Copies the backend's config through Gson into the app's global config, so the app sees
        // the same settings as the backend.
        Global.setGlobalConfig(new Gson().fromJson(new Gson().toJson(backend.store.config), BaseBean.class));
        // registerPay 0 marks this man as unpaid.
        Map<String, Object> user = user(backend, "2014", 1, "registerPay", 0);
        openMain(user);
        // Instead of staying on the main screen, the app sends an unpaid man to the pay screen.
        Intent gate = nextStarted();
        assertEquals(UserPayActivity2.class.getName(), gate.getComponent().getClassName());
        ActivityController<UserPayActivity2> screen = Robolectric.buildActivity(UserPayActivity2.class, gate).setup();
        // Tracked so closeScreens takes the pay screen down as well.
        OPENED.add(screen);
        UserPayActivity2 pay = screen.get();
        // Prices arrive from the backend: 6800 for a month, 990 for the trial.
        waitFor(() -> pay.monthPrice == 6800);
        assertEquals(990, pay.trialPrice);
        click(pay.findViewById(R.id.tv_open_vip));
        // Opening VIP offers payment options; tv_item_1 leads on to the order screen.
        DialogFragment options = dialog(pay, R.id.tv_item_1);
        click(options.getView().findViewById(R.id.tv_item_1));
        Intent order = nextStarted();
        assertEquals(PayActivity.class.getName(), order.getComponent().getClassName());
        // Built without being tracked, so closeScreens leaves it alone.
        Robolectric.buildActivity(PayActivity.class, order).setup();
        idleFor(500);
        // The user is still unpaid and the pay screen stays open.
        assertEquals(0, user.get("registerPay"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aWomansCallTimeIsReported() {
        BackendServer backend = startBackend();
        // Sex 2, unlike the other tests' users.
        openMain(backend, "2015", 2);
        CallAppHomeUIlistener bridge = AppHomeListener.getCallHomeAppUIlistener();
        bridge.voiceTime("1001");
        idleFor(200);
        // A voice call leaves her 100 diamonds untouched.
        assertEquals(100, backend.store.user("2015").get("diamondNum"));
        // The call started 95400 ms ago, so the reported time is 95 seconds: 95.4 with the
        // fraction dropped.
        bridge.closeCall("1001", 1, 0, System.currentTimeMillis() - 95400);
        // Polls until the backend's newest call record belongs to this user.
        waitFor(() -> !backend.shell.calls.isEmpty() && "2015".equals(backend.shell.calls.get(backend.shell.calls.size() - 1).get("userId")));
        assertEquals("95", backend.shell.calls.get(backend.shell.calls.size() - 1).get("time"));
    }
}
