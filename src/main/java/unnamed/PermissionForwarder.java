/*
 * Implements the permission callback interface by handing each of its four stages (launch,
 * granted, finish and denied) to the static PermissionHelper method of the same name. Each call
 * passes this object as the callback, followed by the original arguments unchanged, so
 * PermissionHelper decides everything about how each stage is handled.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public class PermissionForwarder implements PermissionCallback {
    public PermissionForwarder(PermissionRequester.ResultCallback resultCallback) {
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, PermissionRequest request) {
        PermissionHelper.launchPermissionRequest(this, activity, allPermissions, request);
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, PermissionRequest request) {
        PermissionHelper.grantedPermissionRequest(this, activity, allPermissions, grantedPermissions, allGranted, request);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, PermissionRequest request) {
        PermissionHelper.finishPermissionRequest(this, activity, allPermissions, skipRequest, request);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, PermissionRequest request) {
        PermissionHelper.deniedPermissionRequest(this, activity, allPermissions, deniedPermissions, doNotAskAgain, request);
    }
}
