package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's data, in memory. Items are maps with the field names of the app's beans.
 */
public class Store {
    public final List<Map<String, Object>> customers = new ArrayList<>();
    /** The global config: live setting, sign-up fee for men, the questionnaire and ID steps. */
    public final Map<String, Object> config = item("isOnline", 1, "isRegisterMoney", 1, "isRegisterPic", 1, "isAuthIdCard", 1);

    public Store() {
        customers.add(item("id", "1", "name", "客服小美", "content", "微信: xb_kefu01"));
        customers.add(item("id", "2", "name", "客服小雅", "content", "微信: xb_kefu02"));
    }

    public static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }
}
