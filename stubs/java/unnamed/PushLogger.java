package unnamed;

import android.util.Log;

/** Stand-in for Xiaomi push's logger (not served), writing to the Android log. */
public final class PushLogger {
    public static void log(String message) {
        Log.i("PushLogger", message);
    }
}
