package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The device's facts that requests carry, and the settings the screens hand over to. */
public class DeviceUtils {
    /** Location failed: says so and opens the system's location settings. */
    public static void showLocationSettings(Activity activity) {
        DialogUtils.showToast("定位失败，请开启定位服务");
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** Asks for the permission unless the app has it. */
    public static void requestPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
    }

    /** Asks for the microphone unless the app has it. */
    public static void requestRecordPermission(Activity activity) {
        requestPermission(activity, Manifest.permission.RECORD_AUDIO);
    }

    /** The Android ID: the equipmentId of logins and registrations. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
