package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Stand-in for XXPermissions' permission delegate for runtime permissions (not served). */
public class BasePermissionHelper {
    public boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Every permission gets the app-details screen here; XXPermissions picks a dedicated settings
     * page for special permissions.
     */
    public Intent getPermissionIntent(Context context, String permission) {
        return IntentFallbacks.getFallbackIntent(context);
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
