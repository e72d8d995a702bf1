package unnamed;

import android.content.Context;
import android.provider.Settings;

/** This device's facts that requests carry. */
public class DeviceUtils {
    /** The Android ID: the equipmentId of logins and registrations. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
