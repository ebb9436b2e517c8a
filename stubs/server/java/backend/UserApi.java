package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Backend stand-in: users (SMS code, register, login (a first third-party login registers), reset password,
 * profile read / change, binding) and the OSS object store (PUT stores the uploaded file under its path, GET
 * serves it back). SMS codes are printed on the console (the SMS gateway's stand-in); the latest code of a
 * phone stays valid.
 */
public final class UserApi {
    private static final Random RANDOM = new Random();
    /** The latest code sent to each phone (the phone's SMS inbox). */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    /** The code last texted to the phone, as its owner reads it off the SMS. */
    public static String sms(String phone) {
        return codes.get(phone);
    }

    static void register(Map<String, Api> r, Store s) {
        codes.clear();
        Map<String, byte[]> objects = new HashMap<>();
        r.put("SMS_CODE", q -> {
            String phone = q.p("phoneNum", "");
            if (phone.isEmpty()) return Api.fail(1003, "请输入手机号");
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return Api.ok();
        });
        r.put("USER_APP_REG", q -> {
            String phone = q.p("phoneNum", "");
            if (!codeOk(phone, q.p("verifyCode"))) return Api.fail(1003, "验证码错误");
            if (s.find("users", "phone", phone) != null) return Api.fail(1004, "该手机号已注册");
            return Api.ok(idOf(newUser(s, phone, q.p("passWord", ""))));
        });
        // type "0": id is the phone; "weixin" / "qq" / "sina": id is the platform uid, bound before (BINDING) or
        // registered now with the account's name from userInfo
        r.put("LOGIN", q -> {
            String type = q.p("type", "0");
            if (!"0".equals(type)) {
                String field = platformField(type);
                if (field == null) return Api.fail(1003, "类型错误");
                JsonObject u = s.find("users", type + "Id", q.p("id", ""));
                if (u == null) {
                    u = newUser(s, "", "");
                    String name = Store.str(new JsonParser().parse(q.p("userInfo", "{}")).getAsJsonObject(), "name");
                    u.addProperty("userName", name == null ? "" : name);
                    u.addProperty(field, name == null ? "" : name);
                    u.addProperty(type + "Id", q.p("id", ""));
                }
                return Api.ok(idOf(u));
            }
            JsonObject u = s.find("users", "phone", q.p("id", ""));
            if (u == null) return Api.fail(1005, "该手机号未注册");
            if (!q.p("passWord", "").equals(Store.str(u, "passWord"))) return Api.fail(1006, "密码错误");
            return Api.ok(idOf(u));
        });
        r.put("RESET_PASSWORD", q -> {
            String phone = q.p("phoneNum", "");
            if (!codeOk(phone, q.p("verifyCode"))) return Api.fail(1003, "验证码错误");
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) return Api.fail(1005, "该手机号未注册");
            u.addProperty("passWord", q.p("passWord", ""));
            return Api.ok();
        });
        r.put("GET_USER_INFO", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId", ""));
            if (u == null) return Api.fail(1005, "用户不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", Store.str(u, "userId"));
            d.put("userName", Store.str(u, "userName"));
            d.put("userPhoto", Store.str(u, "userImage"));
            d.put("userPhone", Store.str(u, "phone"));
            d.put("userAddress", Store.str(u, "address"));
            d.put("userSex", Store.str(u, "sex"));
            d.put("userWechat", Store.str(u, "userWechat"));
            d.put("userQQ", Store.str(u, "userQQ"));
            d.put("userSina", Store.str(u, "userSina"));
            return Api.ok(d);
        });
        // type 0 avatar url, 1 nickname, 2 sex ("0" female / "1" male), 3 region, 4 password (oldContent = old one)
        r.put("UPDATE_USER_INFO", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId", ""));
            if (u == null) return Api.fail(1005, "用户不存在");
            String content = q.p("content", "");
            switch (q.p("type", "")) {
                case "0": u.addProperty("userImage", content); break;
                case "1": u.addProperty("userName", content); break;
                case "2": u.addProperty("sex", content); break;
                case "3": u.addProperty("address", content); break;
                case "4":
                    if (!q.p("oldContent", "").equals(Store.str(u, "passWord"))) return Api.fail(1006, "原密码错误");
                    u.addProperty("passWord", content);
                    break;
                default: return Api.fail(1003, "类型错误");
            }
            return Api.ok();
        });
        // Binds to the user: type "0" a phone (bundleId, with its SMS code), "weixin"/"qq"/"sina" a platform account
        r.put("BINDING", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId", ""));
            if (u == null) return Api.fail(1005, "用户不存在");
            String type = q.p("type", ""), id = q.p("bundleId", "");
            if ("0".equals(type)) {
                if (!codeOk(id, q.p("code"))) return Api.fail(1003, "验证码错误");
                JsonObject other = s.find("users", "phone", id);
                if (other != null && other != u) return Api.fail(1004, "该手机号已被绑定");
                u.addProperty("phone", id);
                return Api.ok();
            }
            String field = platformField(type);
            if (field == null) return Api.fail(1003, "类型错误");
            u.addProperty(field, q.p("content", id));
            u.addProperty(type + "Id", id);
            return Api.ok();
        });
        // The OSS client's object requests (the server is the bucket's own domain: the path is the key, pic/...)
        r.put("/pic/", q -> {
            if ("PUT".equals(q.method())) {
                objects.put(q.path(), q.body());
                return new Api.Raw("application/octet-stream", new byte[0]);
            }
            byte[] b = objects.get(q.path());
            return b == null ? null : new Api.Raw(q.path().endsWith(".png") ? "image/png" : "image/jpeg", b);
        });
    }

    private static JsonObject newUser(Store s, String phone, String passWord) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", s.nextId("users"));
        u.addProperty("phone", phone);
        u.addProperty("passWord", passWord);
        for (String f : new String[]{"userName", "userImage", "sex", "address", "userWechat", "userQQ", "userSina"}) {
            u.addProperty(f, "");
        }
        s.table("users").add(u);
        return u;
    }

    private static String platformField(String type) {
        return "weixin".equals(type) ? "userWechat" : "qq".equals(type) ? "userQQ" : "sina".equals(type) ? "userSina" : null;
    }

    private static boolean codeOk(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private static Map<String, String> idOf(JsonObject u) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("userId", Store.str(u, "userId"));
        return d;
    }
}
