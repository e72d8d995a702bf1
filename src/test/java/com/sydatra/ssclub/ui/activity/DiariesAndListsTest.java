/*
 * Drives four screens against the stub backend, each reached from the main screen as a logged-in
 * user. They are the diary hall (opened from the diary tab's square), the home tab's recommended
 * users, the user's gifts (opened from the Mine tab) and the diamond top-up. openHall and myGifts
 * log in and open their screen. row lays out a RecyclerView and returns one item view so its
 * buttons can be tapped. nextScreen skips started intents that have no component, so permission
 * requests do not count as the next screen. diary and diamonds read the current list bean and the
 * backend balance, so waits see updates.
 */
package com.sydatra.ssclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.ui.LeafScreensTest;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListAllActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.pay.PayActivity;
import com.sydatra.ssclub.ui.activity.user.MygiftListActivity;
import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ssclub.ui.fragment.FgFriendsData;
import com.sydatra.ssclub.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.RechargeCache;

/**
 * The diary hall (日记大厅, the diary tab's square), the home tab's recommended users, the user's
 * gifts (the Mine tab's 我的礼物) and the diamond top-up, each opened as a user who logged in.
 */
public class DiariesAndListsTest extends AppTest {

    /** Logs the user in, opens the diary tab and its square, and shows the hall's first page. */
    static DynamicListAllActivity openHall(BackendServer backend, String id, Object... fields) {
        // The user is a man (sex 1), so the hall shows women's diaries. Extra fields such as a
        // diamond balance are passed on to the stored user.
        MainActivity main = MainShellTest.openMain(MainShellTest.user(backend, id, 1, fields));
        main.bottomNavigationBar.selectTab(1);
        MainShellTest.idleFor(300);
        click(main.findViewById(R.id.cv_new));
        Intent hall = nextStarted();
        assertEquals(DynamicListAllActivity.class.getName(), hall.getComponent().getClassName());
        DynamicListAllActivity activity = Robolectric.buildActivity(DynamicListAllActivity.class, hall).setup().get();
        // The hall loads its first page from the backend after setup, so the test waits for at
        // least one diary.
        waitFor(() -> activity.dynamicList.size() > 0);
        return activity;
    }

    /** The row of the diary, laid out. */
    static View row(DynamicListAllActivity activity, String trendsId) {
        // The loop searches for the diary's position by id. If the id is absent, get throws once
        // the position passes the end of the list.
        int position = 0;
        while (!activity.dynamicList.get(position).getId().equals(trendsId)) {
            position++;
        }
        RecyclerView list = activity.recyclerView;
        // The list is scrolled before layout so the wanted row is laid out. Width is exactly 1080,
        // and height spec 0 is UNSPECIFIED. Rows not laid out give null from findViewByPosition.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The next screen the app starts, past the system's own (permission) screens. */
    static Intent nextScreen() {
        Intent next;
        do {
            // The loop keeps reading until an intent names a component.
            next = nextStarted();
        } while (next.getComponent() == null);
        return next;
    }

    static DynamicBean diary(DynamicListAllActivity activity, String trendsId) {
        // findFirst().get() throws NoSuchElementException when no loaded diary has that id.
        return activity.dynamicList.stream().filter(bean -> bean.getId().equals(trendsId)).findFirst().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int diamonds(BackendServer backend, String id) {
        // The stored value is read as a Number, so any numeric type works.
        return ((Number) backend.store.user(id).get("diamondNum")).intValue();
    }

    @Test
    public void theHallShowsWomensDiariesTenAPageAndRefreshes() {
        BackendServer backend = startBackend();
        // Women's diaries are added until there are at least 12, more than one page of 10. Each
        // new id is "h" followed by the store size plus one.
        while (backend.store.where(backend.store.diaries, "sex", 2).size() < 12) {
            int n = backend.store.diaries.size() + 1;
            backend.store.diaries.add(Store.item("id", "h" + n, "userId", "1006", "nick", "小美", "sex", 2, "age", 23,
                    "trendsType", 1, "content", "大厅第" + n + "篇"));
        }
        // The total is counted after seeding, because loading more pages must end with every
        // woman's diary in the list.
        int women = backend.store.where(backend.store.diaries, "sex", 2).size();
        DynamicListAllActivity activity = openHall(backend, "2801");
        assertEquals("日记大厅", activity.tvTopTitle.getText().toString());
        assertEquals(10, activity.dynamicList.size());
        assertTrue(activity.dynamicList.stream().allMatch(bean -> bean.getSex() == 2));

        // Pulling up loads page 2, after which the list holds all the women's diaries. Pulling
        // down reloads page 1, and the list drops back to 10.
        LeafScreensTest.pull(activity.refreshLayout, true);
        waitFor(() -> activity.dynamicList.size() == women);
        assertEquals(2, activity.page);
        LeafScreensTest.pull(activity.refreshLayout, false);
        waitFor(() -> activity.dynamicList.size() == 10);
        assertEquals(1, activity.page);

        // The top back button finishes the hall.
        click(activity.ivTopBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likesRewardsAndTheCardSignUpGoThroughTheBackend() {
        BackendServer backend = startBackend();
        // A plain diary by 1006 is inserted at the front of the backend list.
        backend.store.diaries.add(0, Store.item("id", "h0", "userId", "1006", "nick", "小美", "sex", 2, "age", 23, "trendsType", 1, "content", "想找人聊聊"));
        DynamicListAllActivity activity = openHall(backend, "2802");
        // A plain diary is trendsType 1.
        String plain = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 1).findFirst().get().getId();
        // The first tap likes the diary: action becomes 1, the row shows a count of 1, and the
        // backend records "user:diary". The second tap undoes it, and both action and count return
        // to 0.
        click(row(activity, plain).findViewById(R.id.ll_dianzan));
        waitFor(() -> diary(activity, plain).getAction() == 1);
        assertEquals("1", text(row(activity, plain), R.id.tv_like_num));
        assertTrue(backend.diaries.likes.contains("2802:" + plain));
        click(row(activity, plain).findViewById(R.id.ll_dianzan));
        waitFor(() -> diary(activity, plain).getAction() == 0);
        assertEquals(0, diary(activity, plain).getLaudCount());

        // A reward asks first; "don't ask again" makes the next one go at once.
        click(row(activity, plain).findViewById(R.id.ll_dashang_layout));
        // The first reward opens a confirm dialog. Checking its box before confirming stops later
        // rewards from asking.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((CheckBox) ask.findViewById(R.id.cb_no_tis)).setChecked(true);
        click(ask.findViewById(R.id.btn_dialog_sure));
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // One reward puts 20 coins on the diary.
        assertEquals(20, diary(activity, plain).getCoinNum());
        // The toast is cleared so the next wait cannot match the first reward's toast.
        ShadowToast.reset();
        // This time no dialog opens: the reward goes at once and leaves the user with 60 diamonds.
        click(row(activity, plain).findViewById(R.id.ll_dashang_layout));
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(60, diamonds(backend, "2802"));

        // The card: sign up, then chat with its writer about the skill the card offers.
        DynamicBean card = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 3).findFirst().get();
        assertEquals("烘焙", text(row(activity, card.getId()), R.id.rtv_jineng));
        // Signing up opens a chat with the card's writer, marks the card enrolled and records
        // "user:writer" in the backend.
        click(row(activity, card.getId()).findViewById(R.id.tv_baoming));
        Intent chat = nextScreen();
        assertEquals(ChartActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, card.getIsEnroll());
        assertTrue(backend.chats.enrolls.contains("2802:" + card.getUserId()));
        assertEquals(card.getUserId(), chat.getStringExtra("targetId"));
        // The backend refuses a second sign-up (a tap on the row sends it again): no chat opens.
        click(row(activity, card.getId()));
        // The second sign-up is refused with an "already signed up" toast. Every intent started
        // afterwards must lack a component, which shows that no chat opened.
        waitFor(() -> "已报名".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(null, next.getComponent());
        }

        // The chat button opens the chat with the diary's writer.
        click(row(activity, plain).findViewById(R.id.tv_to_chart));
        assertEquals(diary(activity, plain).getUserId(), nextScreen().getStringExtra("targetId"));
        // A tap on another writer's row signs up to her and opens her chat.
        click(row(activity, plain));
        // The writer expected here is "1006".
        assertEquals("1006", nextScreen().getStringExtra("targetId"));
    }

    @Test
    public void tooFewDiamondsForARewardOfferTheTopUp() {
        BackendServer backend = startBackend();
        // The user starts with only 10 diamonds, too few for a reward.
        DynamicListAllActivity activity = openHall(backend, "2803", "diamondNum", 10);
        String plain = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 1).findFirst().get().getId();
        click(row(activity, plain).findViewById(R.id.ll_dashang_layout));
        // Confirming the reward brings the low-balance alert, which asks whether to top up. Its
        // positive button opens the gift list, where the top-up is, and the balance stays 10.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您当前钻石余额不足，是否去充值".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MygiftListActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(10, diamonds(backend, "2803"));
    }

    @Test
    public void picturesVideoVoiceAndTheRedPacketOpenFromTheirRows() {
        BackendServer backend = startBackend();
        DynamicListAllActivity activity = openHall(backend, "2804");
        // The first diary with a third image is used. Tapping its second picture opens the picture
        // library's preview screen.
        DynamicBean pictures = activity.dynamicList.stream().filter(bean -> bean.getImage3() != null).findFirst().get();
        click(row(activity, pictures.getId()).findViewById(R.id.giv_pic2));
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", nextScreen().getComponent().getClassName());
        DynamicBean video = activity.dynamicList.stream().filter(bean -> bean.getVideo() != null).findFirst().get();
        // The video thumbnail opens the player with the diary's video URL.
        click(row(activity, video.getId()).findViewById(R.id.giv_video_pic));
        Intent play = nextScreen();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getVideo(), play.getStringExtra("url"));

        // The card's voice plays in the main screen's floating player.
        MainActivity main = (MainActivity) Baseapplicton.activities.stream().filter(screen -> screen instanceof MainActivity).findFirst().get();
        DynamicBean card = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 3).findFirst().get();
        // After the voice area is tapped, the main screen's play button becomes visible.
        click(row(activity, card.getId()).findViewById(R.id.ll_yuyin_layouts));
        assertEquals(View.VISIBLE, main.abtnPlayVoice.getVisibility());

        // A red packet's diamonds go to the user through the main screen.
        DynamicBean packet = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 4).findFirst().get();
        int before = diamonds(backend, "2804");
        click(row(activity, packet.getId()).findViewById(R.id.gif_view));
        waitFor(() -> diamonds(backend, "2804") > before);
        click(row(activity, packet.getId()).findViewById(R.id.giv_ege_icon));
        assertEquals(packet.getPacketId(), nextScreen().getStringExtra("packetId"));
    }

    @Test
    public void theHomeTabRecommendsUsersOfTheOtherSexAndOpensTheirProfile() {
        // The user is a man, so the recommended users are expected to be women.
        MainActivity main = MainShellTest.openMain(startBackend(), "2813", 1);
        FgFriendsData recommend = null;
        // The recommendation list is the FgFriendsData page inside the home tab. If the main
        // screen has no HomeFragment, recommend stays null and the wait below fails.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                recommend = (FgFriendsData) tab.getChildFragmentManager().getFragments().stream()
                        .filter(page -> page instanceof FgFriendsData).findFirst().get();
            }
        }
        FgFriendsData list = recommend;
        waitFor(() -> list.adapter.getItemCount() > 0);
        assertTrue(list.friendsList.stream().allMatch(user -> user.getSex() == 2));
        // The list is laid out by hand so the first item view exists.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        View first = list.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(list.friendsList.get(0).getNick(), text(first, R.id.tv_user_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_user_sex_gril).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_chakan_tag).getVisibility());
        // Tapping the item opens that user's profile. The id travels under the extra key
        // "targeId".
        click(first.findViewById(R.id.cl_item_user_lauout));
        Intent profile = nextScreen();
        assertEquals(OtherInfoActivity2.class.getName(), profile.getComponent().getClassName());
        assertEquals(list.friendsList.get(0).getId(), profile.getStringExtra("targeId"));
    }

    /** Logs the user in and opens the Mine tab's 我的礼物. */
    static MygiftListActivity myGifts(String id, Object... fields) {
        // The user is a woman. The Mine tab is tab 3, and its gift entry opens the gift list.
        MainActivity main = MainShellTest.openMain(MainShellTest.user(startBackend(), id, 2, fields));
        main.bottomNavigationBar.selectTab(3);
        MainShellTest.idleFor(300);
        click(main.findViewById(R.id.cl_gift_list));
        Intent gifts = nextScreen();
        assertEquals(MygiftListActivity.class.getName(), gifts.getComponent().getClassName());
        MygiftListActivity activity = Robolectric.buildActivity(MygiftListActivity.class, gifts).setup().get();
        // The wait ends when the adapter is set or the empty view shows, so it serves both a user
        // with gifts and one without.
        waitFor(() -> activity.adapter != null || activity.llNodata.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * No scroll is made here, so only rows that fit in the 1920-pixel height are returned. Others
     * give null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void myGiftsListTheGiftsReceivedAndCashOutTakesTensOfDiamonds() {
        BackendServer backend = startBackend();
        // Three gifts worth 5, 10 and 5 diamonds are stored as received by 2820 from 1001.
        for (String[] gift : new String[][]{{"爱心", "5"}, {"玫瑰", "10"}, {"爱心", "5"}}) {
            backend.store.sentGifts.add(Store.item("senderId", "1001", "userId", "2820", "nick", "用户2820", "name", gift[0],
                    "price", Integer.parseInt(gift[1])));
        }
        MygiftListActivity activity = myGifts("2820", "diamondNum", 60);
        assertEquals(3, activity.adapter.getItemCount());
        // The row names the sender, not the gift record's own nick field.
        assertEquals("来自 阿杰 · 5钻石", text(row(activity.recyclerview, 0), R.id.tv_content));

        click(activity.btnDuihuan);
        // With 60 diamonds, the cash-out dialog offers 6元.
        View dialog = MainShellTest.dialog(activity, R.id.tv_duihuan_value).getView();
        assertEquals("可兑换6元", ((TextView) dialog.findViewById(R.id.tv_duihuan_value)).getText().toString());
        EditText amount = dialog.findViewById(R.id.et_user_shenqing);
        // 35 is refused on the screen because it is not a multiple of 10. 70 is refused by the
        // backend as more diamonds than the user has. 30 goes through and leaves 60 − 30 = 30.
        amount.setText("35");
        click(dialog.findViewById(R.id.tv_commit));
        assertEquals("只能输入10的整数倍哦", ShadowToast.getTextOfLatestToast());
        amount.setText("70");
        click(dialog.findViewById(R.id.tv_commit));
        waitFor(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("30");
        click(dialog.findViewById(R.id.tv_commit));
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, diamonds(backend, "2820"));
    }

    @Test
    public void aUserWithoutGiftsSeesTheEmptyList() {
        // This user has no gifts, so the empty view shows with its text.
        MygiftListActivity activity = myGifts("2821");
        assertEquals(View.VISIBLE, activity.llNodata.getVisibility());
        assertEquals("还没有收到礼物", activity.tvNodataTxt.getText().toString());
    }

    @Test
    public void theTopUpListOpensThePayDialogAndTheOrderStaysUnpaid() {
        MygiftListActivity activity = myGifts("2822");
        click(activity.tvTopRight);
        // The top-up dialog's package list fills from the backend. The test waits for three
        // packages, and the first is labelled as the first-charge offer.
        RecyclerView packages = MainShellTest.dialog(activity, R.id.recyclerview).getView().findViewById(R.id.recyclerview);
        waitFor(() -> packages.getAdapter().getItemCount() == 3);
        assertEquals("首充特惠", text(row(packages, 0), R.id.tv_buy));
        View second = row(packages, 1);
        // The second package is 300 diamonds, plus 30 as a gift, for a price of 30.
        assertEquals("300钻石", text(second, R.id.tv_diamand_num));
        assertEquals("赠送30钻石", text(second, R.id.tv_give_diamand));
        assertEquals("30", text(second, R.id.tv_price));
        assertEquals("购买", text(second, R.id.tv_buy));

        // Tapping buy stores 330 diamonds, the 300 plus the 30 given, then opens the pay dialog.
        // Its first item starts PayActivity with type "18".
        click(second.findViewById(R.id.tv_buy));
        assertEquals(330, RechargeCache.amount);
        click(MainShellTest.dialog(activity, R.id.tv_item_1).getView().findViewById(R.id.tv_item_1));
        Intent pay = nextScreen();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("18", pay.getStringExtra("type"));
        assertEquals("充值300钻石", pay.getStringExtra("title"));
        // PayActivity ends with a payment-not-completed toast.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The newest order in the backend belongs to this user and is still "unpaid".
        Map<String, Object> order = startBackend().chats.orders.get(startBackend().chats.orders.size() - 1);
        assertEquals("2822", order.get("userId"));
        assertEquals("unpaid", order.get("state"));
    }
}
