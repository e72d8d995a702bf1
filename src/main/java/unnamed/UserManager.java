package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydatra.ssclub.base.Baseapplicton;

/**
 * The app's saved values, in one SharedPreferences file.
 */
public class UserManager {

    private static SharedPreferences prefs() {
        return Baseapplicton.getInstance().getSharedPreferences("ssclub_user", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
