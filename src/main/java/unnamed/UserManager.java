package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.LoginBean;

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

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** A saved value of any type, or def when there is none. */
    public static Object get(String key, Object def) {
        Object value = prefs().getAll().get(key);
        return value == null ? def : value;
    }

    /** The logged-in user, saved as JSON; null when no one is logged in. */
    public static LoginBean getLoginBean() {
        String json = prefs().getString("login_bean", null);
        return json == null ? null : new Gson().fromJson(json, LoginBean.class);
    }

    public static void saveLoginBean(LoginBean bean) {
        prefs().edit().putString("login_bean", bean == null ? null : new Gson().toJson(bean)).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
