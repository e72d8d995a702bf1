/*
 * Stores every value as a string in the private preferences file "callkit". get parses the string
 * back according to the type of the default passed in.
 */
package io.rong.callkit.util;

import android.content.Context;

/** The call kit's saved values, each read back as the type of its default. */
public class SPUtils {
    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("callkit", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        String value = prefs(context).getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            // Integer.valueOf throws NumberFormatException if the stored text isn't a whole
            // number, for example a value put as "abc" and read with default 0.
            return Integer.valueOf(value);
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(value);
        }
        // Any other default type, such as Boolean, gets back the stored String unconverted; a put
        // true read with default false returns "true".
        return value;
    }
}
