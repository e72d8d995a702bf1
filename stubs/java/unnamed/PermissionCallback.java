/*
 * Declares four steps of a permission request, each receiving its answer.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/** Stand-in for XXPermissions' IPermissionInterceptor (not served): the steps of a permission request. */
public interface PermissionCallback {
    void launchPermissionRequest(Activity activity, List<String> allPermissions, PermissionRequest request);

    void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, PermissionRequest request);

    void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, PermissionRequest request);

    void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionRequest request);
}
