package unnamed;

import android.app.Activity;

import java.util.List;

/** Stand-in for XXPermissions' IPermissionInterceptor (not served): the steps of a permission request. */
public interface PermissionCallback {
    void requestPermissions(Activity activity, List<String> permissions, PermissionRequest request);

    void showRationale(Activity activity, List<String> permissions, List<String> granted, boolean all, PermissionRequest request);

    void onPermissionDenied(Activity activity, List<String> permissions, boolean skipped, PermissionRequest request);

    void onPermissionResult(Activity activity, List<String> permissions, List<String> denied, boolean never, PermissionRequest request);
}
