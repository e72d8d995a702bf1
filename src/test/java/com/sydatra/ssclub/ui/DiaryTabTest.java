/*
 * Robolectric tests drive the diary tab and its related screens against a stub backend from
 * startBackend, seeding its store or chat cards before a screen opens. Helpers from MainShellTest,
 * ChatTest and LeafScreensTest open the main shell, log a user in and host fragments. Assertions
 * read started intents, toasts and view state, and waitFor or waitClock polls until asynchronous
 * loads or timed turns settle. After every test, closeScreens shuts the screens down.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.ui.activity.MainActivity;
import com.sydatra.ssclub.ui.activity.MainShellTest;
import com.sydatra.ssclub.ui.activity.dynamic.CoinActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.JinengOneActivity;
import com.sydatra.ssclub.ui.fragment.FgTakeDynamic;
import com.sydatra.ssclub.ui.fragment.FgTakeDynamicNew;
import com.sydatra.ssclub.view.TalkAnimorView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Store;

/** The diary tab's 瞄一瞄 by skill, the talk bubbles and a diary's rewards. */
public class DiaryTabTest extends AppTest {

    @After
    public void closeScreens() {
        // A fresh MainShellTest is created only to reuse its teardown, so screens opened through
        // its helpers are closed the same way here.
        new MainShellTest().closeScreens();
    }

    @Test
    public void peekingWithASkillOpensTheChatOfAWomanWhoseCardHasIt() {
        BackendServer backend = startBackend();
        // Only card 1002 gets these two skills, so picking 摄影 should lead to that card's chat.
        backend.chats.cards.get("1002").put("makeFiendSkill", "旅行,摄影");
        MainActivity main = MainShellTest.openMain(backend, "2012", 1);
        FgTakeDynamicNew diary = MainShellTest.tab(main, 1, FgTakeDynamicNew.class);

        pickSkill(main, diary, 2);
        assertEquals("摄影", diary.skillData);
        click(diary.tv_btn_look);
        // The picker's own start stands before the chat among the started screens.
        Intent chat = nextStarted();
        // Started intents are skipped by class name until the chat appears, so the order of
        // earlier starts does not matter.
        while (!ChartActivity.class.getName().equals(chat.getComponent().getClassName())) {
            chat = nextStarted();
        }
        assertEquals("1002", chat.getStringExtra("targetId"));

        // Position 3 gives another skill, and the test expects no card to have it, so a toast
        // appears instead of a chat.
        pickSkill(main, diary, 3);
        click(diary.tv_btn_look);
        waitFor(() -> "没有瞄到哦，再瞄一次试试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps 技能筛选 and the skill at the position in JinengOneActivity, handing its result back. */
    private static void pickSkill(MainActivity main, FgTakeDynamicNew diary, int position) {
        click(diary.tvTopRight);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The picker is built from the exact intent the fragment launched, so it reads the same
        // extras it would in the app.
        JinengOneActivity picker = Robolectric.buildActivity(JinengOneActivity.class, request.intent).setup().get();
        // The list adapter is set after setup, and clicking before it exists would hit no row.
        waitFor(() -> picker.listTypes.getAdapter() != null);
        picker.listTypes.performItemClick(null, position, position);
        // Handing the picker's result code and intent back to main routes them to the fragment's
        // result handling, which sets skillData.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aPictureAfterAnEmptySlotOpensInThePreview() {
        BackendServer backend = startBackend();
        // Only diaries with sex 2 get pictures, in slots 1 and 3, leaving slot 2 empty.
        for (Map<String, Object> diary : backend.store.where(backend.store.diaries, "sex", 2)) {
            diary.putAll(Map.of("image1", "https://cdn.example/a.jpg", "image3", "https://cdn.example/c.jpg"));
        }
        MainActivity main = MainShellTest.openMain(backend, "2013", 1);
        RecyclerView list = MainShellTest.tab(main, 1, FgTakeDynamicNew.class).getView().findViewById(R.id.recyclerview);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.giv_pic3));
        Intent preview = shadowOf(main).getNextStartedActivity();
        // The empty slot is skipped, so the preview list is a.jpg then c.jpg and the third picture
        // sits at position 1, not 2.
        assertEquals(1, preview.getIntExtra(PictureConfig.EXTRA_POSITION, -1));
        List<LocalMedia> shown = preview.getParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST);
        assertEquals("https://cdn.example/c.jpg", shown.get(1).getPath());
    }

    @Test
    public void theTalkBubblesShowTheUsersChatting() {
        startBackend();
        ChatTest.login("1001");
        FgTakeDynamic diary = LeafScreensTest.host(new FgTakeDynamic());
        LinearLayout bubbles = diary.getView().findViewById(R.id.ll_fiji_anmor);
        // Each bubble removes itself when its animation ends, so the texts are kept as they come.
        List<String> shown = new ArrayList<>();
        bubbles.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The bubble's third child is the TextView holding the chat text.
                shown.add(((TextView) ((TalkAnimorView) child).getChildAt(2)).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        waitFor(() -> !shown.isEmpty());
        assertEquals("正在看日记聊天", shown.get(0));
    }

    @Test
    public void thePreviewShowsEachDiarysOwnLabelsAndStopsWhenTheTabGoes() {
        BackendServer backend = startBackend();
        List<Map<String, Object>> diaries = new ArrayList<>();
        // Labels cover none, three, two, and a leading empty entry before one label.
        for (String label : new String[]{"", "旅行,摄影,美食", "聊天,健身", ",瑜伽"}) {
            diaries.add(Store.item("id", "p" + diaries.size(), "nick", "小雨", "sex", 2, "content", "第" + diaries.size() + "篇", "label", label));
        }
        // Inserting at index 0 puts these first, as ids p0 to p3 with content 第0篇 to 第3篇.
        backend.store.diaries.addAll(0, diaries);
        try {
            ChatTest.login("1001");
            FgTakeDynamic diary = LeafScreensTest.host(new FgTakeDynamic());
            View view = diary.getView();
            TextView content = view.findViewById(R.id.tv_riji_content);
            // The first turn shows the second diary.
            MainShellTest.waitClock(() -> content.getText().toString().startsWith("第1"));
            // Three labels fill the third label view.
            assertEquals(View.VISIBLE, view.findViewById(R.id.tv_biaoqian3).getVisibility());
            MainShellTest.waitClock(() -> content.getText().toString().startsWith("第2"));
            // With only two labels the third view is hidden.
            assertEquals(View.GONE, view.findViewById(R.id.tv_biaoqian3).getVisibility());
            MainShellTest.waitClock(() -> content.getText().toString().startsWith("第3"));
            // The empty part before the comma hides the first label view, and 瑜伽 lands in the
            // second.
            assertEquals(View.GONE, view.findViewById(R.id.tv_biaoqian1).getVisibility());
            assertEquals("瑜伽", ((TextView) view.findViewById(R.id.tv_biaoqian2)).getText().toString());

            // After the fragment is removed, six seconds of clock pass; the rotation must not
            // touch the detached view.
            diary.getParentFragmentManager().beginTransaction().remove(diary).commitNow();
            MainShellTest.idleFor(6000);
        } finally {
            // The seeded diaries are removed even when an assertion fails.
            backend.store.diaries.removeAll(diaries);
        }
    }

    @Test
    public void aDiarysRewardsAreShownWhole() {
        BackendServer backend = startBackend();
        for (int i = 0; i < 11; i++) {
            // Eleven rewards of 5 coins each make the 55 passed below.
            backend.store.coins.add(Store.item("trendsId", "d1", "userId", "1001", "coin", 5));
        }
        ChatTest.login("1002");
        // A bare host activity exists only to launch CoinActivity through its start method.
        CoinActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), "d1", "1002", 55);
        CoinActivity coins = Robolectric.buildActivity(CoinActivity.class, nextStarted()).setup().get();
        TextView content = coins.findViewById(R.id.tv_content);
        // Twelve lines means the 11 rewards are all listed, plus one further line.
        waitFor(() -> content.getText().toString().split("\n").length == 12);
    }
}
