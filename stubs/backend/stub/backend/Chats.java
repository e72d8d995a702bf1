/*
 * Registers the endpoints for what users do to each other, all working on the shared Store.
 * Signed-in handlers read and change the pairs, cards, enrolments, unlocked chats, packet media
 * and orders kept here, and the follows, blocks and gifts kept in the Store. Diamond charges and
 * payouts go through Store.take and Store.give, so later calls see the new balances. The
 * constructor deals diamonds to users in a repeating cycle of seven values. It also seeds one
 * pair, one card with a red packet, three album photos and twelve zone entries for that pair.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's side of what users do to each other: prices, profiles, albums, cards and their
 * enrolments, chats (their hello charge and unlock), follows, blocks, reports, gifts, rewards,
 * red packets, the pairs' shared zone and tasks, and orders, which are never paid here. Diamonds
 * move between the users' diamondNum.
 */
public class Chats {
    /**
     * The prices, which androidPrice/get serves: in diamonds (hello, unlock, calls, WeChat), and in
     * cents (register fee, VIP plans, the car check's fee) with the diamonds each plan gives and
     * the plans' hints.
     */
    public final Map<String, Object> prices = Store.item("sayHelloPrice", 10, "unlockChatPirice", 50, "videoCallPrice", 20,
            "voiceCallPrice", 10, "lookWechatDia", 30, "day2Vip", 990, "monthVip", 6800, "quarterVip", 16800, "registerMoney", 19900,
            "halfMonthVip", 2990, "svip", 29900, "activityGet", 5000, "tyVipFreeDia", 10, "monthVipFreeDia", 100,
            "quarterVipFreeDia", 300, "hint1", "限时体验", "hint2", "最划算");
    /** The paired users (S first): their SM points and today's task. */
    public final List<Map<String, Object>> pairs = new ArrayList<>();
    /** Make-friend cards by owner: what the owner seeks, and an optional red packet for enrolling. */
    public final Map<String, Map<String, Object>> cards = new java.util.HashMap<>();
    public final Set<String> enrolls = new HashSet<>();
    /** Chats opened for diamonds ("userId:otherId"). */
    public final Set<String> unlocked = new HashSet<>();
    public final List<Map<String, Object>> albums = new ArrayList<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    /** The entries of the pairs' zones. */
    public final List<Map<String, Object>> zoneTrends = new ArrayList<>();
    /** Media handed in for red packets: the packet, the maker and whether it was judged. */
    public final List<Map<String, Object>> packetMedia = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    private final Store store;

    Chats(Store store) {
        this.store = store;
        int[] diamonds = {100, 60, 0, 5, 0, 80, 20};
        for (int i = 0; i < store.users.size(); i++) {
            store.users.get(i).put("diamondNum", diamonds[i % diamonds.length]);
        }
        pairs.add(Store.item("sid", "1001", "mid", "1002", "integral", 30, "task", "一起看一部电影", "taskIntegral", 10, "secondNum", "3600"));
        cards.put("1002", Store.item("userId", "1002", "createTime", "1765900000000", "myType", "温柔型", "likeType", "成熟型",
                "makeFiendSkill", "烘焙", "activityTime", "晚上", "site", "成都", "packet", 20));
        for (String photo : new String[]{"p1.jpg", "p2.jpg", "p3.jpg"}) {
            albums.add(Store.item("userId", "1002", "photo", "https://cdn.example/" + photo));
        }
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> writer = store.user(i % 2 == 0 ? "1001" : "1002");
            zoneTrends.add(Store.item("id", "z" + i, "userId", writer.get("id"), "nick", writer.get("nick"), "sex", writer.get("sex"),
                    "age", writer.get("age"), "content", "陪伴第" + i + "天", "trendsType", 1, "multimediaType", 2, "coinNum", 0,
                    "pair", "1001:1002"));
        }
    }

    /** The pair of the two users, or null. */
    public Map<String, Object> pair(Object a, Object b) {
        for (Map<String, Object> pair : pairs) {
            if (pair.get("sid").equals(a) && pair.get("mid").equals(b) || pair.get("sid").equals(b) && pair.get("mid").equals(a)) {
                return pair;
            }
        }
        return null;
    }

    private static int number(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : 0;
    }

    /** Another user's page as the signed-in user sees it. */
    private Map<String, Object> profile(Map<String, Object> self, Map<String, Object> other) {
        Object id = other.get("id");
        Map<String, Object> pair = pair(self.get("id"), id);
        List<Map<String, Object>> tasks = new ArrayList<>();
        if (pair != null) {
            tasks.add(Store.item("task", pair.get("task"), "integral", String.valueOf(pair.get("taskIntegral")), "duration", "0",
                    "detail", "1", "secondNum", pair.get("secondNum"), "type", "1"));
        }
        boolean followed = !store.where(store.where(store.attention, "userId", self.get("id")), "targetId", id).isEmpty();
        Map<String, Object> desc = store.desc(other);
        return Store.item("appUser", other, "userDesc", desc,
                "userQrCode", Store.item("id", id, "cardId", "10" + id, "hobby", desc.getOrDefault("hobby", other.get("content")),
                        "myType", desc.get("myType"), "signature", desc.getOrDefault("signature", other.get("content"))),
                "hasAttention", followed ? 1 : 0, "isOnline", Store.online(other) ? 1 : 0, "integral", pair == null ? 0 : pair.get("integral"),
                "sid", pair == null ? "" : pair.get("sid"), "relationTasks", tasks, "distance", distance(self, other),
                "authVideoUrl", desc.get("authVideoUrl"));
    }

    /** The distance in km between where the two users are (latitude, longitude); 0 when either place is unknown. */
    private static long distance(Map<String, Object> a, Map<String, Object> b) {
        if (a.get("latitude") == null || b.get("latitude") == null) {
            return 0;
        }
        double lat1 = Math.toRadians(Double.parseDouble(String.valueOf(a.get("latitude"))));
        double lat2 = Math.toRadians(Double.parseDouble(String.valueOf(b.get("latitude"))));
        double lon = Math.toRadians(Double.parseDouble(String.valueOf(b.get("longitude"))) - Double.parseDouble(String.valueOf(a.get("longitude"))));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(lon / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h)));
    }

    void addEndpoints(BackendServer server, Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        // The request carries the user's id and sign, no token.
        endpoints.put("lv2/androidPrice/get", body -> store.user(text(body, "userId")) == null
                ? BackendServer.Reply.fail(402, "token失效，请重新登录") : BackendServer.Reply.ok(prices));
        endpoints.put("lv2/appUser/xingBarOtherPage", body -> server.signedIn(body, "userId", user -> {
            Map<String, Object> other = store.user(text(body, "otherId"));
            return other == null ? BackendServer.Reply.fail(404, "用户不存在") : BackendServer.Reply.ok(profile(user, other));
        }));
        endpoints.put("lv2/appUser/xingBarMyPage", body -> server.signedIn(body, body.has("userId") ? "userId" : "id", user ->
                BackendServer.Reply.ok(server.accounts.profile(user))));
        // The ID check: the name, card number and photo are kept on the user, the check waits for review (authIdCard 0).
        endpoints.put("lv2/authIdCard/addAuthIdCard", body -> server.signedIn(body, "userId", user -> {
            store.descs.computeIfAbsent((String) user.get("id"), id -> Store.item()).putAll(Store.item("name", text(body, "name"),
                    "cardNum", text(body, "cardNum"), "cardImg", text(body, "cardImg"), "authIdCard", 0));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("album/getTaAlbum", body -> server.signedIn(body, "userId", user ->
                BackendServer.Reply.ok(Store.item("albums", store.where(albums, "userId", text(body, "otherId"))))));
        endpoints.put("lv2/album/xingBarGetTaAlbum", body -> server.signedIn(body, "userId", user ->
                BackendServer.Reply.ok(Store.item("freeWatchWechat", store.user(text(body, "otherId")).get("wechatNum")))));
        endpoints.put("sayHello/queryCanChat", body -> server.signedIn(body, "userId", user ->
                pair(user.get("id"), text(body, "otherId")) != null || unlocked.contains(user.get("id") + ":" + text(body, "otherId"))
                        ? BackendServer.Reply.ok(null) : BackendServer.Reply.fail(406, "请先解锁聊天")));
        endpoints.put("sayHello/oneSayHello", body -> {
            Map<String, Object> user = store.user(text(body, "userId"));
            if (user == null || store.user(text(body, "otherId")) == null) {
                return BackendServer.Reply.fail(400, "用户不存在");
            }
            return Store.take(user, (Integer) prices.get("sayHelloPrice")) ? BackendServer.Reply.ok(null) : BackendServer.Reply.fail(405, "钻石不足，请充值");
        });
        endpoints.put("sayHello/diaUnlockSayHello", body -> server.signedIn(body, "userId", user -> {
            if (!Store.take(user, (Integer) prices.get("unlockChatPirice"))) {
                return BackendServer.Reply.fail(407, "钻石不足，请充值");
            }
            unlocked.add(user.get("id") + ":" + text(body, "otherId"));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/makeFriendCard/chatEnrollCard", body -> server.signedIn(body, "userId", user -> {
            Map<String, Object> card = cards.get(text(body, "careId"));
            if (card == null) {
                return BackendServer.Reply.fail(404, "对方还没有名片");
            }
            Map<String, Object> shown = Store.item("isEnroll", enrolls.contains(user.get("id") + ":" + card.get("userId")) ? 1 : 0);
            shown.putAll(card);
            if (card.containsKey("packet")) {
                shown.put("redPackets", Store.item("id", "card" + card.get("userId")));
            }
            return BackendServer.Reply.ok(shown);
        }));
        endpoints.put("lv2/makeFriendCard/addCardEnroll", body -> server.signedIn(body, "userId", user ->
                enrolls.add(user.get("id") + ":" + text(body, "careId")) ? BackendServer.Reply.ok(null) : BackendServer.Reply.fail(400, "已报名")));
        endpoints.put("lv2/redPackets/grabRedEnvelope", body -> server.signedIn(body, "userId", user -> {
            Map<String, Object> card = cards.get(text(body, "packetId").replaceFirst("^card", ""));
            if (card == null || !card.containsKey("packet") || !enrolls.add("grab:" + user.get("id") + ":" + card.get("userId"))) {
                return BackendServer.Reply.fail(400, "红包已发完了");
            }
            Store.give(user, (Integer) card.get("packet"));
            return BackendServer.Reply.ok(Store.item("price", card.get("packet")));
        }));
        endpoints.put("lv2/redPackets/getRedPacketInfo", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> packet = store.where(store.redPackets, "id", text(body, "packetsId"));
            if (packet.isEmpty() || packet.get(0).get("userId").equals(user.get("id"))) {
                return BackendServer.Reply.fail(400, "这不是给你的红包");
            }
            List<Map<String, Object>> made = store.where(store.where(packetMedia, "packetsId", packet.get(0).get("id")), "userId", user.get("id"));
            int isGet = made.isEmpty() ? 1 : made.get(0).containsKey("isAgree") ? 2 : 3;
            return BackendServer.Reply.ok(Store.item("isGet", isGet, "playType", packet.get(0).get("playType")));
        }));
        endpoints.put("lv2/redPackets/addRedPacketMedia", body -> server.signedIn(body, "userId", user -> {
            Map<String, Object> media = Store.item("id", "m" + (packetMedia.size() + 1), "packetsId", text(body, "packetsId"),
                    "userId", user.get("id"), "mediaType", number(body, "mediaType"), "voice", text(body, "voice"),
                    "voiceTime", number(body, "voiceTime"), "video", text(body, "video"), "videoTime", number(body, "videoTime"), "img", text(body, "img"));
            packetMedia.add(media);
            return BackendServer.Reply.ok(Store.item("redPacketsMediaList", List.of(media)));
        }));
        endpoints.put("lv2/redPackets/grabMediaRedEnvelope", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> media = store.where(packetMedia, "id", text(body, "mediaId"));
            List<Map<String, Object>> packet = store.where(store.where(store.redPackets, "id", text(body, "packetId")), "userId", user.get("id"));
            if (media.isEmpty() || packet.isEmpty() || media.get(0).containsKey("isAgree")) {
                return BackendServer.Reply.fail(400, "已判定过了");
            }
            media.get(0).put("isAgree", number(body, "isAgree"));
            if (number(body, "isAgree") == 1) {
                Store.give(store.user(String.valueOf(media.get(0).get("userId"))),
                        (Integer) store.where(store.gifts, "id", packet.get(0).get("giftId")).get(0).get("price"));
            }
            return BackendServer.Reply.ok(Store.item("redPacketsMediaList", media));
        }));
        endpoints.put("attentionList/add", body -> server.signedIn(body, "id", user -> {
            store.attention.add(Store.item("userId", user.get("id"), "targetId", text(body, "attentionId")));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("attentionList/remove", body -> server.signedIn(body, "id", user -> {
            store.attention.removeAll(store.where(store.where(store.attention, "userId", user.get("id")), "targetId", text(body, "attentionId")));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("blackList/add", body -> server.signedIn(body, "id", user -> {
            store.blackList.add(Store.item("userId", user.get("id"), "blackId", text(body, "blackId")));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("complaint/addComplaint", body -> server.signedIn(body, "userId", user -> {
            complaints.add(Store.item("userId", user.get("id"), "targetId", text(body, "targetId"), "content", text(body, "content")));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/diaConsRecord/viewTaVideo", body -> server.signedIn(body, "userId", user ->
                Store.take(user, (Integer) prices.get("videoCallPrice")) ? BackendServer.Reply.ok(null) : BackendServer.Reply.fail(403, "钻石不足")));
        endpoints.put("appUser/getSmRelationGiftId", body -> BackendServer.Reply.ok(store.where(store.gifts, "id", "g2").get(0)));
        endpoints.put("gift/buy", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> gift = store.where(store.gifts, "id", text(body, "giftId"));
            Map<String, Object> target = store.user(text(body, "targetId"));
            if (gift.isEmpty() || target == null) {
                return BackendServer.Reply.fail(400, "礼物不存在");
            }
            int price = (Integer) gift.get(0).get("price");
            if (!Store.take(user, price)) {
                return BackendServer.Reply.fail(405, "钻石不足，请先充值");
            }
            store.sentGifts.add(Store.item("senderId", user.get("id"), "userId", target.get("id"), "nick", target.get("nick"),
                    "name", gift.get(0).get("name"), "price", price));
            Map<String, Object> pair = pair(user.get("id"), target.get("id"));
            if (pair != null) {
                pair.put("integral", (Integer) pair.get("integral") + price);
            }
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/appUser/getTaskIntegral", body -> {
            Map<String, Object> pair = pair(text(body, "userId"), text(body, "otherId"));
            if (pair == null) {
                return BackendServer.Reply.fail(400, "你们还没有陪伴关系");
            }
            pair.put("integral", (Integer) pair.get("integral") + (Integer) pair.get("taskIntegral"));
            return new BackendServer.Reply(200, "奖励成功", null);
        });
        endpoints.put("lv2/trends/trendsCoin", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> trend = store.where(zoneTrends, "id", text(body, "trendsId"));
            if (trend.isEmpty()) {
                trend = store.where(store.diaries, "id", text(body, "trendsId"));
            }
            if (trend.isEmpty() || trend.get(0).get("userId").equals(user.get("id"))) {
                return BackendServer.Reply.fail(400, "不能打赏这篇日记");
            }
            int price = number(body, "price");
            if (!Store.take(user, price)) {
                return BackendServer.Reply.fail(405, "钻石不足");
            }
            Store.give(store.user(String.valueOf(trend.get(0).get("userId"))), price);
            trend.get(0).merge("coinNum", price, (a, b) -> (Integer) a + (Integer) b);
            store.coins.add(Store.item("trendsId", trend.get(0).get("id"), "userId", user.get("id"), "coin", price));
            return BackendServer.Reply.ok(trend.get(0));
        }));
        endpoints.put("lv2/trends/getAccompanyTrends", body -> {
            Map<String, Object> pair = pair(text(body, "userId"), text(body, "otherId"));
            return pair == null ? BackendServer.Reply.fail(400, "你们还没有陪伴关系")
                    : BackendServer.Reply.page(store.where(zoneTrends, "pair", pair.get("sid") + ":" + pair.get("mid")), body, "pageSize", "没有更多了");
        });
        endpoints.put("lv2/trends/xingGetTaTrends", body -> server.signedIn(body, "userId", user ->
                BackendServer.Reply.ok(store.where(store.diaries, "userId", text(body, "otherId")))));
        endpoints.put("indent/add", body -> server.signedIn(body, "userId", user -> {
            String orderNo = "o" + (orders.size() + 1);
            orders.add(Store.item("orderNo", orderNo, "userId", user.get("id"), "payWay", text(body, "payWay"), "type", text(body, "type"),
                    "money", text(body, "money"), "state", "unpaid"));
            // The order is only recorded as unpaid. partnerId is a fixed value, paySign is just
            // the order number and orderInfo carries no signature. So these fields would not pass
            // the signature checks that the WeChat Pay and Alipay SDKs require for a real payment.
            return BackendServer.Reply.ok(Store.item("orderNo", orderNo, "orderInfo", "out_trade_no=" + orderNo + "&total_amount=" + text(body, "money"),
                    "partnerId", "1900000000", "prepayId", "wx" + orderNo, "nonceStr", UUID.randomUUID().toString(),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", orderNo));
        }));
    }
}
