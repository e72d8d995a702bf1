/*
 * Handles a tap on the invite popup's chat area. It first calls DialogHelper.checkWechatAuth and
 * stops when that returns false, leaving the popup open behind any WeChat prompt. Otherwise it
 * opens ChartActivity for the inviting user, closes the popup and clears DialogHelper.popupState.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;

public class PopupChartClickListener implements View.OnClickListener {
    public final YaoqingPopupTask owner;
    public final PopupWindow popupWindow;

    public PopupChartClickListener(YaoqingPopupTask owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        DialogHelper dialogHelper = DialogHelper.getInstance();
        if (!dialogHelper.checkWechatAuth(owner.activity)) {
            return;
        }
        ChartActivity.start(
                owner.activity,
                owner.userId,
                "",
                "0",
                ""
        );
        popupWindow.dismiss();
        DialogHelper.popupState = 0;
    }
}
