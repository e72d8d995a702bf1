package unnamed;

import com.google.gson.Gson;

/** Reads a JSON text into an object of the class. */
public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
