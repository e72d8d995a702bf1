/*
 * Registers the account endpoints by path in the given map, each one a function from the JSON body
 * to a Reply, and works on the users and descs it shares with the Store. A phone's entry in codes
 * is removed by a code login that finds the user, or by a successful registration. Each login puts
 * a new token into the stored user map before it builds the reply.
 */
package stub.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * The backend stand-in's users: the login codes it sends (printed, as the text message would
 * carry them), registration, the logins by code, password or phone, and the nick check. A login
 * reply is the user as LoginBean reads it: {appUser, userDesc}, with a new token.
 */
public class Accounts {
    private static final String[] NICK_HEADS = {"晚风", "星河", "青柠", "橘子", "南山", "月光", "海盐", "初雪"};
    private static final String[] NICK_TAILS = {"少年", "旅人", "先生", "小姐", "同学", "猫", "酱", "君"};
    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Passwords by phone. */
    public final Map<String, String> passwords = new HashMap<>();
    /** Each user's userDesc part, by user id (the store's). */
    public final Map<String, Map<String, Object>> descs;
    /** The diamonds a new user starts with (none unless set). */
    public int newUserDiamonds;
    private final Store store;

    Accounts(Store store) {
        this.store = store;
        this.descs = store.descs;
    }

    /** The registered user of the phone (store.users), or null. */
    public Map<String, Object> user(String phone) {
        return store.where(store.users, "phoneNum", phone).stream().findFirst().orElse(null);
    }

    void addEndpoints(Map<String, Function<JsonObject, BackendServer.Reply>> endpoints) {
        endpoints.put("lv2/appUser/getLoginCode", this::sendCode);
        endpoints.put("appUser/checkCodeLogin", body -> {
            String phone = text(body, "phone");
            if (!checkCode(phone, text(body, "checkCode"))) {
                return BackendServer.Reply.fail(400, "验证码错误");
            }
            if (user(phone) == null) {
                // The code stays good for the registration that follows.
                return new BackendServer.Reply(201, "该手机号未注册", null);
            }
            codes.remove(phone);
            return BackendServer.Reply.ok(login(phone));
        });
        endpoints.put("appUser/passwordLogin", body -> {
            String phone = text(body, "phone");
            if (user(phone) == null) {
                return BackendServer.Reply.fail(400, "该手机号未注册");
            }
            if (!passwords.get(phone).equals(text(body, "password"))) {
                return BackendServer.Reply.fail(400, "密码错误");
            }
            return BackendServer.Reply.ok(login(phone));
        });
        endpoints.put("lv2/appUser/phoneOneLogin", body -> user(text(body, "phone")) != null
                ? BackendServer.Reply.ok(login(text(body, "phone"))) : BackendServer.Reply.fail(400, "该手机号未注册"));
        endpoints.put("lv2/appUser/register", this::register);
        endpoints.put("appUser/checkNick", body -> {
            String nick = text(body, "nick");
            if (nick.isEmpty()) {
                return BackendServer.Reply.fail(400, "请输入昵称");
            }
            return nickTaken(nick) ? BackendServer.Reply.fail(400, "昵称已被使用") : BackendServer.Reply.ok(null);
        });
        endpoints.put("trends/getRandNick", body -> {
            String nick;
            do {
                nick = NICK_HEADS[random.nextInt(NICK_HEADS.length)] + NICK_TAILS[random.nextInt(NICK_TAILS.length)] + random.nextInt(100);
            } while (nickTaken(nick));
            return BackendServer.Reply.ok(Store.item("nick", nick));
        });
    }

    static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    BackendServer.Reply sendCode(JsonObject body) {
        String phone = text(body, "phone");
        if (!phone.matches("1\\d{10}")) {
            return BackendServer.Reply.fail(400, "请输入正确的手机号");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[短信] " + phone + " 验证码 " + code);
        return new BackendServer.Reply(200, "验证码已发送", null);
    }

    boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    private boolean nickTaken(String nick) {
        return !store.where(store.users, "nick", nick).isEmpty();
    }

    private BackendServer.Reply register(JsonObject body) {
        String phone = text(body, "phoneNum");
        if (user(phone) != null) {
            return BackendServer.Reply.fail(400, "该手机号已注册");
        }
        if (!checkCode(phone, text(body, "checkCode"))) {
            return BackendServer.Reply.fail(400, "验证码错误");
        }
        if (text(body, "nick").isEmpty() || nickTaken(text(body, "nick"))) {
            return BackendServer.Reply.fail(400, "昵称不可用");
        }
        codes.remove(phone);
        Map<String, Object> user = Store.item("id", String.valueOf(100000 + store.users.size()), "phoneNum", phone,
                "nick", text(body, "nick"), "sex", body.get("sex").getAsInt(), "age", body.get("age").getAsInt(),
                "province", text(body, "province"), "city", text(body, "city"), "userheads", text(body, "userHeads"),
                "wechatNum", text(body, "wechatNum"), "registerPay", 0, "oneSend", "0", "isCarPay", 0, "diamondNum", newUserDiamonds);
        Map<String, Object> desc = Store.item("qq", text(body, "qq"), "wechatState", text(body, "wechatState"), "authCar", 3);
        for (String answer : new String[]{"degree", "concern", "circleTime", "relationShip", "ask", "isPractice", "definition",
                "myType", "likeType", "makeFiendSkill", "cardImg", "name", "cardNum", "hobby", "signature", "xiaoImg"}) {
            desc.put(answer, text(body, answer));
        }
        store.users.add(user);
        passwords.put(phone, text(body, "password"));
        descs.put((String) user.get("id"), desc);
        return BackendServer.Reply.ok(null);
    }

    private Map<String, Object> login(String phone) {
        Map<String, Object> user = user(phone);
        user.put("token", UUID.randomUUID().toString());
        return profile(user);
    }

    /** The user as LoginBean reads it: {appUser, userDesc}. */
    Map<String, Object> profile(Map<String, Object> user) {
        return Store.item("appUser", user, "userDesc", store.desc(user));
    }
}
