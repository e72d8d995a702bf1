package com.sydatra.ssclub.ui.activity;

import static com.sydatra.ssclub.ui.activity.MainShellTest.dialog;
import static com.sydatra.ssclub.ui.activity.MainShellTest.idleFor;
import static com.sydatra.ssclub.ui.activity.MainShellTest.openMain;
import static com.sydatra.ssclub.ui.activity.MainShellTest.tab;
import static com.sydatra.ssclub.ui.activity.MainShellTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.ui.activity.dynamic.AddDynamicActivity;
import com.sydatra.ssclub.ui.activity.dynamic.EgeInfoActivity;
import com.sydatra.ssclub.ui.activity.user.CardInfoByIdNewActivity;
import com.sydatra.ssclub.ui.activity.user.EditeMyInfoActivity;
import com.sydatra.ssclub.ui.activity.user.MoneyPackageActivity;
import com.sydatra.ssclub.ui.activity.user.MyContactActivity;
import com.sydatra.ssclub.ui.activity.user.UserSignActivity;
import com.sydatra.ssclub.ui.fragment.FgMine;
import com.sydatra.ssclub.ui.fragment.FgTakeDynamicNew;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.UserManager;

/** The Mine tab's own screens, the diary tab's writing and a red packet's details, each from its opener. */
public class MineScreensTest extends AppTest {

    @After
    public void closeScreens() {
        // A throwaway MainShellTest instance is made only to reuse its teardown, so screens opened
        // here are closed the same way as in that class without inheriting from it.
        new MainShellTest().closeScreens();
    }

    /**
     * Checks that the intent targets the expected activity before building from it, so a click
     * that starts some other screen fails here rather than later; setup() takes the activity
     * through create to resume, so its views are ready.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The view must exist and be a TextView: a missing id gives null from findViewById and the
     * call then throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aDiaryWrittenOnTheDiaryTabIsPublishedAndShownFirst() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2101", 1);
        FgTakeDynamicNew diaries = tab(main, 1, FgTakeDynamicNew.class);
        // The write button starts the writing screen for a result; the request is kept so the
        // screen's result can be delivered back to main afterwards.
        click(diaries.tv_btn_wite);
        ShadowActivity.IntentForResult write = shadowOf(main).getNextStartedActivityForResult();
        AddDynamicActivity screen = open(AddDynamicActivity.class, write.intent);
        // The writing screen opens with a dialog; the test closes it with its left button and
        // waits for voiceBucket to be set before typing.
        click(dialog(screen, R.id.tv_left).getView().findViewById(R.id.tv_left));
        waitFor(() -> screen.voiceBucket != null);
        assertEquals("写日记", screen.tvTopTitle.getText().toString());
        screen.etContent.setText("周末的日记");
        click(screen.tvTopRight);
        // Publishing finishes the screen, and only then is the backend's first diary expected to
        // hold the typed text.
        waitFor(screen::isFinishing);
        assertEquals("周末的日记", backend.store.diaries.get(0).get("content"));

        // Main receives RESULT_OK together with the intent the writing screen set; after that the
        // diary tab's list must start with the new diary.
        shadowOf(main).receiveResult(write.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("周末的日记", diaries.dynamicList.get(0).getContent());
    }

    @Test
    public void theWechatCheckSendsTheUserToGiveAWechatWhichLetsHimOn() {
        BackendServer backend = startBackend();
        Map<String, Object> user = user(backend, "2102", 1);
        // With the desc's authWechat at 3, the card row first shows a confirm dialog whose sure
        // button opens the contact screen.
        backend.accounts.descs.get("2102").put("authWechat", 3);
        MainActivity main = openMain(user);
        FgMine mine = tab(main, 3, FgMine.class);
        click(mine.llMineCard);
        click(dialog(main, R.id.btn_dialog_sure).getView().findViewById(R.id.btn_dialog_sure));
        MyContactActivity contact = open(MyContactActivity.class, nextStarted());
        // Submitting with the field empty is refused with a toast, asserted at once without
        // waiting.
        click(contact.findViewById(R.id.btn_submit));
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        ((TextView) contact.findViewById(R.id.et_wechat)).setText("wx_2102");
        click(contact.findViewById(R.id.btn_submit));
        waitFor(contact::isFinishing);
        assertEquals("wx_2102", user.get("wechatNum"));
        // The app's cached login bean must also carry authWechat 1, not only the backend.
        assertEquals(1, UserManager.getLoginBean().getUserDesc().getAuthWechat());

        // Once authWechat is 1 the same card row opens the info editor directly, and the VIP row
        // opens the contact screen.
        click(mine.llMineCard);
        assertEquals(EditeMyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mine.llMineVip);
        assertEquals(MyContactActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCardIsEditedFromTheMineTabWithANewSignatureWhichTheTabShows() {
        BackendServer backend = startBackend();
        // The card lives in the backend's cards map under the user id, with the signature the tab
        // and editor start from.
        backend.chats.cards.put("2103", Store.item("userId", "2103", "img", "https://cdn.example/card.jpg", "myType", "温柔型",
                "likeType", "成熟型", "makeFiendSkill", "聊天", "site", "成都", "signature", "旧签名"));
        // Out of the live setting the card's picture is the avatar.
        MainActivity main = openMain(user(backend, "2103", 2, "userheads", "https://cdn.example/head.jpg"));
        FgMine mine = tab(main, 3, FgMine.class);
        // The tab shows the stored signature after a fixed prefix, so the old value must already
        // be loaded when the tab is first read.
        assertEquals("签名：旧签名", mine.tvSign.getText().toString());
        click(mine.getView().findViewById(R.id.tv_more_info));
        EditeMyInfoActivity edit = open(EditeMyInfoActivity.class, nextStarted());
        assertEquals("温柔型", text(edit, R.id.tv_user_mytype_value));
        click(edit.findViewById(R.id.ll_user_sign));
        // The sign row starts UserSignActivity for a result, passing the current signature as
        // old_str. Its result is faked with the new text under signcontent, so the signing screen
        // itself never runs.
        ShadowActivity.IntentForResult sign = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(UserSignActivity.class.getName(), sign.intent.getComponent().getClassName());
        assertEquals("旧签名", sign.intent.getStringExtra("old_str"));
        shadowOf(edit).receiveResult(sign.intent, Activity.RESULT_OK, new Intent().putExtra("signcontent", "新签名"));
        // Saving from the top-right finishes the editor; the backend card must then hold the
        // signature returned by the faked result.
        click(edit.tvTopRight);
        waitFor(edit::isFinishing);
        assertEquals("新签名", backend.chats.cards.get("2103").get("signature"));

        // The tab is expected to show the new signature after main is paused and resumed, so the
        // test waits for the text to change.
        MainShellTest.controller(main).pause().resume();
        waitFor(() -> mine.tvSign.getText().toString().equals("签名：新签名"));
    }

    /**
     * Callers fill the account and name fields first; this fills the amount, submits and confirms
     * the dialog that follows.
     */
    private static void cashOut(MoneyPackageActivity wallet, String money) {
        ((TextView) wallet.findViewById(R.id.et_money)).setText(money);
        click(wallet.findViewById(R.id.btn_submit));
        click(dialog(wallet, R.id.btn_dialog_sure).getView().findViewById(R.id.btn_dialog_sure));
    }

    @Test
    public void theWalletShowsTheDiamondsAndCashesOutToTheBackendsBalance() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2104", 1);
        click(tab(main, 3, FgMine.class).llMineMoney);
        MoneyPackageActivity wallet = open(MoneyPackageActivity.class, nextStarted());
        // The test waits for the balance line to read 100 before using the wallet, since the
        // balance arrives from the backend.
        waitFor(() -> wallet.tvBalance.getText().toString().equals("钻石余额：100"));
        click(wallet.findViewById(R.id.btn_submit));
        // An empty amount is refused with a toast, checked at once.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((TextView) wallet.findViewById(R.id.et_account)).setText("alipay_2104");
        ((TextView) wallet.findViewById(R.id.et_name)).setText("张三");
        // Worked numbers: cashing out 3 takes the balance from 100 to 70, so each unit costs 10
        // diamonds; 50 would need 500, more than 100, and is refused.
        cashOut(wallet, "50");
        waitFor(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        cashOut(wallet, "3");
        waitFor(() -> wallet.tvBalance.getText().toString().equals("钻石余额：70"));
        Map<String, Object> cashOut = backend.gifts.cashOuts.get(0);
        // The whole record is compared: dia 30 and money 3 as numbers, kind as the string "1", and
        // the typed account as contentNum.
        assertEquals(Store.item("userId", "2104", "dia", 30, "money", 3, "kind", "1", "contentNum", "alipay_2104", "name", "张三"), cashOut);
    }

    @Test
    public void theIncompleteCardPromptShowsTheOwnCardWhichOpensItsEditing() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2105", 1);
        // Opening the Mine tab alone brings up a prompt dialog on main; its left button opens the
        // user's own card screen.
        tab(main, 3, FgMine.class);
        click(dialog(main, R.id.tv_left).getView().findViewById(R.id.tv_left));
        CardInfoByIdNewActivity card = open(CardInfoByIdNewActivity.class, nextStarted());
        assertEquals("我的名片", text(card, R.id.tv_top_title));
        // The test waits until the sign row is shown before reading the card's values.
        waitFor(() -> card.findViewById(R.id.ll_user_sign).isShown());
        assertEquals("成都", text(card, R.id.tv_user_qianming_value));
        // The card's top-right button opens the info editor.
        click(card.findViewById(R.id.tv_top_right));
        assertEquals(EditeMyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePopupSwitchShowsTheServiceWechatWhichConfirmCopies() {
        MainActivity main = openMain(startBackend(), "2107", 1);
        FgMine mine = tab(main, 3, FgMine.class);
        // The config is replaced only after the tab is open; with isPopup 1 the VIP row shows a
        // dialog instead of starting the contact screen it opens without it.
        Global.setGlobalConfig(new Gson().fromJson("{\"isPopup\":1}", BaseBean.class));
        // Global config is static and outlives the test, so it is reset in finally even if an
        // assertion fails.
        try {
            click(mine.llMineVip);
            View popup = dialog(main, R.id.tv_tis).getView();
            String shown = ((TextView) popup.findViewById(R.id.tv_tis)).getText().toString();
            click(popup.findViewById(R.id.btn_dialog_sure));
            ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
            // The dialog text must be a fixed prefix followed by exactly the text that the sure
            // button puts on the clipboard.
            assertEquals(shown, "客服微信:" + clipboard.getPrimaryClip().getItemAt(0).getText());
        } finally {
            Global.setGlobalConfig(new BaseBean());
        }
    }

    @Test
    public void aTakenRedPacketShowsItsDetails() {
        BackendServer backend = startBackend();
        MainActivity main = openMain(backend, "2106", 1);
        // After grab the test waits on the clock until main's gif layout is visible, then idles
        // 1000 more before the detail screen's intent is taken.
        MainShellTest.grab("p1");
        MainShellTest.waitClock(() -> main.rlGifLayout.getVisibility() == View.VISIBLE);
        idleFor(1000);
        EgeInfoActivity packet = open(EgeInfoActivity.class, nextStarted());
        // The test waits for the content to mention that the packet was taken, then checks that
        // the same text gives 5 diamonds per share.
        waitFor(() -> text(packet, R.id.tv_content).contains("您已领取"));
        assertTrue(text(packet, R.id.tv_content).contains("每份5钻石"));
    }
}
