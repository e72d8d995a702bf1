package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for XXPermissions' default steps of IPermissionInterceptor (not served): the request
 * goes to the system, the granted and the denied permissions to the request's answer, and the end
 * does nothing.
 */
public final class PermissionHelper {
    public static void launchPermissionRequest(PermissionCallback callback, Activity activity, List<String> allPermissions, PermissionRequest request) {
        activity.requestPermissions(allPermissions.toArray(new String[0]), 0);
    }

    public static void grantedPermissionRequest(PermissionCallback callback, Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, PermissionRequest request) {
        if (request != null) {
            request.onGranted(grantedPermissions, allGranted);
        }
    }

    public static void finishPermissionRequest(PermissionCallback callback, Activity activity, List<String> allPermissions, boolean skipRequest, PermissionRequest request) {
    }

    public static void deniedPermissionRequest(PermissionCallback callback, Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionRequest request) {
        if (request != null) {
            request.onDenied(deniedPermissions, doNotAskAgain);
        }
    }
}
