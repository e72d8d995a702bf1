package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.backend.Accounts.text;

/**
 * The backend stand-in's part for the user's own screens of the Mine tab and the settings: the
 * user's album (Chats.albums) and videos, which the user's own page carries too, a new password
 * set with a code sent to the phone (Accounts' codes and passwords), and feedback.
 */
public class Settings {
    /** The users' videos: id, userId and the video's address. */
    public final List<Map<String, Object>> videos = new ArrayList<>();
    /** Feedback: the user and the text. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Store store;
    private final Accounts accounts;
    private final Chats chats;
    private int lastId;

    Settings(Store store, Accounts accounts, Chats chats) {
        this.store = store;
        this.accounts = accounts;
        this.chats = chats;
        // The photos there already get ids, which a deletion names.
        for (Map<String, Object> photo : chats.albums) {
            photo.putIfAbsent("id", newId());
        }
    }

    private String newId() {
        return "a" + ++lastId;
    }

    /** The user's photos and videos, as LoginBean reads them. */
    private Map<String, Object> media(Map<String, Object> user) {
        return Store.item("albums", store.where(chats.albums, "userId", user.get("id")), "userVideos", store.where(videos, "userId", user.get("id")));
    }

    /** Adds the user's item whose field (the address) the body gives, else says the message. */
    private BackendServer.Reply add(List<Map<String, Object>> list, Map<String, Object> user, JsonObject body, String bodyField, String field,
                                    String emptyMsg) {
        if (text(body, bodyField).isEmpty()) {
            return BackendServer.Reply.fail(400, emptyMsg);
        }
        list.add(Store.item("id", newId(), "userId", user.get("id"), field, text(body, bodyField)));
        return BackendServer.Reply.ok(media(user));
    }

    /** Deletes the user's item of the body's id. */
    private BackendServer.Reply delete(List<Map<String, Object>> list, Map<String, Object> user, JsonObject body) {
        return list.removeAll(store.where(store.where(list, "userId", user.get("id")), "id", text(body, "id")))
                ? BackendServer.Reply.ok(media(user)) : BackendServer.Reply.fail(404, "内容不存在或已删除");
    }

    void addEndpoints(BackendServer server, Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        endpoints.put("album/getMyAlbum", body -> server.signedIn(body, "userId", user ->
                BackendServer.Reply.ok(store.where(chats.albums, "userId", user.get("id")))));
        endpoints.put("album/addAlbum", body -> server.signedIn(body, "userId", user -> add(chats.albums, user, body, "image", "photo", "请选择照片")));
        endpoints.put("album/deleteAlbum", body -> server.signedIn(body, "userId", user -> delete(chats.albums, user, body)));
        endpoints.put("userVideo/addUserVideo", body -> server.signedIn(body, "userId", user -> add(videos, user, body, "video", "video", "请选择视频")));
        endpoints.put("userVideo/deleteUserVideo", body -> server.signedIn(body, "userId", user -> delete(videos, user, body)));
        // The user's own page carries the album and the videos, which the Mine tab shows.
        server.addToOwnPage(endpoints, this::media);
        endpoints.put("lv2/appUser/getModifyCode", body -> accounts.user(text(body, "phone")) == null
                ? BackendServer.Reply.fail(400, "该手机号未注册") : accounts.sendCode(body));
        endpoints.put("appUser/forgetPassword", body -> {
            String phone = text(body, "phone");
            String password = text(body, "password1");
            if (accounts.user(phone) == null) {
                return BackendServer.Reply.fail(400, "该手机号未注册");
            }
            if (!accounts.checkCode(phone, text(body, "checkCode"))) {
                return BackendServer.Reply.fail(400, "验证码错误");
            }
            if (password.isEmpty() || !password.equals(text(body, "password2"))) {
                return BackendServer.Reply.fail(400, "两次输入的密码不一致");
            }
            accounts.codes.remove(phone);
            accounts.passwords.put(phone, password);
            return BackendServer.Reply.ok(null);
        });
        endpoints.put("feedback/addFeedback", body -> server.signedIn(body, "userId", user -> {
            if (text(body, "content").trim().isEmpty()) {
                return BackendServer.Reply.fail(400, "内容不能为空");
            }
            feedback.add(Store.item("userId", user.get("id"), "content", text(body, "content")));
            return BackendServer.Reply.ok(null);
        }));
    }
}
