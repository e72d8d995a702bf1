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
    /** The storage stand-in's files, by key. */
    public final Map<String, byte[]> files = new java.util.HashMap<>();
    /** The global config: live setting, sign-up fee for men, the questionnaire and ID steps, the pay methods on. */
    public final Map<String, Object> config = item("isOnline", 1, "isRegisterMoney", 1, "isRegisterPic", 1, "isAuthIdCard", 1,
            "aliPayState", 1, "wechatPayState", 1);
    /** The types a user of each sex can be (name, icon), and the dating skills of each sex. */
    public final List<Map<String, Object>> userTypes = new ArrayList<>();
    public final List<Map<String, Object>> skills = new ArrayList<>();
    /** The app's users; the fields of LoginBean's appUser. */
    public final List<Map<String, Object>> users = new ArrayList<>();
    /**
     * Each user's userDesc part, by user id: what registration (the card step and the questionnaire
     * with it) and the ID check stored, and the seed users' facts.
     */
    public final Map<String, Map<String, Object>> descs = new java.util.HashMap<>();
    /** Gifts sent: senderId, and the receiver (userId, nick) with the gift's name and price. */
    public final List<Map<String, Object>> sentGifts = new ArrayList<>();
    /** Follows: userId follows targetId. */
    public final List<Map<String, Object>> attention = new ArrayList<>();
    /** Blocks: userId blocked blackId. */
    public final List<Map<String, Object>> blackList = new ArrayList<>();
    /** The gifts on sale: id, name, image and price in diamonds. */
    public final List<Map<String, Object>> gifts = new ArrayList<>();
    /** Red packets sent in chats: the sender (userId), the gift, the greeting and the play type. */
    public final List<Map<String, Object>> redPackets = new ArrayList<>();
    /** Diary entries: the writer (userId, nick), the text and the writer's city. */
    public final List<Map<String, Object>> diaries = new ArrayList<>();
    /** Rewards: the diary (trendsId), who gave (userId) and the diamonds (coin). */
    public final List<Map<String, Object>> coins = new ArrayList<>();

    public Store() {
        customers.add(item("id", "1", "name", "客服小美", "content", "微信: xb_kefu01"));
        customers.add(item("id", "2", "name", "客服小雅", "content", "微信: xb_kefu02"));
        users.add(item("id", "1001", "token", "tk1001", "nick", "阿杰", "sex", 1, "age", 28, "city", "成都", "content", "喜欢旅行", "definition", "DOM"));
        users.add(item("id", "1002", "token", "tk1002", "nick", "小雨", "sex", 2, "age", 24, "city", "成都", "content", "温柔爱笑", "definition", "SUB"));
        users.add(item("id", "1003", "token", "tk1003", "nick", "小雨点", "sex", 2, "age", 22, "city", "重庆", "content", "爱吃火锅", "definition", "SUB"));
        users.add(item("id", "1004", "token", "tk1004", "nick", "大海", "sex", 1, "age", 31, "city", "成都", "content", "健身", "definition", "DOM"));
        for (int i = 1; i <= 16; i++) {
            Map<String, Object> writer = users.get(i % users.size());
            diaries.add(item("id", "d" + i, "userId", writer.get("id"), "nick", writer.get("nick"),
                    "content", "第" + i + "篇日记", "city", writer.get("city")));
        }
        users.add(item("id", "1005", "token", "tk1005", "nick", "新人", "sex", 1, "age", 20, "city", "西安", "content", "", "definition", "DOM"));
        users.add(item("id", "1006", "token", "tk1006", "nick", "小美", "sex", 2, "age", 23, "city", "成都", "content", "猫奴", "definition", "SUB"));
        users.add(item("id", "1007", "token", "tk1007", "nick", "老王", "sex", 1, "age", 35, "city", "成都", "content", "钓鱼", "definition", "DOM"));
        for (String[] follow : new String[][]{{"1001", "1002"}, {"1002", "1001"}, {"1001", "1006"}, {"1006", "1001"},
                {"1001", "1004"}, {"1003", "1001"}, {"1007", "1001"}}) {
            attention.add(item("userId", follow[0], "targetId", follow[1]));
        }
        for (String[] type : new String[][]{{"1", "S（Dom）"}, {"1", "Switch（双向）"}, {"1", "探索中"},
                {"2", "M（Sub）"}, {"2", "Switch（双向）"}, {"2", "探索中"}}) {
            userTypes.add(item("sex", Integer.parseInt(type[0]), "name", type[1], "image", "https://images.example/type" + userTypes.size() + ".png"));
        }
        for (String[] skill : new String[][]{{"1", "聊天"}, {"1", "旅行"}, {"1", "摄影"}, {"1", "健身"},
                {"2", "聊天"}, {"2", "旅行"}, {"2", "美食"}, {"2", "瑜伽"}}) {
            skills.add(item("sex", Integer.parseInt(skill[0]), "name", skill[1]));
        }
        gifts.add(item("id", "g1", "name", "爱心", "price", 5));
        gifts.add(item("id", "g2", "name", "玫瑰", "price", 10));
        gifts.add(item("id", "g3", "name", "跑车", "price", 520));
        blackList.add(item("userId", "1001", "blackId", "1005"));
        blackList.add(item("userId", "1001", "blackId", "1003"));
        for (int i = 1; i <= 12; i++) {
            sentGifts.add(item("senderId", "1001", "userId", i % 2 == 0 ? "1002" : "1003", "nick", i % 2 == 0 ? "小雨" : "小雨点",
                    "name", i % 3 == 0 ? "玫瑰" : "爱心", "price", i % 3 == 0 ? 10 : 5));
        }
        long now = System.currentTimeMillis();
        for (Map<String, Object> user : users) {
            // Each has written a first diary (the new ones the app registers have not).
            user.put("oneSend", "1");
            // Each was last seen a few minutes ago; 老王 two days ago.
            user.put("onlineTime", now - ("1007".equals(user.get("id")) ? 2 * 24 * 60 : users.indexOf(user)) * 60_000L);
        }
        // The seed users' facts: height, weight, circle time, concern, degree, real photo checked,
        // type, and where they are (latitude, longitude).
        String[][] facts = {{"180", "72", "三年", "长期", "中度", "1", "成熟型", "30.66", "104.06"},
                {"163", "48", "一年", "长期", "轻度", "1", "温柔型", "30.57", "104.07"},
                {"158", "45", "半年", "短期", "轻度", "0", "活泼型", "29.56", "106.55"},
                {"185", "80", "五年", "长期", "重度", "1", "阳光型", "30.70", "104.00"},
                {"172", "60", "刚入圈", "随缘", "轻度", "0", "探索中", "34.34", "108.94"},
                {"166", "50", "两年", "长期", "中度", "0", "知性型", "30.60", "104.10"},
                {"175", "75", "十年", "短期", "重度", "1", "沉稳型", "30.67", "104.02"}};
        for (int i = 0; i < facts.length; i++) {
            Map<String, Object> user = users.get(i);
            String[] fact = facts[i];
            user.putAll(item("latitude", fact[7], "longitude", fact[8]));
            descs.put((String) user.get("id"), item("definition", user.get("definition"), "bodyHeight", fact[0], "bodyWeight", fact[1],
                    "circleTime", fact[2], "concern", fact[3], "degree", fact[4], "authRealPhoto", Integer.parseInt(fact[5]), "myType", fact[6]));
        }
    }

    /** The user's userDesc as the app reads it: the user's definition with what was stored. */
    public Map<String, Object> desc(Map<String, Object> user) {
        Map<String, Object> desc = item("definition", user.get("definition"));
        desc.putAll(descs.getOrDefault(user.get("id"), item()));
        return desc;
    }

    public Map<String, Object> user(String id) {
        for (Map<String, Object> user : users) {
            if (user.get("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** A user as a list row: userId, nick, avatar and signature. */
    public Map<String, Object> row(Object id) {
        Map<String, Object> user = user(String.valueOf(id));
        return item("id", user.get("id"), "userId", user.get("id"), "nick", user.get("nick"), "userheads", user.get("userheads"), "content", user.get("content"));
    }

    /** The users that the user follows, as rows. */
    public List<Map<String, Object>> followed(Object id) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> follow : where(attention, "userId", id)) {
            rows.add(row(follow.get("targetId")));
        }
        return rows;
    }

    /** The users that follow the user, as rows. */
    public List<Map<String, Object>> followers(Object id) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> follow : where(attention, "targetId", id)) {
            rows.add(row(follow.get("userId")));
        }
        return rows;
    }

    /** The items of a list whose field has the value. */
    public List<Map<String, Object>> where(List<Map<String, Object>> list, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list) {
            if (value.equals(item.get(field))) {
                found.add(item);
            }
        }
        return found;
    }

    /** A user is online while his last report (onlineTime, which appUserOnline/refresh records) is ten minutes old at most. */
    public static boolean online(Map<String, Object> user) {
        return System.currentTimeMillis() - ((Number) user.getOrDefault("onlineTime", 0L)).longValue() <= 10 * 60_000L;
    }

    /** The user's diamonds (diamondNum; a user with none has 0). */
    public static int diamonds(Map<String, Object> user) {
        return ((Number) user.getOrDefault("diamondNum", 0)).intValue();
    }

    /** Takes the price from the user's diamonds; false, and nothing taken, when there are too few. */
    public static boolean take(Map<String, Object> user, int price) {
        if (diamonds(user) < price) {
            return false;
        }
        user.put("diamondNum", diamonds(user) - price);
        return true;
    }

    /** Gives the user diamonds. */
    public static void give(Map<String, Object> user, int amount) {
        user.put("diamondNum", diamonds(user) + amount);
    }

    public static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }
}
