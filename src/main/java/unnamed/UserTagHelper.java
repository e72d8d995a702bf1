package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydatra.ssclub.base.BaseActivity;

import java.math.BigDecimal;

/** The small labels and contacts of a user: prices in yuan, the level and auth tag, a WeChat id. */
public class UserTagHelper {

    /** A contact's WeChat id: copied for the user to paste, and WeChat opened where it is there. */
    public static void openContact(BaseActivity activity, String wechat) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("wechat", wechat));
        DialogUtils.showToast("微信号已复制：" + wechat);
        if (WxApiHolder.getInstance().getApi().isWXAppInstalled()) {
            WxApiHolder.getInstance().getApi().openWXApp();
        }
    }

    /** The VIP badge with its level for a member (state above 1); none for others. */
    public static void setVipTag(int vipState, int vipLv, TextView tag) {
        tag.setVisibility(vipState > 1 ? View.VISIBLE : View.GONE);
        tag.setText("VIP" + vipLv);
    }

    /** A price in fen as yuan, without trailing zeros: 1990 is "19.9". */
    public static String formatPrice(double fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /** The level tag (Lv.N) of a writer, with 认证 when the writer is verified; hidden when neither. */
    public static void showUserTag(int scoreLv, int isAuth, TextView tag, int sex) {
        String text = (scoreLv > 0 ? "Lv." + scoreLv : "") + (isAuth == 1 ? " 认证" : "");
        tag.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        tag.setText(text.trim());
    }
}
