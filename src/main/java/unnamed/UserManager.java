package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.LoginBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's saved values, in one SharedPreferences file.
 */
public class UserManager {

    private static SharedPreferences prefs() {
        return Baseapplicton.getInstance().getSharedPreferences("ssclub_user", Context.MODE_PRIVATE);
    }

    /** A value saved as JSON; null when none. */
    private static <T> T getJson(String key, Type type) {
        String json = prefs().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /** Saves the value as JSON; null removes it. */
    private static void putJson(String key, Object value) {
        prefs().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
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
        return getLoginBean("login_bean");
    }

    /** A user-shaped item saved under the key (such as the provinces and their cities); null when none. */
    public static LoginBean getLoginBean(String key) {
        return getJson(key, LoginBean.class);
    }

    public static void putLoginBean(String key, LoginBean bean) {
        putJson(key, bean);
    }

    public static void saveLoginBean(LoginBean bean) {
        putJson("login_bean", bean);
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    /** Saves a value of any of the preference types (int, long, float, boolean, String). */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** A config the backend sent (such as the prices, "xbapp_price"), saved as JSON; null when none. */
    public static BaseBean getConfig(String key) {
        return getJson(key, BaseBean.class);
    }

    public static void putBean(String key, BaseBean bean) {
        putJson(key, bean);
    }

    /** A saved list of the type's items; null when none. */
    public static <T> List<T> getList(String key, Class<T> type) {
        return getJson(key, TypeToken.getParameterized(List.class, type).getType());
    }

    public static void putList(String key, List<?> list) {
        putJson(key, list);
    }

    /** Whether the user ticked the web notice's box (1) or not (0). */
    public static void saveWebAgreed(String userId, int agreed) {
        putInt("web_agreed_" + userId, agreed);
    }
}
