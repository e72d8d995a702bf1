/*
 * Sets up fixed diamond packages, banners and five red packets, then edits store.diaries in place.
 * Each diary gets its writer's sex, age and head, and trendsType 1. The first woman's diary
 * becomes a card (type 3), filled from the writer's card in chats. The next five women's diaries
 * each carry one packet in order, p1 to p5 (type 4). Later diaries stay plain. addEndpoints
 * registers handlers by path, most of them behind server.signedIn. It reads the handler already in
 * the map under grabRedEnvelope and sends packet ids that start with "card" to it. Call charges
 * read the prices in chats and take diamonds with Store.take. grab checks a packet in a fixed
 * order, so an expired packet reports expiry before a repeated grab.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's part for the main screen and its tabs: diamond packages, verification
 * samples, the version, banners, the recommend strip, the greeting, the diary list, diaries' red
 * packets, call charges and closing the account. Diamonds are the users' diamondNum.
 */
public class MainShell {
    private final Store store;
    private final Accounts accounts;
    private final Random random = new Random();
    public final List<Map<String, Object>> diamondPackages = new ArrayList<>();
    /** The latest version of the app. */
    public final Map<String, Object> version = Store.item("version", "1.1", "isUpdate", 0,
            "content", "1. 修复已知问题\n2. 优化聊天体验", "url", "https://downloads.example/ssclub-1.1.apk");
    public final List<Map<String, Object>> banners = new ArrayList<>();
    /** Each user's automatic greeting: sayHelloSwitch, sayHelloContent, authState. */
    public final Map<String, Map<String, Object>> sayHello = new java.util.HashMap<>();
    /** Diary red packets: num left, diamonds each, expired, vip (members only), auth (verified only), who took one. */
    public final List<Map<String, Object>> packets = new ArrayList<>();
    /** Calls ended: otherId, userId, type, seconds. */
    public final List<Map<String, Object>> calls = new ArrayList<>();

    private final Chats chats;

    MainShell(Store store, Accounts accounts, Chats chats) {
        this.chats = chats;
        this.store = store;
        this.accounts = accounts;
        diamondPackages.add(Store.item("id", "17", "diamondNum", 60, "giveNum", 0, "price", 600));
        diamondPackages.add(Store.item("id", "18", "diamondNum", 300, "giveNum", 30, "price", 3000));
        diamondPackages.add(Store.item("id", "19", "diamondNum", 980, "giveNum", 120, "price", 9800));
        banners.add(Store.item("id", "b1", "bannerType", 2, "title", "新人指南", "url", "https://www.club.example/guide", "img", ""));
        banners.add(Store.item("id", "b2", "bannerType", 4, "title", "官方活动", "url", "https://www.club.example/event", "img", ""));
        for (String[] packet : new String[][]{{"p1", "3", "false", "0", "0"}, {"p2", "0", "false", "0", "0"}, {"p3", "3", "true", "0", "0"},
                {"p4", "3", "false", "1", "0"}, {"p5", "3", "false", "0", "1"}}) {
            packets.add(Store.item("id", packet[0], "num", Integer.parseInt(packet[1]), "diamonds", 5, "expired", Boolean.parseBoolean(packet[2]),
                    "vip", Integer.parseInt(packet[3]), "auth", Integer.parseInt(packet[4]), "grabbed", new ArrayList<String>()));
        }
        // Women's diaries: a card with a voice, then the red packets, then plain entries.
        int women = 0;
        for (Map<String, Object> diary : store.diaries) {
            Map<String, Object> writer = store.user((String) diary.get("userId"));
            diary.put("sex", writer.get("sex"));
            diary.put("age", writer.get("age"));
            diary.put("headImage", writer.get("userheads"));
            diary.put("trendsType", 1);
            if (!Integer.valueOf(2).equals(writer.get("sex"))) {
                continue;
            }
            if (women == 0) {
                diary.put("trendsType", 3);
                Map<String, Object> card = chats.cards.getOrDefault(writer.get("id"), Store.item());
                for (String field : new String[]{"myType", "likeType", "makeFiendSkill", "activityTime"}) {
                    diary.put(field, card.get(field));
                }
                diary.put("cardSite", card.get("site"));
                diary.put("cardVoice", "https://cdn.example/voice_" + diary.get("id") + ".mp3");
                diary.put("cardVoiceTime", "12");
            } else if (women <= packets.size()) {
                diary.put("trendsType", 4);
                diary.put("packetId", packets.get(women - 1).get("id"));
                diary.put("redState", 1);
                diary.put("isGet", 1);
            }
            women++;
        }
    }

    void addEndpoints(BackendServer server, Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        endpoints.put("androidDiamondPackage/newSelectAll", body -> BackendServer.Reply.ok(diamondPackages));
        endpoints.put("appUser/getImage", body -> BackendServer.Reply.ok(Store.item(
                "real", List.of("https://img.example/real_1.png", "https://img.example/real_2.png"),
                "video", List.of("https://img.example/video_1.png", "https://img.example/video_2.png"))));
        endpoints.put("appVersion/getLastVersion", body -> server.signedIn(body, "userId", user -> BackendServer.Reply.ok(version)));
        endpoints.put("appUserOnline/refresh", body -> server.signedIn(body, "userId", user -> {
            user.put("onlineTime", System.currentTimeMillis());
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/appUser/updateUserInfo", body -> server.signedIn(body, "userId", user -> {
            user.put("sysNum", text(body, "sysNum"));
            user.put("appVersion", text(body, "appVersion"));
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/appUser/getOverHead", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> other : store.users) {
                if (!other.get("sex").equals(user.get("sex"))) {
                    rows.add(store.row(other.get("id")));
                }
            }
            return BackendServer.Reply.ok(rows);
        }));
        endpoints.put("lv2/circleBanner/getCircleBanners", body -> server.signedIn(body, "userId", user -> BackendServer.Reply.ok(banners)));
        endpoints.put("sayHello/getAutoSayHelloInfo", body -> server.signedIn(body, "userId", user -> BackendServer.Reply.ok(
                sayHello.getOrDefault(user.get("id"), Store.item("sayHelloSwitch", 0, "sayHelloContent", "", "authState", 0)))));
        endpoints.put("sayHello/openAutoSayHello", body -> server.signedIn(body, "userId", user -> {
            if (text(body, "sayHelloContent").trim().isEmpty()) {
                return BackendServer.Reply.fail(400, "内容不能为空");
            }
            sayHello.put((String) user.get("id"), Store.item("sayHelloSwitch", 1, "sayHelloContent", text(body, "sayHelloContent"), "authState", 3));
            return BackendServer.Reply.ok(null);
        }));
        // Cards' red packets (Chats) and diaries' red packets share the endpoint.
        Function<JsonObject, BackendServer.Reply> cardPackets = endpoints.get("lv2/redPackets/grabRedEnvelope");
        endpoints.put("lv2/redPackets/grabRedEnvelope", body -> text(body, "packetId").startsWith("card") ? cardPackets.apply(body)
                : server.signedIn(body, "userId", user -> grab(user, text(body, "packetId"))));
        endpoints.put("lv2/diaConsRecord/callTa", body -> server.signedIn(body, "userId", user -> {
            int price = ((Number) chats.prices.get("2".equals(text(body, "type")) ? "videoCallPrice" : "voiceCallPrice")).intValue();
            return Store.take(user, price) ? BackendServer.Reply.ok(null) : BackendServer.Reply.fail(403, "钻石不足，通话已结束");
        }));
        endpoints.put("lv2/diaConsRecord/callStop", body -> {
            calls.add(Store.item("otherId", text(body, "otherId"), "userId", text(body, "userId"), "type", text(body, "type"), "time", text(body, "time")));
            return BackendServer.Reply.ok(null);
        });
        endpoints.put("appUser/logOff", body -> server.signedIn(body, "userId", user -> {
            if (!text(body, "password").equals(accounts.passwords.get(user.get("phoneNum")))) {
                return BackendServer.Reply.fail(400, "密码错误");
            }
            store.users.remove(user);
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/trends/xingGetTrends", body -> server.signedIn(body, "userId", user -> {
            int sex = Integer.parseInt(text(body, "type"));
            List<Map<String, Object>> seen = new ArrayList<>();
            for (Map<String, Object> diary : store.where(store.diaries, "sex", sex)) {
                seen.add(server.diaries.seenBy(diary, user.get("id")));
            }
            return BackendServer.Reply.page(seen, body, "pageSize", "没有更多日记了");
        }));
        // A diary at random whose writer is of the other sex and, when a skill is sent, has it on
        // the card (the kept card, else the writer's userDesc); none gives no data.
        endpoints.put("trends/peekOne", body -> {
            Map<String, Object> asker = store.user(text(body, "userId"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> diary : store.diaries) {
                Map<String, Object> writer = store.user((String) diary.get("userId"));
                if (writer == null || asker == null || writer.get("sex").equals(asker.get("sex"))) {
                    continue;
                }
                Object skills = chats.cards.getOrDefault(writer.get("id"), store.desc(writer)).get("makeFiendSkill");
                if (text(body, "makeFiendSkill").isEmpty() || skills != null && List.of(skills.toString().split(",")).contains(text(body, "makeFiendSkill"))) {
                    found.add(diary);
                }
            }
            return BackendServer.Reply.ok(found.isEmpty() ? null : found.get(random.nextInt(found.size())));
        });
        // The users chatting (chat pairs, then unlocked chats), each pair once with both heads, as diary chats.
        endpoints.put("trends/whoChat", body -> {
            List<String[]> chatting = new ArrayList<>();
            for (Map<String, Object> pair : chats.pairs) {
                chatting.add(new String[]{(String) pair.get("sid"), (String) pair.get("mid")});
            }
            for (String unlocked : chats.unlocked) {
                chatting.add(unlocked.split(":"));
            }
            List<Map<String, Object>> talks = new ArrayList<>();
            java.util.Set<java.util.Set<String>> seen = new java.util.HashSet<>();
            for (String[] ids : chatting) {
                Map<String, Object> one = store.user(ids[0]);
                Map<String, Object> other = store.user(ids[1]);
                if (one != null && other != null && seen.add(java.util.Set.of(ids[0], ids[1]))) {
                    talks.add(Store.item("headImage1", one.get("userheads"), "headImage2", other.get("userheads"), "multimediaType", 3));
                }
            }
            return BackendServer.Reply.ok(talks);
        });
    }

    /** Takes one of the packet's diamonds for the user, or says why not. */
    private BackendServer.Reply grab(Map<String, Object> user, String packetId) {
        List<Map<String, Object>> found = store.where(packets, "id", packetId);
        if (found.isEmpty()) {
            return BackendServer.Reply.fail(404, "红包不存在");
        }
        Map<String, Object> packet = found.get(0);
        @SuppressWarnings("unchecked")
        List<String> grabbed = (List<String>) packet.get("grabbed");
        if ((Boolean) packet.get("expired")) {
            return BackendServer.Reply.fail(406, "红包已过期");
        }
        if (grabbed.contains(user.get("id"))) {
            return BackendServer.Reply.fail(405, "已经领取过了");
        }
        if ((Integer) packet.get("num") <= 0) {
            return BackendServer.Reply.fail(403, "红包已被抢完");
        }
        if ((Integer) packet.get("vip") == 1 && ((Number) user.getOrDefault("vipState", 0)).intValue() <= 1) {
            return BackendServer.Reply.fail(407, "会员才能抢");
        }
        if ((Integer) packet.get("auth") == 1 && !Integer.valueOf(1).equals(accounts.descs.getOrDefault(user.get("id"), Store.item()).get("authRealPhoto"))) {
            return BackendServer.Reply.fail(408, "认证后才能抢");
        }
        packet.put("num", (Integer) packet.get("num") - 1);
        grabbed.add((String) user.get("id"));
        Store.give(user, (Integer) packet.get("diamonds"));
        return BackendServer.Reply.ok(Store.item("packetId", packetId, "isGet", 2));
    }
}
