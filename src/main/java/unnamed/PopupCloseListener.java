/*
 * Closes the invite popup when its close icon is tapped and resets DialogHelper.popupState to 0,
 * so showInviteClubPopup can open the next invite.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public class PopupCloseListener implements View.OnClickListener {
    public final YaoqingPopupTask owner;
    public final PopupWindow popupWindow;

    public PopupCloseListener(YaoqingPopupTask owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        DialogHelper.popupState = 0;
    }
}
