package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** The device's settings and services the screens hand over to. */
public class DeviceUtils {
    /** Location failed: says so and opens the system's location settings. */
    public static void showLocationSettings(Activity activity) {
        DialogUtils.showToast("定位失败，请开启定位服务");
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
