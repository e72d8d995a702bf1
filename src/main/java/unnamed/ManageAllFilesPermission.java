/*
 * Adds special handling for the MANAGE_EXTERNAL_STORAGE permission on top of BasePermissionHelper
 * and passes every other permission to the base class. That permission is granted from a system
 * settings screen, not a runtime dialog. So each override checks the permission name first, then
 * uses a settings intent, a direct Environment check, and no rationale.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

/**
 * Permission to allow managing all files, or MANAGE_EXTERNAL_STORAGE.
 *
 * @see Environment#isExternalStorageManager()
 */
public class ManageAllFilesPermission extends BasePermissionHelper {

    public static Intent getManageAllFilesIntent(Context context) {
        // Tries the app-specific all-files screen first, addressed by the package URI; if nothing
        // resolves it, it tries the general list screen, and if that also fails, a fallback intent
        // from IntentFallbacks.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(PermissionTools.getPackageUri(context));
        if (!PermissionTools.isIntentResolvable(context, intent)) {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        if (!PermissionTools.isIntentResolvable(context, intent)) {
            intent = IntentFallbacks.getFallbackIntent(context);
        }
        return intent;
    }

    /**
     * Is the MANAGE_EXTERNAL_STORAGE permission granted
     */
    public static boolean isManageAllFilesGranted() {
        // Reads the granted state from Environment rather than from a package-manager permission
        // check.
        return Environment.isExternalStorageManager();
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        // No rationale is offered for this permission, since there is no runtime dialog to
        // explain.
        if (PermissionTools.isPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return false;
        }
        return super.shouldShowRationale(activity, permission);
    }

    @Override
    public Intent getPermissionIntent(Context context, String permission) {
        if (PermissionTools.isPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return getManageAllFilesIntent(context);
        }
        return super.getPermissionIntent(context, permission);
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        if (PermissionTools.isPermission(permission, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return isManageAllFilesGranted();
        }
        return super.isPermissionGranted(context, permission);
    }
}
