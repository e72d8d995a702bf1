package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sydatra.ssclub.base.Baseapplicton;

/**
 * Toasts, the loading dialog and the log.
 */
public class DialogUtils {
    private static ProgressDialog loading;

    public static void log(String msg) {
        Log.d("ssclub", msg);
    }

    public static void showToast(String msg) {
        Toast.makeText(Baseapplicton.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLoading(Context context) {
        showLoading(context, "加载中...");
    }

    public static void showLoading(Context context, String text) {
        dismissLoading();
        loading = ProgressDialog.show(context, null, text);
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
