package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.ui.activity.pay.PayActivity;
import com.sydatra.ssclub.ui.activity.user.MygiftListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import unnamed.RechargeCache;

/** The diary hall and its lists, the user's gifts, the diamond top-up and the visitor list. */
public class DiariesAndGiftsTest extends AppTest {

    /** Lays the list out, so its rows exist, and gives a row's view. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The gift list as the Mine tab's "我的礼物" opens it. */
    static MygiftListActivity myGifts() {
        ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
        MygiftListActivity activity = Robolectric.buildActivity(MygiftListActivity.class, nextStarted()).setup().get();
        waitFor(() -> activity.adapter != null || activity.llNodata.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void myGiftsListTheGiftsReceivedAndCashOutTakesTensOfDiamonds() {
        ChatTest.login("1002");
        MygiftListActivity activity = myGifts();
        assertEquals(6, activity.adapter.getItemCount());
        assertEquals("来自 阿杰 · 5钻石", text(row(activity.recyclerview, 0), R.id.tv_content));

        int before = ChatTest.diamonds("1002");
        click(activity.btnDuihuan);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("可兑换" + before / 10 + "元", text(dialog.findViewById(android.R.id.content), R.id.tv_duihuan_value));
        EditText amount = dialog.findViewById(R.id.et_user_shenqing);
        amount.setText("35");
        click(dialog.findViewById(R.id.tv_commit));
        assertEquals("只能输入10的整数倍哦", ShadowToast.getTextOfLatestToast());
        amount.setText(String.valueOf(before + 10 - before % 10));
        click(dialog.findViewById(R.id.tv_commit));
        waitFor(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("30");
        click(dialog.findViewById(R.id.tv_commit));
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 30, ChatTest.diamonds("1002"));
    }

    @Test
    public void aUserWithoutGiftsSeesTheEmptyList() {
        ChatTest.login("1004");
        MygiftListActivity activity = myGifts();
        assertEquals(View.VISIBLE, activity.llNodata.getVisibility());
        assertEquals("还没有收到礼物", activity.tvNodataTxt.getText().toString());
    }

    @Test
    public void theTopUpListOpensThePayDialogAndTheOrderStaysUnpaid() {
        ChatTest.login("1001");
        RechargeCache.diamondList = null;
        MygiftListActivity activity = myGifts();
        click(activity.tvTopRight);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView packages = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        waitFor(() -> packages.getAdapter().getItemCount() == 3);
        assertEquals("首充特惠", text(row(packages, 0), R.id.tv_buy));
        View second = row(packages, 1);
        assertEquals("300钻石", text(second, R.id.tv_diamand_num));
        assertEquals("赠送30钻石", text(second, R.id.tv_give_diamand));
        assertEquals("30", text(second, R.id.tv_price));
        assertEquals("购买", text(second, R.id.tv_buy));

        click(second.findViewById(R.id.tv_buy));
        assertEquals(330, RechargeCache.amount);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_1));
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("18", pay.getStringExtra("type"));
        assertEquals("充值300钻石", pay.getStringExtra("title"));
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = startBackend().chats.orders.get(startBackend().chats.orders.size() - 1);
        assertEquals("unpaid", order.get("state"));
        assertEquals("3000", order.get("money"));
    }
}
