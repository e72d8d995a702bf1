package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served), under the app's name: asks the system for the
 * permissions not yet granted, through a view-less fragment that receives the answer, and reports
 * it to the callback.
 */
public class PermissionBuilder {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionBuilder with(FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }

    public PermissionBuilder addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionRequest callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(new Asker(missing, permissions, callback), "permission-asker").commitNow();
    }

    /** The app's page in the system settings, where the user grants what was denied for good. */
    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Asks and reports once, then leaves. */
    public static class Asker extends Fragment {
        private final List<String> missing;
        private final List<String> asked;
        private final PermissionRequest callback;

        public Asker(List<String> missing, List<String> asked, PermissionRequest callback) {
            this.missing = missing;
            this.asked = asked;
            this.callback = callback;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(missing.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(asked, true);
            } else {
                // A partial grant reports only the denied part here; XXPermissions first calls
                // onGranted with the granted permissions and false.
                callback.onDenied(denied, never);
            }
        }
    }
}
