/*
 * Closes the invite popup when a message arrives; YaoqingPopupTask sends one 30 seconds after
 * showing it. It first removes any other pending what-10 messages and then resets
 * DialogHelper.popupState to 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

public class PopupDismissHandler extends Handler {
    public final YaoqingPopupTask owner;
    public final PopupWindow popupWindow;

    public PopupDismissHandler(YaoqingPopupTask owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        removeMessages(10);
        popupWindow.dismiss();
        DialogHelper.popupState = 0;
    }
}
