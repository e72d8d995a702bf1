/*
 * Package URI, intent resolution and permission-name equality helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for XXPermissions' PermissionUtils (not served). */
public final class PermissionTools {
    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isPermission(String permission, String other) {
        return permission.equals(other);
    }
}
