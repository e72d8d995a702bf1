package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.im.SMZoneActivity;
import com.sydatra.ssclub.im.message.CrazyAdventureMessage;
import com.sydatra.ssclub.im.message.RedPackMessage;
import com.sydatra.ssclub.ui.activity.pay.PayActivity;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.ComplaintActivity;
import com.sydatra.ssclub.ui.activity.user.MyContactActivity;
import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ssclub.ui.activity.user.OtherVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.callkit.SingleCallActivity;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import stub.backend.Store;
import unnamed.DialogHelper;
import unnamed.DynamicAdapter4;
import unnamed.RechargeCache;
import unnamed.UserManager;

/** The chat, the companion zone, the profile, the invite popup and payment. */
public class ChatTest extends AppTest {

    /** The chats run in the live setting; the other tests' screens start with no config loaded. */
    @After
    public void forgetConfig() {
        // Puts back an empty config, so later tests' screens do not start in the live setting that
        // chatScreen loaded.
        Global.setGlobalConfig(new BaseBean());
    }

    /** Logs in as the stand-in's user with the prices the app keeps ("xbapp_price"). */
    static LoginBean login(String id) {
        // Logs in with authWechat 0.
        return login(id, 0);
    }

    /** authWechat 3: the user's WeChat still waits for its check. */
    static LoginBean login(String id, int authWechat) {
        Gson gson = new Gson();
        Map<String, Object> user = new HashMap<>(startBackend().store.user(id));
        UserManager.putBean("xbapp_price", gson.fromJson(gson.toJson(startBackend().chats.prices), BaseBean.class));
        RongIMClient.getInstance().setCurrentUserId(id);
        // The saved login holds the user as appUser and a userDesc carrying only authWechat.
        return saveLogin(Map.of("appUser", user, "userDesc", Map.of("authWechat", authWechat)));
    }

    /** Opens the chat as the app does (ChartActivity.start), in the live setting (config isOnline 1). */
    static ChartActivity chat(String targetId) {
        return chatScreen(targetId).get();
    }

    static ActivityController<ChartActivity> chatScreen(String targetId) {
        Gson gson = new Gson();
        // The config is loaded before the screen is built, so the chat starts in the live setting.
        Global.setGlobalConfig(gson.fromJson(gson.toJson(startBackend().store.config), BaseBean.class));
        // ChartActivity.start needs a real activity to start from. The intent it fires is captured
        // from the host's shadow and used to build the chat, so the extras are exactly those the
        // app sets.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChartActivity.start(host, targetId, "", "0", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ChartActivity> screen = Robolectric.buildActivity(ChartActivity.class, intent).setup();
        ChartActivity activity = screen.get();
        // The chat reloads the user's own page (diamonds) a moment after it shows.
        LoginBean self = activity.selfUser;
        // Advances the looper 200 ms for the chat's delayed reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Then waits until the other user's page has arrived and selfUser is a new object, meaning
        // the reload has landed and later diamond checks see fresh data.
        waitFor(() -> activity.otherUser != null && activity.selfUser != self);
        return screen;
    }

    /** Types a text into the conversation and sends it. */
    static void send(ChartActivity activity, String text) {
        // The conversation fragment's root; its child 1 is the input row, whose children are the
        // text field and then the send button.
        ViewGroup input = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.conversation)).getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) input).getChildAt(1);
        ((EditText) row.getChildAt(0)).setText(text);
        click(row.getChildAt(1));
    }

    static List<Message> history(String targetId) {
        // The newest 100 private messages with the target. Tests read index 0 as the message just
        // sent or received, so the list starts with the newest.
        return RongIMClient.getInstance().history(Conversation.ConversationType.PRIVATE, targetId, -1, 100);
    }

    static int diamonds(String id) {
        return ((Number) startBackend().store.user(id).get("diamondNum")).intValue();
    }

    /** The shown dialog of the screen that holds the view. */
    static DialogFragment dialog(AppCompatActivity activity, int viewId) {
        // Counts only a dialog fragment whose view holds the id and whose dialog is showing.
        // Returns null when none does, which lets tests wait for a dialog to appear.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.getView().findViewById(viewId) != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void chatShowsTheOtherUserAndSendsTextForTheHelloPrice() {
        // Just the hello price: the text, once paid for, still goes out.
        startBackend().store.user("1001").put("diamondNum", 10);
        login("1001");
        ChartActivity activity = chat("1002");
        waitFor(() -> "小雨".equals(activity.tvUserNick.getText().toString()));
        assertEquals("已关注", activity.tvGuanzhu.getText().toString());
        assertEquals(View.VISIBLE, activity.clMatch.getVisibility());
        // The first chat opens the terms dialog with its checkbox.
        DialogFragment agreement = dialog(activity, R.id.cb_privte);
        View sure = agreement.getView().findViewById(R.id.btn_dialog_sure);
        click(sure);
        // Confirming with the box unticked only toasts and keeps the dialog.
        assertEquals("必须同意该条约才能使用哦", ShadowToast.getTextOfLatestToast());
        ((CheckBox) agreement.getView().findViewById(R.id.cb_privte)).setChecked(true);
        click(sure);
        // Confirming with it ticked records isfist_chart as 1.
        assertEquals(1, UserManager.getInt("isfist_chart", 0));

        // Balance and history size before sending, to measure the change.
        int before = diamonds("1001");
        int sent = history("1002").size();
        // The empty text must neither send nor charge, since the wait below expects exactly one
        // new message and one 10-diamond charge.
        send(activity, "");
        send(activity, "你好呀");
        waitFor(() -> history("1002").size() == sent + 1);
        assertEquals("你好呀", ((TextMessage) history("1002").get(0).getContent()).getContent());
        // The hello price is 10 diamonds, so the 10 set above drops to 0 in the store. The
        // screen's selfUser shows the same drop.
        assertEquals(before - 10, diamonds("1001"));
        assertEquals(before - 10, activity.selfUser.getAppUser().getDiamondNum());

        // A message that arrives while the chat is open shows as the last row of the list and
        // leaves the unread count at 0.
        IMCenter.getInstance().receiveMessage(Message.obtain("1002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), "1002");
        ViewGroup messages = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.conversation)).getChildAt(0)).getChildAt(0);
        // Within the received row, child 1 is the text and child 0 the avatar. A tap on the avatar
        // starts the sender's profile with the extra targeId.
        ViewGroup received = (ViewGroup) ((ViewGroup) messages.getChildAt(0)).getChildAt(((ViewGroup) messages.getChildAt(0)).getChildCount() - 1);
        assertEquals("在吗", ((TextView) received.getChildAt(1)).getText().toString());
        assertEquals(0, RongIMClient.getInstance().unreadCount(Conversation.ConversationType.PRIVATE, "1002"));
        click(received.getChildAt(0));
        assertEquals("1002", nextStarted().getStringExtra("targeId"));
    }

    @Test
    public void aChatBackOnScreenChargesItsOwnTextAfterAnotherChatCloses() {
        // The first chat goes to the back, a second opens and pauses, and the first resumes before
        // the second is destroyed.
        login("1001");
        ActivityController<ChartActivity> first = chatScreen("1002");
        first.pause().stop();
        ActivityController<ChartActivity> second = chatScreen("1003");
        second.pause();
        first.restart().resume();
        second.stop().destroy();
        // The text sent in the resumed first chat must still be charged to its own selfUser,
        // whatever the second chat's teardown does.
        int before = first.get().selfUser.getAppUser().getDiamondNum();
        int sent = history("1002").size();
        send(first.get(), "还在吗");
        waitFor(() -> history("1002").size() == sent + 1);
        assertEquals(before - 10, first.get().selfUser.getAppUser().getDiamondNum());
    }

    @Test
    public void aGiftTakesItsPriceAndTooFewDiamondsOpenTheRecharge() {
        login("1006");
        // User 1006 has enough diamonds for the gift; user 1004, later, has too few.
        ChartActivity rich = chat("1003");
        assertEquals("虚位以待", rich.tvLeftTip.getText().toString());
        int before = diamonds("1006");
        LoginBean shown = rich.otherUser;
        // Tapping the left slot picks the gift target, then the gift dialog's send button buys the
        // gift.
        click(rich.ivLeftDefault);
        waitFor(() -> rich.giftTarget != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        // A purchase takes 10 diamonds in the store and hides the gift panel.
        waitFor(() -> diamonds("1006") == before - 10);
        assertEquals(View.GONE, rich.llLiwuLayout.getVisibility());
        // The other user's page is then reloaded, which shows as a new otherUser object.
        waitFor(() -> rich.otherUser != shown);
        // A refusal with no message shows nothing and takes nothing.
        startBackend().failing.put("gift/buy", 500);
        // With gift/buy answering status 500, the same purchase is tried again.
        click(rich.ivLeftDefault);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        // The view model's result is what the test waits on, since nothing on screen marks a
        // refusal without a message.
        waitFor(() -> rich.viewModel.getSendGiftResult().getValue().getStatus() == 500);
        assertEquals(View.GONE, rich.llLiwuLayout.getVisibility());
        assertEquals(before - 10, diamonds("1006"));
        startBackend().failing.clear();

        login("1004");
        int poorBefore = diamonds("1004");
        ChartActivity poor = chat("1003");
        click(poor.ivLeftDefault);
        waitFor(() -> poor.giftTarget != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        // With too few diamonds the panel stays open for recharging, a toast asks for a recharge,
        // and the store balance does not move.
        waitFor(() -> poor.llLiwuLayout.getVisibility() == View.VISIBLE);
        assertEquals("钻石不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(poorBefore, diamonds("1004"));
    }

    @Test
    public void unlockingTakesDiamondsAndTooFewOfferTheRecharge() {
        login("1004");
        ChartActivity activity = chat("1003");
        // The unlock button shows while this chat is locked.
        assertEquals(View.VISIBLE, activity.tvJiesuo.getVisibility());
        click(activity.tvJiesuo);
        DialogFragment unlock = dialog(activity, R.id.btn_dia_open);
        // The unlock dialog states its price, 50 diamonds.
        assertEquals("消耗（50钻石）解锁", ((TextView) unlock.getView().findViewById(R.id.btn_dia_open)).getText().toString());
        click(unlock.getView().findViewById(R.id.btn_dia_open));
        // Its button asks for confirmation in an AlertDialog, and the positive button sends the
        // unlock.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With too few diamonds the reply is a recharge question, and the chat stays locked.
        waitForAlert("您当前钻石不足以解锁聊天,立即充值？");
        assertEquals(View.VISIBLE, activity.tvJiesuo.getVisibility());

        // With 60 diamonds the unlock goes through and leaves 60 - 50 = 10 in the store, and the
        // unlock button hides.
        startBackend().store.user("1004").put("diamondNum", 60);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(unlock.getView().findViewById(R.id.btn_dia_open));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.tvJiesuo.getVisibility() == View.GONE);
        assertEquals("解锁成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(10, diamonds("1004"));
    }

    @Test
    public void enrollingOnTheCardSendsAGreetingAndOpensItsRedPacket() {
        login("1001");
        ChartActivity activity = chat("1002");
        // The card is read only after redPacketUser has loaded.
        waitFor(() -> activity.redPacketUser != null);
        assertEquals("烘焙", activity.tvCardMakeskill.getText().toString());
        int before = diamonds("1001");
        int sent = history("1002").size();
        // Enrolling marks the card as enrolled and sends one greeting built around the card's
        // skill.
        click(activity.tvBaomingCard);
        waitFor(() -> "已报名".contentEquals(activity.tvBaomingCard.getText()));
        waitFor(() -> history("1002").size() == sent + 1);
        assertEquals("你好！你比较喜欢烘焙吗？我们可以一起交流一下么？", ((TextMessage) history("1002").get(0).getContent()).getContent());

        // The red packet dialog then opens onto a second dialog showing a 20-diamond prize.
        DialogFragment packet = dialog(activity, R.id.iv_open_redpaper);
        click(packet.getView().findViewById(R.id.iv_open_redpaper));
        waitFor(() -> dialog(activity, R.id.tv_txt_2) != null);
        assertEquals("20钻石", ((TextView) dialog(activity, R.id.tv_txt_2).getView().findViewById(R.id.tv_txt_2)).getText().toString());
        // Net balance is the greeting's 10 out and the packet's 20 in; for example, 100 ends at
        // 110.
        assertEquals(before - 10 + 20, diamonds("1001"));
    }

    @Test
    public void callsStartOnlyWithEnoughDiamondsAndTheHeaderOpensTheProfile() {
        login("1001");
        ChartActivity activity = chat("1002");
        // With enough diamonds the voice call starts the call activity straight away.
        click(callButton(activity, "语音通话"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCallActivity.class.getName(), call.getComponent().getClassName());

        // The header icon opens the profile through ARouter, which starts it off the main thread,
        // so nextStarted waits for the intent.
        click(activity.ivTopRightIcon);
        Intent profile = nextStarted();
        assertEquals(OtherInfoActivity2.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getStringExtra("targeId"));

        // User 1004 has too few diamonds: the video call starts nothing and opens the gift and
        // recharge panel instead.
        login("1004");
        ChartActivity poor = chat("1003");
        click(callButton(poor, "视频通话"));
        assertEquals(null, shadowOf(poor).getNextStartedActivity());
        assertEquals(View.VISIBLE, poor.llLiwuLayout.getVisibility());
    }

    static View callButton(ChartActivity activity, String text) {
        // The call buttons are child 2 of the conversation fragment. A button is matched by its
        // shown text, and null is returned when none matches.
        ViewGroup fragment = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.conversation)).getChildAt(0);
        ViewGroup calls = (ViewGroup) fragment.getChildAt(2);
        for (int i = 0; i < calls.getChildCount(); i++) {
            if (text.contentEquals(((TextView) calls.getChildAt(i)).getText())) {
                return calls.getChildAt(i);
            }
        }
        return null;
    }

    static OtherInfoActivity2 profile(String targetId) {
        // Opens the profile through its ARouter route as the app does. The screen is ready once
        // otherUser has loaded.
        ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", targetId).navigation();
        OtherInfoActivity2 activity = Robolectric.buildActivity(OtherInfoActivity2.class, nextStarted()).setup().get();
        waitFor(() -> activity.otherUser != null);
        return activity;
    }

    @Test
    public void profileShowsAlbumAndFactsOpensChatReportsAndBlocks() {
        login("1006");
        OtherInfoActivity2 activity = profile("1002");
        assertEquals("小雨", activity.tvName2.getText().toString());
        // Six fact rows, and three album pictures in the banner.
        assertEquals(6, activity.infoAdapter.getItemCount());
        waitFor(() -> activity.homeBanner.getAdapter() != null && activity.homeBanner.getRealCount() == 3);

        // The chat button starts ChartActivity with the extra targetId, while the profile itself
        // was opened with targeId.
        click(activity.llCheckChart);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("targetId"));

        // The follow icon opens a popup menu, whose rb_all entry starts the complaint screen.
        click(activity.ivFollow);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_all));
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        int complaints = startBackend().chats.complaints.size();
        // An empty reason is refused with a toast.
        click(complaint.findViewById(R.id.btn_submit));
        assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.et_content)).setText("骚扰");
        click(complaint.findViewById(R.id.btn_submit));
        waitFor(complaint::isFinishing);
        assertEquals(complaints + 1, startBackend().chats.complaints.size());

        click(activity.ivFollow);
        // The rb_male entry leads to a confirm alert and then a dialog. Its left button closes the
        // profile and leaves exactly one blackList row for this pair.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_male));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog(activity, R.id.tv_left) != null);
        click(dialog(activity, R.id.tv_left).getView().findViewById(R.id.tv_left));
        assertTrue(activity.isFinishing());
        assertEquals(1, startBackend().store.where(startBackend().store.where(startBackend().store.blackList, "userId", "1006"), "blackId", "1002").size());
    }

    @Test
    public void unlockingTheVideoTakesDiamondsOrOffersTheRecharge() {
        login("1006");
        OtherInfoActivity2 rich = profile("1002");
        // Posts message 1401 to the profile's handler directly instead of clicking. For user 1006
        // this starts the video screen.
        rich.messageHandler.sendEmptyMessage(1401);
        Intent video = nextStartedOf(rich);
        assertEquals(OtherVideoActivity.class.getName(), video.getComponent().getClassName());

        login("1004");
        OtherInfoActivity2 poor = profile("1003");
        // For user 1004 the same message ends in the recharge question.
        poor.messageHandler.sendEmptyMessage(1401);
        waitForAlert("您的钻石余额不足，是否去充值钻石");
    }

    @Test
    public void profileNamesOnlyItsOwnUserAndTakesItsVideoWindowAlongWhenItCloses() {
        login("1006");
        startBackend().store.user("1002").put("userheads", startBackend().base() + "head.png");
        startBackend().store.descs.get("1002").put("authVideoUrl", startBackend().base() + "video.mp4");
        ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", "1002").navigation();
        ActivityController<OtherInfoActivity2> screen = Robolectric.buildActivity(OtherInfoActivity2.class, nextStarted()).setup();
        waitFor(() -> screen.get().otherUser != null);
        // Loading user 1002's profile must leave the IM provider with nothing for user 1003.
        assertNull(RongIM.userInfoProvider.getUserInfo("1003"));
        View video = screen.get().floatView;
        assertTrue(video.isAttachedToWindow());
        // After the screen is destroyed and the looper has run, the floating view must be detached
        // from its window.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isAttachedToWindow());
    }

    /** Waits for the alert with that message (the request's loading dialog comes first). */
    static void waitForAlert(String message) {
        // A latest alert with another message, such as the loading dialog, keeps the wait going.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    static Intent nextStartedOf(AppCompatActivity activity) {
        // Like nextStarted, but watches the starts of one activity, for screens that start another
        // after a reply.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void zoneListsAndRefreshesThePairsDiariesAndRewardsTakeDiamonds() {
        login("1001");
        ChartActivity chat = chat("1002");
        ViewGroup fragment = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversation)).getChildAt(0);
        // The zone icon in the conversation fragment starts the zone screen, which is built from
        // the intent the chat fired.
        click(fragment.findViewById(R.id.iv_zone));
        SMZoneActivity zone = Robolectric.buildActivity(SMZoneActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView list = zone.findViewById(R.id.recycler_view);
        DynamicAdapter4 adapter = (DynamicAdapter4) list.getAdapter();
        // The first page holds 10 entries; the pull with true adds 2, giving 12.
        waitFor(() -> adapter.getItemCount() == 10);
        assertEquals("小雨", ((TextView) zone.findViewById(R.id.tv_name_right)).getText().toString());
        LeafScreensTest.pull(zone.findViewById(R.id.refresh_layout), true);
        waitFor(() -> adapter.getItemCount() == 12);

        int before = diamonds("1001");
        int coins = adapter.list.get(0).getCoinNum();
        // Measured and laid out by hand so that findViewByPosition returns the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_dashang_layout));
        // The reward asks for confirmation; the box is ticked before confirming.
        DialogFragment confirm = dialog(zone, R.id.cb_no_tis);
        ((CheckBox) confirm.getView().findViewById(R.id.cb_no_tis)).setChecked(true);
        click(confirm.getView().findViewById(R.id.btn_dialog_sure));
        // The entry's coin count and the store balance both move by 20, and no dialog is left
        // showing.
        waitFor(() -> adapter.list.get(0).getCoinNum() == coins + 20);
        assertEquals(before - 20, diamonds("1001"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // With a zero balance the reward ends in the recharge question.
        startBackend().store.user("1001").put("diamondNum", 0);
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_dashang_layout));
        waitForAlert("您当前钻石余额不足，是否去充值");
        // The balance is put back to what the first reward left.
        startBackend().store.user("1001").put("diamondNum", before - 20);

        // A refresh that brings a voice entry to the top shows it in a row that held a plain one.
        startBackend().chats.zoneTrends.get(0).putAll(Map.of("trendsType", 3, "otherInfo", "听听我的声音", "cardVoiceTime", "12"));
        LeafScreensTest.pull(zone.findViewById(R.id.refresh_layout), false);
        // The pull with false brings the list back to 10 entries.
        waitFor(() -> adapter.getItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_yuyin_layouts).getVisibility());
    }

    @Test
    public void invitePopupOpensTheChatClosesAndTimesOut() {
        login("1006");
        MyContactActivity host = Robolectric.buildActivity(MyContactActivity.class).setup().get();
        // popupState is 1 while an invite popup is up.
        DialogHelper.getInstance().showInviteClubPopup(host, "", "1002", "小雨");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("小雨", ((TextView) popup.getContentView().findViewById(R.id.tv_nick)).getText().toString());
        assertEquals(1, DialogHelper.popupState);
        // A second invite while one shows is dropped: the same popup stays the latest.
        DialogHelper.getInstance().showInviteClubPopup(host, "", "1003", "小雨点");
        assertTrue(popup == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Starting the chat opens the first invite's user, 1002, and resets popupState to 0.
        click(popup.getContentView().findViewById(R.id.rl_start_chart));
        assertEquals("1002", shadowOf(host).getNextStartedActivity().getStringExtra("targetId"));
        assertEquals(0, DialogHelper.popupState);

        DialogHelper.getInstance().showInviteClubPopup(host, "", "1003", "小雨点");
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The close icon dismisses the popup and resets popupState.
        click(second.getContentView().findViewById(R.id.iv_close));
        assertTrue(!second.isShowing());
        assertEquals(0, DialogHelper.popupState);

        // Logged in with authWechat 3, starting the chat starts nothing and shows the tv_tis
        // dialog.
        login("1006", 3);
        DialogHelper.getInstance().showInviteClubPopup(host, "", "1003", "小雨点");
        PopupWindow third = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(third.getContentView().findViewById(R.id.rl_start_chart));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertTrue(dialog(host, R.id.tv_tis) != null);
        // After 30 seconds of looper time the untouched popup has closed by itself and popupState
        // is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(!third.isShowing());
        assertEquals(0, DialogHelper.popupState);
    }

    @Test
    public void rechargeOrdersStayUnpaidAndTheCodesChecksHold() {
        login("1001");
        // Four identical 60-diamond packs sit in the recharge cache while the chat builds, then
        // the cache is cleared.
        BaseBean pack = new Gson().fromJson("{\"id\":\"d1\",\"diamondNum\":60,\"price\":600}", BaseBean.class);
        RechargeCache.diamondList = List.of(pack, pack, pack, pack);
        ChartActivity activity = chat("1002");
        RechargeCache.diamondList = null;
        // The recharge button opens the panel. Its first page is a RecyclerView, laid out by hand
        // so that its rows exist.
        click(activity.tvQuchongzhi);
        assertEquals(View.VISIBLE, activity.llLiwuLayout.getVisibility());
        RecyclerView page = (RecyclerView) activity.viewpager.getChildAt(0);
        page.measure(0, 0);
        page.layout(0, 0, 1080, 400);
        assertEquals("60钻石", ((TextView) page.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());
        // Picking a pack opens the pay options.
        click(page.getChildAt(0));
        DialogFragment pay = dialog(activity, R.id.tv_item_1);
        assertEquals(View.VISIBLE, pay.getView().findViewById(R.id.tv_item_2).getVisibility());
        // The second option, with WeChat not installed, only toasts and starts nothing.
        click(pay.getView().findViewById(R.id.tv_item_2));
        assertEquals("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        click(page.getChildAt(0));
        // The first option starts PayActivity with payWay "1".
        click(dialog(activity, R.id.tv_item_1).getView().findViewById(R.id.tv_item_1));
        Intent alipay = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", alipay.getStringExtra("payWay"));
        int orders = startBackend().chats.orders.size();
        PayActivity paying = Robolectric.buildActivity(PayActivity.class, alipay).setup().get();
        waitFor(paying::isFinishing);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(orders + 1, startBackend().chats.orders.size());
        assertEquals("unpaid", startBackend().chats.orders.get(orders).get("state"));

        // The options dialog for pay way "2" leads through its first item to a pay screen that
        // also ends unfinished.
        DialogHelper.getInstance().showPayOptionDialog(activity, "2", "d1", "600", "充值60钻石", "钻石充值", "0");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_1).performClick();
        PayActivity wechat = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(wechat::isFinishing);
        assertEquals("微信支付未完成", ShadowToast.getTextOfLatestToast());

        // With an empty config, picking a pack shows the payment-closed hint and hides the first
        // option.
        Global.setGlobalConfig(new BaseBean());
        click(page.getChildAt(0));
        DialogFragment closed = dialog(activity, R.id.tv_hint);
        assertEquals("支付系统升级中，请稍后再试", ((TextView) closed.getView().findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(View.GONE, closed.getView().findViewById(R.id.tv_item_1).getVisibility());
    }

    @Test
    public void womenUnlockByVerifyingAndAnOfflineUserIsAnnounced() {
        login("1006");
        ChartActivity activity = chat("1001");
        // For user 1006 the unlock dialog offers verification, which starts
        // AuthenticationActivity.
        click(activity.tvJiesuo);
        click(dialog(activity, R.id.tv_rz_now).getView().findViewById(R.id.tv_rz_now));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // activity2002Max is set only while the chat with user 1007 builds, and that chat then
        // shows the tip dialog.
        startBackend().store.config.put("activity2002Max", 1);
        ChartActivity offline = chat("1007");
        startBackend().store.config.remove("activity2002Max");
        waitFor(() -> dialog(offline, R.id.cb_tis_no) != null);
        DialogFragment tip = dialog(offline, R.id.cb_tis_no);
        ((CheckBox) tip.getView().findViewById(R.id.cb_tis_no)).setChecked(true);
        click(tip.getView().findViewById(R.id.tv_cancel));
        assertTrue(offline.isFinishing());
        assertEquals(1, UserManager.getInt("buzaitisi_chart", 0));
    }

    /** The row of the conversation that shows the text (its last view is the message). */
    static View row(ChartActivity activity, String text) {
        // The rows sit in the first child of the message list's scroll view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.conversation)).getChildAt(0)).getChildAt(0);
        ViewGroup rows = (ViewGroup) scroll.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            View line = row.getChildAt(row.getChildCount() - 1);
            // contains is used, so the first row whose last view includes the text wins.
            if (((TextView) line).getText().toString().contains(text)) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void aRedPacketIsAnsweredWithAPhotoAndItsSenderJudgesIt() throws Exception {
        Store store = startBackend().store;
        Map<String, Object> redPacket = Store.item("id", "rpT", "userId", "1006", "giftId", "g2", "content", "拍张照吧", "playType", 4);
        // The red packet is added to the shared store and removed in finally, so a failed step
        // cannot leave it for later tests.
        store.redPackets.add(redPacket);
        try {
            answerAndJudge();
        } finally {
            store.redPackets.remove(redPacket);
        }
    }

    private void answerAndJudge() throws Exception {
        login("1007");
        // User 1007 receives user 1006's red packet before the chat opens, so the packet is
        // already in the list.
        IMCenter.getInstance().receiveMessage(Message.obtain("1006", Conversation.ConversationType.PRIVATE,
                RedPackMessage.obtain("1007", "拍张照吧", "rpT", 4, "小美")), "1006");
        ChartActivity activity = chat("1006");
        // Tapping the packet's row starts the picture picker.
        click(row(activity, "[红包] 拍张照吧"));
        Intent pick = nextStartedOf(activity);
        assertTrue(pick.getComponent().getClassName().startsWith("com.luck.picture.lib"));

        // A small temp file is handed back as the picked photo in the picker's result extra.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        Intent picked = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media)));
        int sent = history("1006").size();
        // Returning the result to the chat sends one answer message tied to packet rpT.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor(() -> history("1006").size() == sent + 1);
        CrazyAdventureMessage answer = (CrazyAdventureMessage) history("1006").get(0).getContent();
        assertEquals("rpT", answer.getPacketsId());

        login("1006");
        // Now logged in as user 1006, the answer arrives from user 1007 and shows as an adventure
        // row in 1006's chat.
        IMCenter.getInstance().receiveMessage(Message.obtain("1007", Conversation.ConversationType.PRIVATE, answer), "1007");
        ChartActivity sender = chat("1007");
        int before = diamonds("1007");
        click(row(sender, "[大冒险]"));
        // Approving the photo makes an information notice the newest message and sets the answer's
        // extra to "1". User 1007's balance rises by 10.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> history("1007").get(0).getContent() instanceof InformationNotificationMessage);
        assertEquals("小美同意了老王的图片，判定为合格", ((InformationNotificationMessage) history("1007").get(0).getContent()).getMessage());
        assertEquals("1", history("1007").get(1).getExtra());
        assertEquals(before + 10, diamonds("1007"));
    }
}
