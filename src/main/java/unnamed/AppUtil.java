/*
 * Reads this package's versionName and versionCode from the PackageManager. It falls back to ""
 * and 0 when the package can't be found.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version, which requests carry. */
public class AppUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Activity activity) {
        try {
            // versionCode is the int field; from API 28, PackageInfo also offers
            // getLongVersionCode.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
