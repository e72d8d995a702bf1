package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for XXPermissions' default steps of IPermissionInterceptor (not served): the request
 * goes to the system, the granted and the denied permissions to the request's answer, and the end
 * does nothing.
 */
public final class PermissionHelper {
    public static void requestPermissions(PermissionCallback callback, Activity activity, List<String> permissions, PermissionRequest request) {
        activity.requestPermissions(permissions.toArray(new String[0]), 0);
    }

    public static void showRationale(PermissionCallback callback, Activity activity, List<String> permissions, List<String> granted, boolean all, PermissionRequest request) {
        if (request != null) {
            request.onGranted(granted, all);
        }
    }

    public static void onPermissionDenied(PermissionCallback callback, Activity activity, List<String> permissions, boolean skipped, PermissionRequest request) {
    }

    public static void onPermissionResult(PermissionCallback callback, Activity activity, List<String> permissions, List<String> denied, boolean never, PermissionRequest request) {
        if (request != null) {
            request.onDenied(denied, never);
        }
    }
}
