package stub.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's side of the user's own screens: the WeChat (which passes the WeChat
 * check: userDesc's authWechat 1), the user's card (saved among Chats' cards, read back by
 * getACard and as the own page's userQrCode), the wallet (the balance is the diamonds; a cash-out
 * is diaToMoney's exchange, 10 diamonds a yuan, kept with its account) and a diary red packet's
 * details.
 */
public class Mine {
    private static final String[] CARD_FIELDS = {"myType", "likeType", "makeFiendSkill", "province", "activityTime",
            "otherInfo", "voice", "signature"};
    private final Store store;

    Mine(Store store) {
        this.store = store;
    }

    /** The user's card: the one saved, or else the one the registration made (userDesc's answers). */
    private Map<String, Object> card(BackendServer server, Map<String, Object> user) {
        Map<String, Object> card = server.chats.cards.get(user.get("id"));
        if (card == null) {
            Map<String, Object> desc = store.desc(user);
            card = Store.item("userId", user.get("id"), "img", desc.get("cardImg"), "site", user.get("city"));
            for (String field : CARD_FIELDS) {
                card.put(field, desc.get(field));
            }
        }
        card.put("cardId", "10" + user.get("id"));
        return card;
    }

    void addEndpoints(BackendServer server, Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        endpoints.put("appUserDesc/setWechat", body -> server.signedIn(body, "userId", user -> {
            if (text(body, "wechat").trim().isEmpty()) {
                return BackendServer.Reply.fail(400, "微信号不能为空");
            }
            user.put("wechatNum", text(body, "wechat"));
            store.descs.computeIfAbsent((String) user.get("id"), id -> Store.item()).put("authWechat", 1);
            return BackendServer.Reply.ok(null);
        }));
        endpoints.put("lv2/makeFriendCard/userSetCard", body -> server.signedIn(body, "userId", user -> {
            Map<String, Object> card = card(server, user);
            for (String field : CARD_FIELDS) {
                card.put(field, text(body, field));
            }
            card.put("img", text(body, "cardImg"));
            card.put("site", text(body, "city"));
            card.put("voiceTime", text(body, "voiceTime").matches("\\d{1,6}") ? Integer.parseInt(text(body, "voiceTime")) : 0);
            server.chats.cards.put((String) user.get("id"), card);
            return BackendServer.Reply.ok(card);
        }));
        endpoints.put("lv2/makeFriendCard/getACard", body -> server.signedIn(body, "userId", user -> {
            Map<String, Object> owner = store.user(text(body, "targetId"));
            return owner == null ? BackendServer.Reply.fail(404, "用户不存在") : BackendServer.Reply.ok(card(server, owner));
        }));
        server.addToOwnPage(endpoints, user -> Store.item("userQrCode", card(server, user)));
        endpoints.put("drawCash/getBalance", body -> server.signedIn(body, "userId", user ->
                BackendServer.Reply.ok(Store.item("diamondNum", Store.diamonds(user)))));
        Function<JsonObject, BackendServer.Reply> exchange = endpoints.get("lv2/diaConsRecord/diaToMoney");
        endpoints.put("drawCash/add", body -> {
            if (text(body, "contentNum").trim().isEmpty() || text(body, "name").trim().isEmpty()) {
                return BackendServer.Reply.fail(400, "请填写提现账号和姓名");
            }
            JsonObject diamonds = body.deepCopy();
            diamonds.addProperty("dia", text(body, "money").matches("\\d{1,8}") ? Integer.parseInt(text(body, "money")) * 10 : 0);
            BackendServer.Reply reply = exchange.apply(diamonds);
            if (reply.status == 200) {
                server.gifts.cashOuts.get(server.gifts.cashOuts.size() - 1).putAll(Store.item("kind", text(body, "kind"),
                        "contentNum", text(body, "contentNum"), "name", text(body, "name")));
            }
            return reply;
        });
        // Chats' red packets are asked by packetsId; a diary's (MainShell's packets) by packetId.
        Function<JsonObject, BackendServer.Reply> chatPackets = endpoints.get("lv2/redPackets/getRedPacketInfo");
        endpoints.put("lv2/redPackets/getRedPacketInfo", body -> !body.has("packetId") ? chatPackets.apply(body)
                : server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> packet = store.where(server.shell.packets, "id", text(body, "packetId"));
            List<Map<String, Object>> diary = store.where(store.diaries, "packetId", text(body, "packetId"));
            if (packet.isEmpty() || diary.isEmpty()) {
                return BackendServer.Reply.fail(404, "红包不存在");
            }
            boolean open = (Integer) packet.get(0).get("num") > 0 && !(Boolean) packet.get(0).get("expired");
            return BackendServer.Reply.ok(Store.item("packetId", packet.get(0).get("id"), "nick", diary.get(0).get("nick"),
                    "price", packet.get(0).get("diamonds"), "isGet", ((List<?>) packet.get(0).get("grabbed")).contains(user.get("id")) ? 2 : 1,
                    "redState", open ? 1 : 0));
        }));
    }
}
