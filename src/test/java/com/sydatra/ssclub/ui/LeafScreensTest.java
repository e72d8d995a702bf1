/*
 * Tests the list, search, message and small user screens against the backend's store. Tests log in
 * by saving a login bean built from a store user rather than going through the login screen. host
 * puts a fragment into a bare AppCompatActivity, rowText lays out a RecyclerView so its rows
 * exist, pull fires a screen's private refresh or load-more listener as a gesture would, and texts
 * flattens a view tree's text. Tests that add store rows or make backend paths fail undo this in
 * finally blocks or by clearing failing, so later tests see the original data. The paging checks
 * show that a failed page load leaves the page counter unchanged, so the next pull asks for the
 * same page again.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.ui.activity.SameCityActivity;
import com.sydatra.ssclub.ui.activity.SystemMsgActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.im.CreateRedPackActivity;
import com.sydatra.ssclub.im.message.RedPackMessage;
import com.sydatra.ssclub.ui.activity.money.GIftActivity;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.fragment.FgMyFriend;
import com.sydatra.ssclub.ui.fragment.HomeZXListFragment;
import com.sydatra.ssclub.ui.xiaozhong.XZFriends;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.user.OpenVipActivity;
import com.sydatra.ssclub.ui.activity.user.OtherInfoDetalActivity;
import com.sydatra.ssclub.ui.activity.user.SendGiftListActivity;
import com.sydatra.ssclub.ui.activity.user.UserSeachActivity;
import com.sydatra.ssclub.ui.activity.user.UserSignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Store;

import unnamed.UserManager;

/** The leaf screens: lists, search, system messages and the small user screens. */
public class LeafScreensTest extends AppTest {

    /**
     * An explicit intent for the screen class, so extras can be added before the screen is built.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Logs in as the stand-in's user, as the login screen does: the saved login bean. */
    private static void login(String id) {
        // The token is taken from the store's user, so the server accepts the saved login.
        login(id, AppTest.startBackend().store.user(id).get("token"));
    }

    private static void login(String id, Object token) {
        // This is a copy, so the token put below changes only the saved login and not the user the
        // server checks against. Passing "expired" gives a login the server rejects.
        Map<String, Object> user = new HashMap<>(AppTest.startBackend().store.user(id));
        user.put("token", token);
        // The user sits under "appUser", the same field LoginBean fills from JSON in the profile
        // test.
        AppTest.saveLogin(Map.of("appUser", user));
    }

    /** Shows a fragment as the content of a screen. */
    static <F extends Fragment> F host(F fragment) {
        // Each call builds a new activity, so fragments hosted in one test each get their own
        // screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the add at once, so the fragment's views exist when it is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the list out, so its rows exist, and gives the text of a row's view. */
    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        // A 5000-pixel height lays out the first rows. A position outside the laid-out rows gives
        // null, and the findViewById call then fails.
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** What a pull on the list does: SmartRefreshLayout hands it to the screen's listener. */
    public static void pull(SmartRefreshLayout layout, boolean loadMore) {
        try {
            // These are SmartRefreshLayout's private listener fields. If a name is missing,
            // getDeclaredField throws, and the catch below rethrows it as IllegalStateException.
            Field field = SmartRefreshLayout.class.getDeclaredField(loadMore ? "mLoadMoreListener" : "mRefreshListener");
            field.setAccessible(true);
            Object listener = field.get(layout);
            // The screen must already have set the listener; a null one fails on the call.
            if (loadMore) {
                ((OnLoadMoreListener) listener).onLoadMore(layout);
            } else {
                ((OnRefreshListener) listener).onRefresh(layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void sentGiftsComeInPagesAndAnEmptyListSaysSo() {
        login("1001");
        SendGiftListActivity activity = Robolectric.buildActivity(SendGiftListActivity.class).setup().get();
        assertEquals("送出的礼物", activity.tvTopTitle.getText().toString());
        // The first page holds 10 sent gifts.
        AppTest.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
        assertEquals("爱心", rowText(activity.recyclerview, 0, R.id.tv_name));
        // The content row joins the receiver's nick and the gift's diamond price.
        assertEquals("送给 小雨点 · 5钻石", rowText(activity.recyclerview, 0, R.id.tv_content));

        // While offline the load-more fails and page stays at 1, so the next pull asks for page 2
        // again.
        AppTest.offline(() -> {
            pull(activity.refreshLayout, true);
            AppTest.waitFor(() -> activity.page == 1);
        });
        pull(activity.refreshLayout, true);
        // The expected total is every sent gift with senderId 1001, and after the second page page
        // reads 2.
        List<Map<String, Object>> sent = AppTest.startBackend().store.where(AppTest.startBackend().store.sentGifts, "senderId", "1001");
        AppTest.waitFor(() -> activity.adapter.getItemCount() == sent.size());
        assertEquals(2, activity.page);

        // User 1002 has sent nothing, so the list never gets an adapter and the empty view shows.
        login("1002");
        SendGiftListActivity none = Robolectric.buildActivity(SendGiftListActivity.class).setup().get();
        AppTest.waitFor(() -> none.llNodata.getVisibility() == View.VISIBLE);
        assertEquals(null, none.adapter);
    }

    @Test
    public void searchFindsUsersByNickAndRefusesEmptyText() {
        login("1001");
        UserSeachActivity activity = Robolectric.buildActivity(UserSeachActivity.class).setup().get();
        // Empty text is rejected on the screen before any request, and the first layout stays
        // visible.
        AppTest.click(activity.tvSearch);
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.llFristLayout.getVisibility());

        activity.etSearch.setText("小雨");
        AppTest.click(activity.tvSearch);
        // "小雨" matches two nicks, and row 1 is 小雨点.
        AppTest.waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.llFristLayout.getVisibility());
        assertEquals("小雨点", rowText(activity.recyclerView, 1, R.id.tv_name));
        AppTest.offline(() -> {
            pull(activity.refreshLayout, true);
            AppTest.waitFor(() -> activity.page == 1);
        });

        // A search with no match hides the refresh layout and shows the empty view with its own
        // text.
        activity.etSearch.setText("没有这个人");
        AppTest.click(activity.tvSearch);
        AppTest.waitFor(() -> activity.llNodata.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关用户", activity.tvNodataTxt.getText().toString());
        assertEquals(View.GONE, activity.refreshLayout.getVisibility());
    }

    @Test
    public void signatureIsEditedAndReturnedAndEmptyTextIsRefused() {
        UserSignActivity activity = Robolectric.buildActivity(UserSignActivity.class,
                intent(UserSignActivity.class).putExtra("old_str", "旧签名")).setup().get();
        assertEquals("旧签名", activity.tvContent.getText().toString());

        // An empty signature is refused with a toast, and the screen stays open.
        activity.tvContent.setText("");
        AppTest.click(activity.tvTopRight);
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.tvContent.setText("新的签名");
        AppTest.click(activity.tvTopRight);
        assertTrue(activity.isFinishing());
        // The edited signature comes back under "signcontent" with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("新的签名", shadowOf(activity).getResultIntent().getStringExtra("signcontent"));
    }

    @Test
    public void openVipShowsTheCountAndGoesBack() {
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        assertTrue(activity.tvCount.getText().toString().contains("2633"));
        // The open button is found from the root view and does not close the screen.
        AppTest.click(activity.tvCount.getRootView().findViewById(R.id.tv_open_vip));
        assertFalse(activity.isFinishing());
        AppTest.click(activity.ivTopBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userDetailShowsTheProfileAndAtMostThreeLabels() {
        // Gson reads unquoted names and single-quoted strings here. The label holds four
        // comma-separated entries.
        LoginBean user = new Gson().fromJson("{appUser:{nick:'小雨',age:24,province:'四川',city:'成都',"
                + "constellation:'白羊座',userheads:'https://img.example/h.png'},"
                + "userDesc:{label:'温柔,爱笑,旅行,美食',bodyHeight:'165',bodyWeight:'48',education:'本科'}}", LoginBean.class);
        OtherInfoDetalActivity activity = Robolectric.buildActivity(OtherInfoDetalActivity.class,
                intent(OtherInfoDetalActivity.class).putExtra("otheruserinfo", user)).setup().get();
        assertEquals("详细资料", activity.tvTopTitle.getText().toString());
        assertEquals("小雨", activity.tvName.getText().toString());
        assertEquals("24岁", activity.tvAge.getText().toString());
        // Province and city are joined with a hyphen, and height and weight get cm and kg
        // suffixes.
        assertEquals("四川-成都", activity.tvArea.getText().toString());
        assertEquals("165cm", activity.tvStature.getText().toString());
        assertEquals("48kg", activity.tvWeight.getText().toString());
        assertEquals("本科", activity.tvEducation.getText().toString());
        // tvLabel2 gets the third entry of the label list, 旅行.
        assertEquals("旅行", activity.tvLabel2.getText().toString());
        assertEquals(View.VISIBLE, activity.tvLabel2.getVisibility());

        // An empty LoginBean has no appUser. The screen still builds, shows the error toast and
        // can be closed.
        OtherInfoDetalActivity broken = Robolectric.buildActivity(OtherInfoDetalActivity.class,
                intent(OtherInfoDetalActivity.class).putExtra("otheruserinfo", new LoginBean())).setup().get();
        assertEquals("用户信息异常，请退出重新登陆", ShadowToast.getTextOfLatestToast());
        AppTest.click(broken.ivTopBack);
        assertTrue(broken.isFinishing());
    }

    @Test
    public void sameCityDiariesOpenByRouteClearTheirNoticeAndPage() {
        IMCenter.getInstance().receiveMessage(Message.obtain("同城日记", Conversation.ConversationType.SYSTEM,
                TextMessage.obtain("有新的同城日记")), "system");
        // The system conversation 同城日记 starts with one unread message, and opening the screen
        // clears it.
        assertEquals(1, RongIMClient.getInstance().unreadCount(Conversation.ConversationType.SYSTEM, "同城日记"));
        login("1001");
        ARouter.getInstance().build("/ui/SameCityActivity").navigation();
        SameCityActivity activity = Robolectric.buildActivity(SameCityActivity.class, AppTest.nextStarted()).setup().get();
        assertEquals("同城日记", activity.tvTopTitle.getText().toString());
        assertEquals(0, RongIMClient.getInstance().unreadCount(Conversation.ConversationType.SYSTEM, "同城日记"));
        // The first page holds 10 diaries.
        AppTest.waitFor(() -> activity.adapter.getItemCount() == 10);
        assertEquals("第1篇日记", rowText(activity.recyclerView, 0, R.id.tv_content));

        // A load-more that fails is asked for again next time.
        AppTest.startBackend().failing.put("userMassageList/getTongCity", 500);
        // With that path failing, page stays at 1, so the later pull fetches page 2.
        pull(activity.refreshLayout, true);
        AppTest.waitFor(() -> activity.page == 1);
        // failing is cleared before the next pull, or that pull would fail too.
        AppTest.startBackend().failing.clear();
        pull(activity.refreshLayout, true);
        // Page 2 adds 2 diaries, giving 12. The next pull reaches page 3, which adds nothing, and
        // the layout returns to RefreshState.None.
        AppTest.waitFor(() -> activity.adapter.getItemCount() == 12);
        pull(activity.refreshLayout, true);
        AppTest.waitFor(() -> activity.page == 3 && activity.refreshLayout.getState() == RefreshState.None);
        assertEquals(12, activity.adapter.getItemCount());
        // A refresh resets to page 1 and replaces the rows with the first 10.
        pull(activity.refreshLayout, false);
        AppTest.waitFor(() -> activity.page == 1 && activity.adapter.getItemCount() == 10);

        login("1005");
        // User 1005 has no same-city diaries, so the empty text and view show.
        SameCityActivity empty = Robolectric.buildActivity(SameCityActivity.class).setup().get();
        AppTest.waitFor(() -> empty.tvNodataTxt.getText().toString().equals("暂时没有获取到你想要的的数据"));
        assertEquals(View.VISIBLE, empty.llNodata.getVisibility());
        AppTest.click(empty.ivTopBack);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void nearbyDomAndSubListsPageRefreshAndSwitch() {
        login("1001");
        // XZFriends holds two HomeZXListFragment lists in a pager, and each loads 2 rows for user
        // 1001.
        XZFriends friends = host(XZFriends.newInstance(2));
        HomeZXListFragment dom = friends.leftFragment;
        AppTest.waitFor(() -> dom.adapter != null && dom.adapter.getItemCount() == 2
                && friends.rightFragment.adapter != null && friends.rightFragment.adapter.getItemCount() == 2);
        assertEquals("老王", rowText(dom.recyclerView, 1, R.id.tv_name));
        assertEquals("小美", friends.rightFragment.dataList.get(1).getNick());

        // tvRight and tvLeft move the pager between its two pages.
        AppTest.click(friends.tvRight);
        assertEquals(1, friends.viewPager.getCurrentItem());
        AppTest.click(friends.tvLeft);
        assertEquals(0, friends.viewPager.getCurrentItem());

        pull(dom.refreshLayout, true);
        // A load-more with no more rows shows the bottom toast and leaves the count at 2.
        AppTest.waitFor(() -> "别拉了，我也是有底线的哦！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, dom.adapter.getItemCount());
        pull(dom.refreshLayout, false);
        // A refresh returns to page 1 and the layout settles in RefreshState.None.
        AppTest.waitFor(() -> dom.page == 1 && dom.refreshLayout.getState() == RefreshState.None);
        assertEquals(2, dom.adapter.getItemCount());
    }

    @Test
    public void nearbyListShowsItsEmptyStateAndRefreshes() {
        login("1005");
        HomeZXListFragment list = host(HomeZXListFragment.newInstance(2));
        // User 1005 starts with an empty nearby list.
        AppTest.waitFor(() -> list.llNodata.getVisibility() == View.VISIBLE);
        assertEquals("没有获取到您想要的数据哦！", list.tvNodataTxt.getText().toString());

        Map<String, Object> newcomer = Store.item("id", "1008", "token", "tk1008", "nick", "西安小姐姐",
                "city", "西安", "content", "你好", "definition", "SUB");
        // The added user is the only result the refresh brings, so the list shows one row and
        // hides the empty view.
        AppTest.startBackend().store.users.add(newcomer);
        try {
            AppTest.click(list.btnRefresh);
            AppTest.waitFor(() -> list.adapter.getItemCount() == 1 && list.llNodata.getVisibility() == View.GONE);
        } finally {
            // Removing the user in finally keeps the store as other tests expect it.
            AppTest.startBackend().store.users.remove(newcomer);
        }
    }

    @Test
    public void nearbyListAsksAgainForAPageThatFailed() {
        login("1005");
        Store store = AppTest.startBackend().store;
        List<Map<String, Object>> near = new ArrayList<>();
        // Eleven users give a first page of 10 and one row on page 2.
        for (int i = 0; i < 11; i++) {
            near.add(Store.item("id", "30" + i, "nick", "西安" + i, "city", "西安", "definition", "SUB"));
        }
        store.users.addAll(near);
        try {
            HomeZXListFragment list = host(HomeZXListFragment.newInstance(2));
            AppTest.waitFor(() -> list.dataList.size() == 10);
            // A failed page-2 load shows the same toast as the real end of the list, but does not
            // advance the page.
            AppTest.startBackend().failing.put("lv2/appUser/miFriendsSm", 500);
            pull(list.refreshLayout, true);
            AppTest.waitFor(() -> "别拉了，我也是有底线的哦！".equals(ShadowToast.getTextOfLatestToast()));
            AppTest.startBackend().failing.clear();
            pull(list.refreshLayout, true);
            // With the failure cleared, the next pull asks for page 2 again and gets the eleventh
            // user.
            AppTest.waitFor(() -> list.dataList.size() == 11);
        } finally {
            store.users.removeAll(near);
        }
    }

    @Test
    public void anExpiredTokenOnTheDomListLogsOut() {
        login("1001", "expired");
        RongIMClient.getInstance().setCurrentUserId("1001");
        // A list left before its reply comes leaves the user as he is.
        HomeZXListFragment left = host(HomeZXListFragment.newInstance(1));
        // The fragment is removed before the reply arrives, and the wait below confirms the reply
        // did reach its view model.
        left.getParentFragmentManager().beginTransaction().remove(left).commitNow();
        AppTest.waitFor(() -> left.viewModel.getListData().getValue() != null);
        // The reply reached the detached list, yet the user is still logged in.
        assertEquals("1001", UserManager.getLoginBean().getAppUser().getId());

        HomeZXListFragment list = host(HomeZXListFragment.newInstance(1));
        // The same expired reply on an attached list finishes the host, shows the server's
        // message, clears the saved login and clears the IM client's current user.
        AppTest.waitFor(() -> list.getActivity().isFinishing());
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, UserManager.getLoginBean());
        assertEquals(null, RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void myListsLoadByTypeAndFollowTheAppsEvents() {
        login("1001");
        FgMyFriend friends = host(FgMyFriend.newInstance(1));
        FgMyFriend followers = host(FgMyFriend.newInstance(2));
        FgMyFriend blocked = host(FgMyFriend.newInstance(4));
        // Types 1, 2 and 4 load 2, 4 and 2 rows for user 1001.
        AppTest.waitFor(() -> friends.dataList.size() == 2 && followers.dataList.size() == 4 && blocked.dataList.size() == 2);
        assertEquals("小雨", rowText(friends.recyclerView, 0, R.id.tv_name));
        assertEquals("新人", blocked.dataList.get(0).getNick());

        Map<String, Object> follow = Store.item("userId", "1004", "targetId", "1001");
        AppTest.startBackend().store.attention.add(follow);
        try {
            // Event 1721 with 2 reloads only the type-2 list. The new follow takes it from 4 to 5,
            // while the type-1 list stays at 2.
            EvBusUtils.postMsg(2, 1721);
            AppTest.waitFor(() -> followers.dataList.size() == 5);
            assertEquals(2, friends.dataList.size());
        } finally {
            AppTest.startBackend().store.attention.remove(follow);
        }

        BaseBean removed = new Gson().fromJson("{otherTag:4,action:0}", BaseBean.class);
        // These asserts run without waiting, so events 1722 and 1720 change the list during
        // postMsg. The first removes 新人 from the type-4 list, leaving 小雨点.
        EvBusUtils.postMsg(removed, 1722);
        assertEquals(1, blocked.dataList.size());
        assertEquals("小雨点", blocked.dataList.get(0).getNick());
        BaseBean renamed = new Gson().fromJson("{id:'1003',otherTag:4,nick:'雨点儿'}", BaseBean.class);
        // Event 1720 renames the type-4 row whose id is 1003, and the type-1 list is untouched.
        EvBusUtils.postMsg(renamed, 1720);
        assertEquals("雨点儿", blocked.dataList.get(0).getNick());
        assertEquals(2, friends.dataList.size());
    }

    @Test
    public void myListReloadsFromItsFirstPage() {
        login("1001");
        List<Map<String, Object>> follows = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // The seven added follows join the four that already exist, giving 11 followers: 10 on
            // page 1 and 1 on page 2.
            follows.add(Store.item("userId", "1005", "targetId", "1001"));
        }
        AppTest.startBackend().store.attention.addAll(follows);
        try {
            FgMyFriend followers = host(FgMyFriend.newInstance(2));
            AppTest.waitFor(() -> followers.dataList.size() == 10);
            pull(followers.refreshLayout, true);
            AppTest.waitFor(() -> followers.dataList.size() == 11);
            // The 1721 reload starts again from page 1, so the list drops back to 10.
            EvBusUtils.postMsg(2, 1721);
            AppTest.waitFor(() -> followers.dataList.size() == 10);
        } finally {
            AppTest.startBackend().store.attention.removeAll(follows);
        }
    }

    @Test
    public void myListShowsTheServersRefusal() {
        login("1001", "expired");
        FgMyFriend list = host(FgMyFriend.newInstance(3));
        AppTest.waitFor(() -> list.llNodata.getVisibility() == View.VISIBLE);
        // The server's refusal text is shown in the empty view, and the refresh layout is hidden.
        assertEquals("token失效，请重新登录", list.tvNodataTxt.getText().toString());
        assertEquals(View.GONE, list.refreshLayout.getVisibility());

        // Once the server takes the token, a refresh shows the list again.
        Map<String, Object> user = AppTest.startBackend().store.user("1001");
        // Setting the store's token to the saved one makes the server accept it; finally puts back
        // tk1001.
        user.put("token", "expired");
        try {
            AppTest.click(list.btnRefresh);
            AppTest.waitFor(() -> list.llNodata.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, list.refreshLayout.getVisibility());
        } finally {
            user.put("token", "tk1001");
        }
    }

    /** The texts a view shows, its children's included. */
    private static String texts(View view) {
        // A TextView returns its own text with a newline; other views that are not groups add
        // nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void systemMessagesShowTheSystemNoticeConversation() {
        IMCenter.getInstance().receiveMessage(Message.obtain("系统通知", Conversation.ConversationType.SYSTEM,
                TextMessage.obtain("您的实名认证已通过")), "system");
        login("1001");
        ARouter.getInstance().build("/ui/SystemMsgActivity").navigation();
        SystemMsgActivity activity = Robolectric.buildActivity(SystemMsgActivity.class, AppTest.nextStarted()).setup().get();
        // The screen has a single 系统 tab, whose fragment shows the received notice.
        assertEquals(1, activity.viewpager.getAdapter().getCount());
        assertEquals("系统", activity.tabLayout.getTitleView(0).getText().toString());
        assertTrue(texts(activity.systemMessageFragment.content).contains("您的实名认证已通过"));
        // Opening the screen clears the unread count of the 系统通知 conversation.
        assertEquals(0, RongIMClient.getInstance().unreadCount(Conversation.ConversationType.SYSTEM, "系统通知"));
        AppTest.click(activity.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redPacketNeedsAGiftThenIsSentInTheChat() {
        login("1001");
        CreateRedPackActivity activity = Robolectric.buildActivity(CreateRedPackActivity.class,
                intent(CreateRedPackActivity.class).putExtra("im_target_Id", "1002")).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TextView playType = root.findViewById(R.id.tv_play_type);
        assertEquals("照片大冒险", playType.getText().toString());

        // Sending before a gift is chosen is refused with a toast, and the screen stays open.
        root.findViewById(R.id.btn_send).performClick();
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        root.findViewById(R.id.layout_play_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the voice option changes the play type and closes the dialog.
        dialog.findViewById(R.id.option_voice).performClick();
        assertEquals("语音大冒险", playType.getText().toString());
        assertFalse(dialog.isShowing());

        root.findViewById(R.id.tv_gift).performClick();
        // The gift tap starts a picker for a result; its intent is used to build the gift screen
        // and later to return that screen's result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        GIftActivity gifts = Robolectric.buildActivity(GIftActivity.class, pick).setup().get();
        AppTest.waitFor(() -> gifts.adapter.getItemCount() == 3);
        gifts.recyclerView.measure(0, 0);
        gifts.recyclerView.layout(0, 0, 1080, 5000);
        // Row 1 is 玫瑰. Clicking it finishes the gift screen with a result that carries the gift.
        gifts.recyclerView.getLayoutManager().findViewByPosition(1).performClick();
        assertTrue(gifts.isFinishing());
        // Passing the picker's own intent routes the result to the request that started it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(gifts).getResultIntent());
        assertEquals("玫瑰", ((TextView) root.findViewById(R.id.tv_gift)).getText().toString());

        root.findViewById(R.id.btn_send).performClick();
        AppTest.waitFor(activity::isFinishing);
        Map<String, Object> packet = AppTest.startBackend().store.redPackets.get(0);
        assertEquals("g2", packet.get("giftId"));
        assertEquals("恭喜发财", packet.get("content"));
        // Reads one message from the private conversation with 1002, the one the send posted.
        Message sent = RongIMClient.getInstance().history(Conversation.ConversationType.PRIVATE, "1002", -1, 1).get(0);
        RedPackMessage message = (RedPackMessage) sent.getContent();
        // The chat message carries the stored packet's id, and play type 2 matches the voice
        // option chosen above.
        assertEquals(packet.get("id"), message.getDataId());
        assertEquals(2, message.getPlayType());
    }
}
