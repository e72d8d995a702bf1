package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Stand-in for XXPermissions' last-resort settings screen (not served): the app's details. */
public final class IntentFallbacks {
    public static Intent getFallbackIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, PermissionTools.getPackageUri(context));
    }
}
