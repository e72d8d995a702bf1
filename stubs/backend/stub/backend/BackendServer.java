/*
 * Serves an in-memory backend over HTTP on the loopback address. handle strips the /tanpu/ prefix
 * and any extra leading slashes, looks up the endpoint, and merges the JSON or form body with the
 * query fields. It then wraps the Reply in a {status, msg, data} envelope, always sent with HTTP
 * 200, so the real outcome is in the status field. storage keeps uploaded bytes in store.files
 * under their key. addToOwnPage wraps the xingBarMyPage handler already in the map, so it must run
 * after that endpoint is registered.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (ApiService's https://api.xbaapp.cn/tanpu/...): an HTTP server on
 * this machine's loopback that keeps its data in memory (Store) and answers the endpoints the
 * app's jobs call, each doing the work: what one call stores, the next call reads. Replies are the
 * backend's envelope {status, msg, data}. Point the app at it with the system property
 * ssclub.api.base set to base().
 */
public class BackendServer {
    private final Gson gson = new Gson();
    private final Map<String, Function<JsonObject, Reply>> endpoints = new HashMap<>();
    public final Store store = new Store();
    public final Accounts accounts = new Accounts(store);
    public final Chats chats = new Chats(store);
    public final Gifts gifts = new Gifts(store);
    public final Diaries diaries = new Diaries(store);
    public final MainShell shell = new MainShell(store, accounts, chats);
    public final Settings settings = new Settings(store, accounts, chats);
    /** Endpoints that fail: each answers the status given, with no message, as an internal error does. */
    public final Map<String, Integer> failing = new HashMap<>();
    private HttpServer server;

    /** A reply: status 200 with data, or another status with its message. */
    public static final class Reply {
        final int status;
        final String msg;
        final Object data;

        Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        static Reply fail(int status, String msg) {
            return new Reply(status, msg, null);
        }

        /** A page of a list; an empty page says so in its message. */
        static Reply page(List<Map<String, Object>> list, JsonObject body, String sizeField, String emptyMsg) {
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            int size = body.has(sizeField) ? body.get(sizeField).getAsInt() : 10;
            List<Map<String, Object>> part = list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
            return new Reply(200, part.isEmpty() ? emptyMsg : "success", new ArrayList<>(part));
        }
    }

    public BackendServer() {
        endpoints.put("sysUser/getCus", body -> Reply.ok(store.customers));
        endpoints.put("globalConfig/get", body -> Reply.ok(store.config));
        accounts.addEndpoints(endpoints);
        chats.addEndpoints(this, endpoints);
        gifts.addEndpoints(this, endpoints);
        diaries.addEndpoints(this, endpoints);
        shell.addEndpoints(this, endpoints);
        settings.addEndpoints(this, endpoints);
        new Mine(store).addEndpoints(this, endpoints);
        endpoints.put("lv2/makeFriendCard/getLikeTypeList2", body -> Reply.ok(store.where(store.userTypes, "sex", body.get("sex").getAsInt())));
        endpoints.put("lv2/makeFriendCard/getSkillTypeList2", body -> Reply.ok(store.where(store.skills, "sex", body.get("sex").getAsInt())));
        endpoints.put("manGiftDepot/sended", body -> signedIn(body, "userId", user ->
                Reply.page(store.where(store.sentGifts, "senderId", user.get("id")), body, "rows", "还没有送出过礼物")));
        endpoints.put("lv2/makeFriendCard/getCardById", body -> signedIn(body, "userId", user -> {
            String text = body.get("condi").getAsString();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> other : store.users) {
                if (other != user && (String.valueOf(other.get("nick")).contains(text) || other.get("id").equals(text))) {
                    found.add(store.row(other.get("id")));
                }
            }
            return Reply.page(found, body, "pageSize", "没有找到相关用户");
        }));
        endpoints.put("lv2/appUser/miFriendsSm", body -> signedIn(body, "userId", user -> {
            String type = body.get("getType").getAsInt() == 1 ? "DOM" : "SUB";
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> other : store.where(store.where(store.users, "city", user.get("city")), "definition", type)) {
                if (other != user) {
                    near.add(store.row(other.get("id")));
                }
            }
            return Reply.page(near, body, "pageSize", "附近没有更多的人了");
        }));
        endpoints.put("lv2/appUser/miFriends2", body -> signedIn(body, "userId", user -> {
            String city = Accounts.text(body, "city");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> other : store.users) {
                if (!other.get("sex").equals(user.get("sex")) && (city.isEmpty() || city.equals(other.get("city")))) {
                    found.add(Store.item("id", other.get("id"), "nick", other.get("nick"), "headImage", other.get("userheads"),
                            "sex", other.get("sex"), "age", other.get("age"), "city", other.get("city"), "vipState", other.get("vipState"),
                            "vipLv", other.get("vipLv"), "onlineTime", other.getOrDefault("onlineTime", 0L), "authRealPhoto", accounts.descs.getOrDefault(other.get("id"), Store.item()).get("authRealPhoto")));
                }
            }
            found.sort((a, b) -> Long.compare(((Number) b.get("onlineTime")).longValue(), ((Number) a.get("onlineTime")).longValue()));
            return Reply.page(found, body, "pageSize", "没有更多的人了");
        }));
        endpoints.put("appUser/getMyFriend", body -> signedIn(body, "userId", user -> {
            List<Map<String, Object>> friends = new ArrayList<>();
            for (Map<String, Object> followed : store.followed(user.get("id"))) {
                if (store.followed(followed.get("userId")).stream().anyMatch(back -> back.get("userId").equals(user.get("id")))) {
                    friends.add(followed);
                }
            }
            return Reply.page(friends, body, "rows", "还没有好友");
        }));
        endpoints.put("attentionList/selectAMy", body -> signedIn(body, "id", user ->
                Reply.page(store.followers(user.get("id")), body, "rows", "还没有人关注你")));
        endpoints.put("attentionList/selectMyA", body -> signedIn(body, "id", user ->
                Reply.page(store.followed(user.get("id")), body, "rows", "你还没有关注任何人")));
        endpoints.put("blackList/selectAll", body -> signedIn(body, "id", user -> {
            List<Map<String, Object>> blocked = new ArrayList<>();
            for (Map<String, Object> black : store.where(store.blackList, "userId", user.get("id"))) {
                blocked.add(store.row(black.get("blackId")));
            }
            return Reply.page(blocked, body, "rows", "黑名单是空的");
        }));
        endpoints.put("gift/selectAll", body -> signedIn(body, "userId", user -> Reply.ok(Store.item("list", store.gifts))));
        endpoints.put("lv2/redPackets/addRedPackets", body -> signedIn(body, "userId", user -> {
            String giftId = body.has("giftId") ? body.get("giftId").getAsString() : "";
            if (store.where(store.gifts, "id", giftId).isEmpty()) {
                return Reply.fail(400, "请选择礼物");
            }
            String id = "rp" + (store.redPackets.size() + 1);
            store.redPackets.add(Store.item("id", id, "userId", user.get("id"), "giftId", giftId,
                    "content", body.get("content").getAsString(), "playType", body.get("playType").getAsInt()));
            return Reply.ok(id);
        }));
        endpoints.put("userMassageList/getTongCity", body -> signedIn(body, "userId", user ->
                Reply.page(store.where(store.diaries, "city", user.get("city")), body, "pageSize", "暂无同城日记")));
    }

    /** Adds to the user's own page (xingBarMyPage) the fields that part gives for the user. */
    void addToOwnPage(Map<String, Function<JsonObject, Reply>> endpoints, Function<Map<String, Object>, Map<String, Object>> part) {
        Function<JsonObject, Reply> ownPage = endpoints.get("lv2/appUser/xingBarMyPage");
        endpoints.put("lv2/appUser/xingBarMyPage", body -> {
            Reply page = ownPage.apply(body);
            if (page.status == 200) {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) page.data;
                data.putAll(part.apply(store.user(String.valueOf(((Map<?, ?>) data.get("appUser")).get("id")))));
            }
            return page;
        });
    }

    /** Runs the request as the user the body names (by idField), whose token must match: else status 402. */
    Reply signedIn(JsonObject body, String idField, Function<Map<String, Object>, Reply> request) {
        return signedIn(body.has(idField) ? body.get(idField).getAsString() : null, body, request);
    }

    /** Runs the request as the user of that id, whose token the body must carry: else status 402. */
    Reply signedIn(String userId, JsonObject body, Function<Map<String, Object>, Reply> request) {
        Map<String, Object> user = store.user(userId);
        if (user == null || !body.has("token") || !user.get("token").equals(body.get("token").getAsString())) {
            return Reply.fail(402, "token失效，请重新登录");
        }
        return request.apply(user);
    }

    public BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts on the port (0: a free one). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tanpu/", this::handle);
        server.createContext("/qiniu/", this::storage);
        server.start();
        return this;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tanpu/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // A doubled slash after the prefix (ApiService's whoChat) names the same endpoint.
        String path = exchange.getRequestURI().getPath().substring("/tanpu/".length()).replaceFirst("^/+", "");
        Function<JsonObject, Reply> endpoint = endpoints.get(path);
        Reply reply;
        if (endpoint == null) {
            reply = Reply.fail(404, "no such endpoint: " + path);
        } else if (failing.containsKey(path)) {
            reply = Reply.fail(failing.get(path), null);
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            JsonObject fields = parse(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            if (query != null) {
                parse(query, "application/x-www-form-urlencoded").entrySet().forEach(field -> fields.add(field.getKey(), field.getValue()));
            }
            reply = endpoint.apply(fields);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", reply.status);
        json.addProperty("msg", reply.msg);
        json.add("data", gson.toJsonTree(reply.data));
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /**
     * The storage stand-in (Qiniu's): POST /qiniu/upload?key=K keeps the body under K and answers
     * {key, hash, url}; GET /qiniu/K gives it back.
     */
    private void storage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/qiniu/".length());
        byte[] out;
        if (path.equals("upload")) {
            // The key comes from the query string with no upload token checked. Qiniu's form
            // upload is different: it takes key and token as multipart fields and refuses a
            // request that has no valid token.
            String key = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring("key=".length()), StandardCharsets.UTF_8);
            byte[] file = exchange.getRequestBody().readAllBytes();
            store.files.put(key, file);
            JsonObject reply = new JsonObject();
            reply.addProperty("key", key);
            // The hash is the hex of Java's Arrays.hashCode over the bytes. Qiniu's upload reply
            // gives the file's etag instead, which is computed from SHA-1.
            reply.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
            reply.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/qiniu/" + key);
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        } else if (store.files.containsKey(path)) {
            out = store.files.get(path);
        } else {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A JSON body as it is; a form body as an object of its fields. */
    private static JsonObject parse(String body, String type) {
        if (body.isEmpty()) {
            return new JsonObject();
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            return form;
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
