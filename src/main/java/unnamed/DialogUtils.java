/*
 * Static helpers for toasts, one shared loading dialog, a two-button question and an image preview
 * through PictureSelector. Toasts go through the application, so no screen is needed to show them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.base.Baseapplicton;

import java.util.List;

/**
 * Toasts, the loading dialog and the log.
 */
public class DialogUtils {
    /**
     * At most one loading dialog is tracked, and showLoading closes the previous one first.
     */
    private static ProgressDialog loading;

    public static void log(String msg) {
        // Every message is logged at debug level under the single tag "ssclub".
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
        // The reference is cleared even when the dialog is not showing, so a later dismiss does
        // nothing and the next show starts fresh.
        loading = null;
    }

    /** A question with two answers; each closes it, then runs its listener when there is one. */
    public static void showConfirmDialog(Context context, String title, String msg, String cancelText, String okText,
                                         View.OnClickListener cancel, View.OnClickListener ok) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).create();
        // An AlertDialog button closes the dialog on its own; the listener receives the Button
        // view that was tapped.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
            if (cancel != null) {
                cancel.onClick(dialog.getButton(which));
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, (d, which) -> {
            if (ok != null) {
                ok.onClick(dialog.getButton(which));
            }
        });
        dialog.show();
    }

    /** The images full screen, from the one at the position. */
    public static void showImagePreview(Context context, int position, List<LocalMedia> images) {
        // The context must be an Activity, or the cast throws.
        PictureSelector.create((Activity) context).themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                .imageEngine(ImageEngineFactory.create()).openExternalPreview(position, images);
    }
}
