package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Every callback passes through to PermissionHelper with this instance as the first argument. The
 * constructor's result callback is not kept.
 */
public class PermissionForwarder implements PermissionCallback {
    public PermissionForwarder(PermissionRequester.ResultCallback resultCallback) {
    }

    @Override
    public void requestPermissions(Activity activity, List<String> list, PermissionRequest request) {
        PermissionHelper.requestPermissions(this, activity, list, request);
    }

    @Override
    public void showRationale(Activity activity, List<String> list, List<String> list1, boolean accepted, PermissionRequest request) {
        PermissionHelper.showRationale(this, activity, list, list1, accepted, request);
    }

    @Override
    public void onPermissionDenied(Activity activity, List<String> list, boolean onSettings, PermissionRequest request) {
        PermissionHelper.onPermissionDenied(this, activity, list, onSettings, request);
    }

    @Override
    public void onPermissionResult(Activity activity, List<String> list, List<String> list1, boolean onSettings, PermissionRequest request) {
        PermissionHelper.onPermissionResult(this, activity, list, list1, onSettings, request);
    }
}
