package com.sydatra.ssclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.ui.LeafScreensTest;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListAllActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.MygiftListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Store;

/** The diary hall (日记大厅), opened from the diary tab's square as a man who logged in. */
public class DiaryHallTest extends AppTest {

    /** Logs the user in, opens the diary tab and its square, and shows the hall's first page. */
    static DynamicListAllActivity openHall(BackendServer backend, String id, Object... fields) {
        MainActivity main = MainShellTest.openMain(MainShellTest.user(backend, id, 1, fields));
        main.bottomNavigationBar.selectTab(1);
        MainShellTest.idleFor(300);
        click(main.findViewById(R.id.cv_new));
        Intent hall = nextStarted();
        assertEquals(DynamicListAllActivity.class.getName(), hall.getComponent().getClassName());
        DynamicListAllActivity activity = Robolectric.buildActivity(DynamicListAllActivity.class, hall).setup().get();
        waitFor(() -> activity.dynamicList.size() > 0);
        return activity;
    }

    /** The row of the diary, laid out. */
    static View row(DynamicListAllActivity activity, String trendsId) {
        int position = 0;
        while (!activity.dynamicList.get(position).getId().equals(trendsId)) {
            position++;
        }
        RecyclerView list = activity.recyclerView;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The next screen the app starts, past the system's own (permission) screens. */
    static Intent nextScreen() {
        Intent next;
        do {
            next = nextStarted();
        } while (next.getComponent() == null);
        return next;
    }

    static DynamicBean diary(DynamicListAllActivity activity, String trendsId) {
        return activity.dynamicList.stream().filter(bean -> bean.getId().equals(trendsId)).findFirst().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int diamonds(BackendServer backend, String id) {
        return ((Number) backend.store.user(id).get("diamondNum")).intValue();
    }

    @Test
    public void theHallShowsWomensDiariesTenAPageAndRefreshes() {
        BackendServer backend = startBackend();
        while (backend.store.where(backend.store.diaries, "sex", 2).size() < 12) {
            int n = backend.store.diaries.size() + 1;
            backend.store.diaries.add(Store.item("id", "h" + n, "userId", "1006", "nick", "小美", "sex", 2, "age", 23,
                    "trendsType", 1, "content", "大厅第" + n + "篇"));
        }
        int women = backend.store.where(backend.store.diaries, "sex", 2).size();
        DynamicListAllActivity activity = openHall(backend, "2801");
        assertEquals("日记大厅", activity.tvTopTitle.getText().toString());
        assertEquals(10, activity.dynamicList.size());
        assertTrue(activity.dynamicList.stream().allMatch(bean -> bean.getSex() == 2));

        LeafScreensTest.pull(activity.refreshLayout, true);
        waitFor(() -> activity.dynamicList.size() == women);
        assertEquals(2, activity.page);
        LeafScreensTest.pull(activity.refreshLayout, false);
        waitFor(() -> activity.dynamicList.size() == 10);
        assertEquals(1, activity.page);

        click(activity.ivTopBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likesRewardsAndTheCardSignUpGoThroughTheBackend() {
        BackendServer backend = startBackend();
        DynamicListAllActivity activity = openHall(backend, "2802");
        String plain = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 1).findFirst().get().getId();
        click(row(activity, plain).findViewById(R.id.ll_dianzan));
        waitFor(() -> diary(activity, plain).getAction() == 1);
        assertEquals("1", text(row(activity, plain), R.id.tv_like_num));
        assertTrue(backend.diaries.likes.contains("2802:" + plain));
        click(row(activity, plain).findViewById(R.id.ll_dianzan));
        waitFor(() -> diary(activity, plain).getAction() == 0);
        assertEquals(0, diary(activity, plain).getLaudCount());

        // A reward asks first; "don't ask again" makes the next one go at once.
        click(row(activity, plain).findViewById(R.id.ll_dashang_layout));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((CheckBox) ask.findViewById(R.id.cb_no_tis)).setChecked(true);
        click(ask.findViewById(R.id.btn_dialog_sure));
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, diary(activity, plain).getCoinNum());
        ShadowToast.reset();
        click(row(activity, plain).findViewById(R.id.ll_dashang_layout));
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(60, diamonds(backend, "2802"));

        // The card: sign up, then chat with its writer about the skill the card offers.
        DynamicBean card = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 3).findFirst().get();
        assertEquals("烘焙", text(row(activity, card.getId()), R.id.rtv_jineng));
        click(row(activity, card.getId()).findViewById(R.id.tv_baoming));
        Intent chat = nextScreen();
        assertEquals(ChartActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, card.getIsEnroll());
        assertTrue(backend.chats.enrolls.contains("2802:" + card.getUserId()));
        assertEquals(card.getUserId(), chat.getStringExtra("targetId"));
        // The backend refuses a second sign-up (a tap on the row sends it again): no chat opens.
        click(row(activity, card.getId()));
        waitFor(() -> "已报名".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(null, next.getComponent());
        }

        click(row(activity, plain).findViewById(R.id.tv_to_chart));
        assertEquals(diary(activity, plain).getUserId(), nextScreen().getStringExtra("targetId"));
    }

    @Test
    public void tooFewDiamondsForARewardOfferTheTopUp() {
        BackendServer backend = startBackend();
        DynamicListAllActivity activity = openHall(backend, "2803", "diamondNum", 10);
        String plain = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 1).findFirst().get().getId();
        click(row(activity, plain).findViewById(R.id.ll_dashang_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MygiftListActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(10, diamonds(backend, "2803"));
    }

    @Test
    public void picturesVideoVoiceAndTheRedPacketOpenFromTheirRows() {
        BackendServer backend = startBackend();
        DynamicListAllActivity activity = openHall(backend, "2804");
        DynamicBean pictures = activity.dynamicList.stream().filter(bean -> bean.getImage3() != null).findFirst().get();
        click(row(activity, pictures.getId()).findViewById(R.id.giv_pic2));
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", nextScreen().getComponent().getClassName());
        DynamicBean video = activity.dynamicList.stream().filter(bean -> bean.getVideo() != null).findFirst().get();
        click(row(activity, video.getId()).findViewById(R.id.giv_video_pic));
        Intent play = nextScreen();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getVideo(), play.getStringExtra("url"));

        // The card's voice plays in the main screen's floating player.
        MainActivity main = (MainActivity) Baseapplicton.activities.stream().filter(screen -> screen instanceof MainActivity).findFirst().get();
        DynamicBean card = activity.dynamicList.stream().filter(bean -> bean.getTrendsType() == 3).findFirst().get();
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
}
