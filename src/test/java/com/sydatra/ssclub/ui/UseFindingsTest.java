/*
 * Checks app behaviour found in use, one test per case. The cases are: the register-pay gate on a
 * stale session, an ID check submitted from the verification centre, a man paying for his first
 * message, the diary tab's skill filter, two users' profiles, and the messages tab updating live.
 * Most tests log in through ChatTest or open the main screen through MainShellTest against the
 * stub backend. After every test closeScreens shuts the screens and empties the global config.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.activity.MainActivity;
import com.sydatra.ssclub.ui.activity.MainShellTest;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.JinengOneActivity;
import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ssclub.ui.activity.user.UserCardRenzhenActivity;
import com.sydatra.ssclub.ui.activity.user.UserPayActivity2;
import com.sydatra.ssclub.ui.fragment.FgTakeDynamicNew;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.InfoItem;
import unnamed.UserManager;
import unnamed.UserManager2;

/** What was found in use: the pay gate's stale session, the ID check, the paid hello, the skill filter, profiles, the live message list. */
public class UseFindingsTest extends AppTest {

    /**
     * Runs after each test. It closes the open screens and replaces the global config with an
     * empty BaseBean, so no test inherits another's screens or config.
     */
    @After
    public void closeScreens() {
        new MainShellTest().closeScreens();
        Global.setGlobalConfig(new BaseBean());
    }

    @Test
    public void registerPayGateEndsTheSessionWhenTheRefreshFindsItStale() {
        BackendServer backend = startBackend();
        // The user is put into the backend and saved as the login directly, without the login
        // screen. registerPay 0 sends them to the pay gate.
        Map<String, Object> user = Store.item("id", "9001", "token", "tk9001", "nick", "新人9001", "sex", 1, "age", 25, "registerPay", 0);
        backend.store.users.add(user);
        saveLogin(Map.of("appUser", user));
        // The route is opened through ARouter, and the gate is built from the intent it started.
        ARouter.getInstance().build("/ui/user/UserPayActivity2").navigation();
        UserPayActivity2 gate = Robolectric.buildActivity(UserPayActivity2.class, nextStarted()).setup().get();

        // A payment reported after the session ended elsewhere: the user refresh comes back without a user.
        user.put("token", "expired");
        // The event reports a payment, so the gate refreshes the user. With the token changed, the
        // refresh brings back no user, and the gate finishes with a re-login toast.
        EvBusUtils.postMsg("1", 1002);
        waitFor(gate::isFinishing);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idCheckFromTheVerificationCentreIsKeptPending() {
        BackendServer backend = startBackend();
        // The login is seeded user 1002, whose verification record the asserts below read.
        ChatTest.login("1002");
        AuthenticationActivity centre = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        click(centre.findViewById(R.id.tv_card_auth));
        UserCardRenzhenActivity card = Robolectric.buildActivity(UserCardRenzhenActivity.class, nextStarted()).setup().get();
        card.etUserName.setText("李四");
        card.etUserCardNum.setText("510104199202021234");
        // The photo goes through the picker's result: a LocalMedia with a real file is delivered
        // as the result of the request the screen started. The test then waits until the upload
        // sets cardImgUrl.
        click(card.btnUpdatePic);
        ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        LocalMedia photo = new LocalMedia();
        photo.setRealPath(OldRegistrationTest.photo(card));
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))));
        waitFor(() -> card.cardImgUrl != null);
        // authState is set to a nonzero value first, so the 0 asserted after submit shows that the
        // submit changed it.
        AuthenticationActivity.authState = 3;

        // A successful submit toasts, finishes the screen and leaves authIdCard at 0 in the
        // backend, which is the pending state the test name describes.
        click(card.btnSubmit);
        waitFor(card::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AuthenticationActivity.authState);
        assertEquals(0, backend.store.descs.get("1002").get("authIdCard"));
        // The user's own page, as the app reloads it, holds what was sent.
        UserManager2.getInstance().refreshUser("1002", "tk1002", null);
        // The reloaded login carries the submitted name, and the backend holds the uploaded image
        // URL.
        waitFor(() -> "李四".equals(UserManager.getLoginBean().getUserDesc().getName()));
        assertEquals(card.cardImgUrl, backend.store.descs.get("1002").get("cardImg"));
    }

    @Test
    public void aManWithJustTheHelloPriceSendsHisText() {
        // User 1001 gets exactly 10 diamonds before the chat opens.
        startBackend().store.user("1001").put("diamondNum", 10);
        ChatTest.login("1001");
        ChartActivity chat = ChatTest.chat("1002");
        // The history size is taken first, so the wait can look for exactly one more message.
        int sent = ChatTest.history("1002").size();
        ChatTest.send(chat, "你好呀");
        waitFor(() -> ChatTest.history("1002").size() == sent + 1);
        // The balance goes from 10 to 0, so the first message cost all 10 diamonds and it was
        // still sent.
        assertEquals(0, ChatTest.diamonds("1001"));
        // After a short idle, the gift panel stays hidden for this text message.
        MainShellTest.idleFor(300);
        assertEquals(View.GONE, chat.llLiwuLayout.getVisibility());
    }

    @Test
    public void diarySkillFilterListsTheSkillsOfTheSexAndKeepsTheOneTapped() {
        // The user is a woman (sex 2), so the skill list is the one for her sex.
        MainActivity main = MainShellTest.openMain(startBackend(), "2011", 2);
        FgTakeDynamicNew diary = MainShellTest.tab(main, 1, FgTakeDynamicNew.class);
        // The filter button starts the skill picker for a result from the main screen with request
        // code 20.
        click(diary.tvTopRight);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(20, request.requestCode);
        JinengOneActivity picker = Robolectric.buildActivity(JinengOneActivity.class, request.intent).setup().get();
        waitFor(() -> picker.listTypes.getAdapter() != null);
        assertEquals(List.of("聊天", "旅行", "美食", "瑜伽"), picker.skills);

        // Position 2 is the third skill in the list, "美食". Tapping it finishes the picker with
        // that choice.
        picker.listTypes.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        // The picker's result is passed back to the main screen by hand, so the diary tab receives
        // the skill as it would on return.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("美食", diary.skillData);
    }

    @Test
    public void profilesShowEachUsersOwnFacts() {
        ChatTest.login("1001");
        OtherInfoActivity2 near = ChatTest.profile("1002");
        // The two profiles differ in every fact except the first and last, in real-person mark and
        // in distance, so neither shows the other's data.
        assertEquals("SUB 163cm 48kg 一年 长期 轻度", facts(near));
        assertEquals(View.VISIBLE, near.ivReal.getVisibility());
        assertEquals("10km", near.tvDistance.getText().toString());
        assertEquals("情感状态：温柔型", near.tvAppointment.getText().toString());

        OtherInfoActivity2 far = ChatTest.profile("1003");
        assertEquals("SUB 158cm 45kg 半年 短期 轻度", facts(far));
        assertEquals(View.GONE, far.ivReal.getVisibility());
        assertEquals("269km", far.tvDistance.getText().toString());
    }

    /**
     * Joins each item's value in adapter order with single spaces. An empty adapter gives "".
     */
    static String facts(OtherInfoActivity2 profile) {
        List<String> values = new ArrayList<>();
        for (InfoItem item : profile.infoAdapter.getData()) {
            values.add(item.value);
        }
        return String.join(" ", values);
    }

    @Test
    public void messagesTabShowsAMessageAsItArrives() {
        MainActivity main = MainShellTest.openMain(startBackend(), "2012", 1);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // The tab is given time to load before the message arrives, so the test sees a live update
        // rather than the first load.
        MainShellTest.idleFor(300);
        IMCenter.getInstance().receiveMessage(Message.obtain("1002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("刚到的消息")), "1002");
        String list = MainShellTest.texts(main.findViewById(R.id.conversation_list));
        // The row shows the text followed by an unread count of 1. On failure, the message shows
        // the whole list text.
        assertTrue(list, list.contains("刚到的消息  (1)"));
    }
}
