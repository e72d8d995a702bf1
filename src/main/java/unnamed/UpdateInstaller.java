package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/** Downloads the new version's APK through the system's downloads, which offer to install it when done. */
public class UpdateInstaller {
    public static void install(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setTitle("新版本")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        DialogUtils.showToast("正在下载新版本");
    }
}
