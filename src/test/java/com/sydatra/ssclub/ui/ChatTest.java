package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import unnamed.UserManager;

/** The chat, the companion zone, the profile, the invite popup and payment. */
public class ChatTest extends AppTest {

    /** Logs in as the stand-in's user with the prices the app keeps ("xbapp_price"). */
    static LoginBean login(String id) {
        Gson gson = new Gson();
        Map<String, Object> user = new HashMap<>(startBackend().store.user(id));
        UserManager.saveLoginBean(gson.fromJson(gson.toJson(Map.of("appUser", user, "userDesc", Map.of("authWechat", 0))), LoginBean.class));
        UserManager.putBean("xbapp_price", gson.fromJson(gson.toJson(startBackend().chats.prices), BaseBean.class));
        RongIMClient.getInstance().setCurrentUserId(id);
        return UserManager.getLoginBean();
    }

    /** Opens the chat as the app does (ChartActivity.start), in the live setting (config isOnline 1). */
    static ChartActivity chat(String targetId) {
        Gson gson = new Gson();
        Global.setGlobalConfig(gson.fromJson(gson.toJson(startBackend().store.config), BaseBean.class));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChartActivity.start(host, targetId, "", "0", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        waitFor(() -> activity.otherUser != null);
        // The chat reloads the user's own page (diamonds) a moment after it shows.
        LoginBean self = activity.selfUser;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> activity.selfUser != self);
        return activity;
    }

    /** Types a text into the conversation and sends it. */
    static void send(ChartActivity activity, String text) {
        ViewGroup input = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.conversation)).getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) input).getChildAt(1);
        ((EditText) row.getChildAt(0)).setText(text);
        click(row.getChildAt(1));
    }

    static List<Message> history(String targetId) {
        return RongIMClient.getInstance().history(Conversation.ConversationType.PRIVATE, targetId, -1, 100);
    }

    static int diamonds(String id) {
        return ((Number) startBackend().store.user(id).get("diamondNum")).intValue();
    }

    static DialogFragment dialog(ChartActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void chatShowsTheOtherUserAndSendsTextForTheHelloPrice() {
        login("1001");
        ChartActivity activity = chat("1002");
        waitFor(() -> "小雨".equals(activity.tvUserNick.getText().toString()));
        assertEquals("已关注", activity.tvGuanzhu.getText().toString());
        assertEquals(View.VISIBLE, activity.clMatch.getVisibility());
        DialogFragment agreement = dialog(activity);
        View sure = agreement.getView().findViewById(R.id.btn_dialog_sure);
        click(sure);
        assertEquals("必须同意该条约才能使用哦", ShadowToast.getTextOfLatestToast());
        ((CheckBox) agreement.getView().findViewById(R.id.cb_privte)).setChecked(true);
        click(sure);
        assertEquals(1, UserManager.getInt("isfist_chart", 0));

        int before = diamonds("1001");
        send(activity, "");
        send(activity, "你好呀");
        waitFor(() -> history("1002").size() == 1);
        assertEquals("你好呀", ((TextMessage) history("1002").get(0).getContent()).getContent());
        assertEquals(before - 10, diamonds("1001"));
        assertEquals(before - 10, activity.selfUser.getAppUser().getDiamondNum());
    }

    @Test
    public void aGiftTakesItsPriceAndTooFewDiamondsOpenTheRecharge() {
        login("1001");
        ChartActivity rich = chat("1003");
        assertEquals("虚位以待", rich.tvLeftTip.getText().toString());
        int before = diamonds("1001");
        LoginBean shown = rich.otherUser;
        click(rich.ivLeftDefault);
        waitFor(() -> rich.giftTarget != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        waitFor(() -> diamonds("1001") == before - 10);
        assertEquals(View.GONE, rich.llLiwuLayout.getVisibility());
        waitFor(() -> rich.otherUser != shown);

        login("1004");
        ChartActivity poor = chat("1003");
        click(poor.ivLeftDefault);
        waitFor(() -> poor.giftTarget != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send));
        waitFor(() -> poor.llLiwuLayout.getVisibility() == View.VISIBLE);
        assertEquals("钻石不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(5, diamonds("1004"));
    }
}
