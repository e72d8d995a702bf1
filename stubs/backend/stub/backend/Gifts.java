/*
 * Registers two endpoints, both behind server.signedIn: the received gifts, read from
 * store.sentGifts and paged, and the exchange, which takes the diamonds through Store.take before
 * it records the cash-out.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's gift depot and cash-outs: the gifts a user received (the gifts others
 * sent, store.sentGifts), and diamonds exchanged for money, 10 diamonds a yuan.
 */
public class Gifts {
    /** Cash-outs: the user and the diamonds exchanged. */
    public final List<Map<String, Object>> cashOuts = new ArrayList<>();
    private final Store store;

    Gifts(Store store) {
        this.store = store;
    }

    void addEndpoints(BackendServer server, Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        endpoints.put("manGiftDepot/myGift", body -> server.signedIn(body, "userId", user -> {
            List<Map<String, Object>> received = new ArrayList<>();
            for (Map<String, Object> gift : store.where(store.sentGifts, "userId", user.get("id"))) {
                Map<String, Object> sender = store.user(String.valueOf(gift.get("senderId")));
                received.add(Store.item("userId", sender.get("id"), "nick", sender.get("nick"), "name", gift.get("name"), "price", gift.get("price")));
            }
            return BackendServer.Reply.page(received, body, "rows", "还没有收到礼物");
        }));
        endpoints.put("lv2/diaConsRecord/diaToMoney", body -> server.signedIn(body, "userId", user -> {
            int dia = text(body, "dia").matches("\\d{1,9}") ? Integer.parseInt(text(body, "dia")) : 0;
            if (dia <= 0 || dia % 10 != 0) {
                return BackendServer.Reply.fail(400, "兑换数量须为10的整数倍");
            }
            if (!Store.take(user, dia)) {
                return BackendServer.Reply.fail(405, "钻石不足");
            }
            cashOuts.add(Store.item("userId", user.get("id"), "dia", dia, "money", dia / 10));
            return BackendServer.Reply.ok(null);
        }));
    }
}
