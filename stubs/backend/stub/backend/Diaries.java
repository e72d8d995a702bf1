package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's side of the diary hall: likes (each user's, which the diary list shows
 * as its action), the list of who rewarded a diary, and diaries with pictures and a video.
 */
public class Diaries {
    /** Likes: "userId:trendsId". */
    public final Set<String> likes = new HashSet<>();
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
            return BackendServer.Reply.page(givers, body, "pageSize", "还没有人打赏");
        }));
    }
}
