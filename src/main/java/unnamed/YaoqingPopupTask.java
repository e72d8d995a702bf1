/*
 * Builds and shows the invite popup at the top of the screen. DialogHelper.showInviteClubPopup
 * posts it to the UI thread. run marks DialogHelper.popupState as 1, fills the avatar and
 * nickname, starts the entry animations, and shows a non-focusable PopupWindow over the decor
 * view. Three exits each reset the flag: the close icon, the chat area through
 * PopupChartClickListener, and a 30-second PopupDismissHandler.
 */
package unnamed;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydatra.ssclub.base.BaseActivity;
import com.flyco.roundview.RoundRelativeLayout;
import com.gb.ygbh.R;

public class YaoqingPopupTask implements Runnable {
    public final BaseActivity activity;
    public final String headerUrl;
    public final String nickName;
    public final String userId;

    public YaoqingPopupTask(DialogHelper helper, BaseActivity activity, String headerUrl, String nickName, String userId) {
        this.activity = activity;
        this.headerUrl = headerUrl;
        this.nickName = nickName;
        this.userId = userId;
    }

    @Override
    public void run() {
        // The flag is set before any view work, so later calls to showInviteClubPopup are ignored
        // even if showing below fails.
        DialogHelper.popupState = 1;
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_yaoqing_club_layout, null);
        RoundRelativeLayout rlStartChart = contentView.findViewById(R.id.rl_start_chart);
        View v1 = contentView.findViewById(R.id.v_quan1);
        View v2 = contentView.findViewById(R.id.v_quan2);
        TextView tvNick = contentView.findViewById(R.id.tv_nick);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivHeader = contentView.findViewById(R.id.iv_group_header_left);

        // The last argument false makes the window non-focusable, so the activity underneath keeps
        // key input while the popup is up.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(false);
        View rootView = activity.getWindow().getDecorView();

        ImageLoader2.getInstance().loadHeader(activity, ivHeader, headerUrl);
        tvNick.setText("" + nickName);

        // The chat area slides down from 600 px above over 800 ms. The two ring views scale
        // between 1 and 0.8 over 1200 and 1800 ms, so they move out of step.
        AnimUtil.translate(rlStartChart, 800, -600f, 0f, null);
        AnimUtil.scaleIn(v1, 1200, 1f, 0.8f);
        AnimUtil.scaleIn(v2, 1800, 1f, 0.8f);

        // When showAtLocation throws, the error is only logged. The listeners and timer are still
        // set up, and the 30-second message is what later resets popupState.
        try {
            popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
        } catch (Exception e) {
            DialogUtils.log("error===>" + e.getMessage());
        }


        ivClose.setOnClickListener(new PopupCloseListener(this, popupWindow));

        rlStartChart.setOnClickListener(new PopupChartClickListener(this, popupWindow));

        Handler handler = new PopupDismissHandler(this, popupWindow);
        // run executes on the UI thread, so this Handler uses that thread's looper. Message 10
        // arrives 30000 ms later and closes the popup if nothing else has.
        handler.sendEmptyMessageDelayed(10, 30000);
    }
}
