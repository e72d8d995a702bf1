package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's side of the diary hall: likes (each user's, which the diary list shows
 * as its action), the list of who rewarded a diary, diaries with pictures and a video, diary tips
 * and publishing a diary.
 */
public class Diaries {
    /** Likes: "userId:trendsId". */
    public final Set<String> likes = new HashSet<>();
    /** Diary tips to start from: a text, its tags (comma list) and a cover image. */
    public final List<Map<String, Object>> tips = List.of(
            Store.item("content", "周末想去爬山，有人一起吗？", "label", "旅行,健身", "image", "https://img.example/tip_1.png"),
            Store.item("content", "今晚的月亮很美，想找人聊聊天", "label", "聊天", "image", "https://img.example/tip_2.png"));
    /** The diamonds a user's first diary earns (the publish reply's msg). */
    public int firstDiaryDiamonds = 10;
    private final Random random = new Random();
    private final Store store;

    Diaries(Store store) {
        this.store = store;
        // The last two of the women's diaries: one with three pictures, one with a video.
        List<Map<String, Object>> women = new ArrayList<>();
        for (Map<String, Object> diary : store.diaries) {
            if (Integer.valueOf(2).equals(store.user(String.valueOf(diary.get("userId"))).get("sex"))) {
                women.add(diary);
            }
        }
        Map<String, Object> pictures = women.get(women.size() - 2);
        for (int i = 1; i <= 3; i++) {
            pictures.put("image" + i, "https://cdn.example/" + pictures.get("id") + "_" + i + ".jpg");
        }
        Map<String, Object> video = women.get(women.size() - 1);
        video.put("multimediaType", 1);
        video.put("video", "https://cdn.example/" + video.get("id") + ".mp4");
    }

    /** The diary as the user sees it: action 1 when the user liked it. */
    public Map<String, Object> seenBy(Map<String, Object> diary, Object userId) {
        Map<String, Object> shown = new java.util.LinkedHashMap<>(diary);
        shown.put("action", likes.contains(userId + ":" + diary.get("id")) ? 1 : 0);
        return shown;
    }

    void addEndpoints(BackendServer server, Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        endpoints.put("trends/getDiaryContent", body -> {
            Map<String, Object> tip = new java.util.LinkedHashMap<>(tips.get(random.nextInt(tips.size())));
            tip.put("voiceBucket", tip.get("label"));
            return BackendServer.Reply.ok(tip);
        });
        // The entry as sent, with its writer, first in the list; the first one earns diamonds.
        endpoints.put("lv2/trends/addTrends2", body -> server.signedIn(text(body.getAsJsonObject("trends"), "userId"), body, user -> {
            JsonObject trends = body.getAsJsonObject("trends");
            if (text(trends, "content").trim().isEmpty()) {
                return BackendServer.Reply.fail(400, "内容不能为空");
            }
            Map<String, Object> diary = Store.item("id", "d" + (store.diaries.size() + 1), "nick", user.get("nick"), "sex", user.get("sex"),
                    "age", user.get("age"), "headImage", user.get("userheads"), "createTime", System.currentTimeMillis(), "laudCount", 0);
            for (Map.Entry<String, JsonElement> field : trends.entrySet()) {
                diary.put(field.getKey(), field.getValue().getAsString());
            }
            store.diaries.add(0, diary);
            int diamonds = "1".equals(user.get("oneSend")) ? 0 : firstDiaryDiamonds;
            user.put("oneSend", "1");
            user.put("send", 1);
            Store.give(user, diamonds);
            return new BackendServer.Reply(200, String.valueOf(diamonds), diary);
        }));
        endpoints.put("trendsUserAction/addAction", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> diary = store.where(store.diaries, "id", text(body, "trendsId"));
            if (diary.isEmpty()) {
                return BackendServer.Reply.fail(404, "日记不存在");
            }
            if (diary.get(0).get("userId").equals(user.get("id")) || !likes.add(user.get("id") + ":" + diary.get(0).get("id"))) {
                return BackendServer.Reply.fail(400, "不能点赞");
            }
            diary.get(0).merge("laudCount", 1, (a, b) -> ((Number) a).intValue() + 1);
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("trendsUserAction/deleteAction", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> diary = store.where(store.diaries, "id", text(body, "trendsId"));
            if (diary.isEmpty() || !likes.remove(user.get("id") + ":" + diary.get(0).get("id"))) {
                return BackendServer.Reply.fail(400, "还没有点赞");
            }
            diary.get(0).merge("laudCount", -1, (a, b) -> ((Number) a).intValue() - 1);
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/trends/getTrendsCoinList", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> givers = new ArrayList<>();
            for (Map<String, Object> coin : store.where(store.coins, "trendsId", text(body, "trendsId"))) {
                Map<String, Object> giver = store.user(String.valueOf(coin.get("userId")));
                givers.add(Store.item("userId", giver.get("id"), "nick", giver.get("nick"), "headImage", giver.get("userheads"),
                        "coinNum", coin.get("coin")));
            }
            // With no page asked for (CoinActivity sends none), the whole list.
            return body.has("page") ? BackendServer.Reply.page(givers, body, "pageSize", "还没有人打赏")
                    : new BackendServer.Reply(200, givers.isEmpty() ? "还没有人打赏" : "success", givers);
        }));
    }
}
