package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the requests of the Mine tab (counts, messages, followed flagships, addresses, prize and
 * tip records, feedback).
 */
final class MineApi {
    static void register(Map<String, Api> r, Store s) {
        r.put("GET_FLAGSHIP_NUM", q -> Api.ok(one("flagShipNum", s.filter("follows", "userId", q.p("userId")).size())));
        r.put("GET_UNREAD_MSG_NUM", q -> Api.ok(one("messageNum",
                s.filter("messages", o -> q.p("userId", "").equals(Store.str(o, "userId")) && !"1".equals(Store.str(o, "isRead"))).size())));
        r.put("GET_MSG", q -> {
            List<JsonObject> l = s.filter("messages", "userId", q.p("userId"));
            l.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            return Api.ok(Api.page(l, q.i("page", 1), q.i("size", 10)));
        });
        r.put("MESSAGE_STATUS_READ", q -> {
            List<String> ids = Arrays.asList(q.p("messageIds", "").split(","));
            for (JsonObject o : s.filter("messages", "userId", q.p("userId"))) {
                if (ids.contains(Store.str(o, "messageId"))) o.addProperty("isRead", 1);
            }
            return Api.ok();
        });
        r.put("GET_ATTENTION", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.filter("follows", "userId", q.p("userId"))) {
                JsonObject fs = s.find("flagships", "flagShipId", Store.str(f, "flagShipId"));
                if (fs == null) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"flagShipId", "flagShipName", "flagShipSubName", "flagShipDescript", "flagShipImage", "flagShipType"}) {
                    o.add(k, fs.get(k));
                }
                l.add(o);
            }
            return Api.ok(l);
        });
        r.put("GET_USER_COMMEN_ADDRESS", q -> Api.ok(s.filter("addresses", "userId", q.p("userId"))));
        // type 1 add, 2 edit, 3 delete (the app resends every field)
        r.put("SAVE_USER_address", q -> {
            String user = q.p("userId", "");
            if (s.find("users", "userId", user) == null) return Api.fail(1003, "用户不存在");
            String type = q.p("type", "");
            JsonObject a = null;
            if (!"1".equals(type)) {
                for (JsonObject o : s.filter("addresses", "userId", user)) {
                    if (q.p("addressId", "").equals(Store.str(o, "addressId"))) a = o;
                }
                if (a == null) return Api.fail(1003, "地址不存在");
            }
            if ("3".equals(type)) {
                s.table("addresses").remove(a);
                return Api.ok();
            }
            if ("1".equals(type)) {
                a = new JsonObject();
                a.addProperty("addressId", s.nextId("addresses"));
                a.addProperty("userId", Integer.parseInt(user));
                a.addProperty("userStatus", s.filter("addresses", "userId", user).isEmpty() ? "1" : "0");
                s.table("addresses").add(a);
            } else if (!"2".equals(type)) {
                return Api.fail(1003, "参数错误");
            }
            for (String k : new String[]{"userName", "userPhone", "userIdentity", "userAddress"}) a.addProperty(k, q.p(k, ""));
            return Api.ok();
        });
        r.put("GET_REWARD_LIST", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject p : s.filter("prizes", "userId", q.p("userId"))) {
                JsonObject act = s.find("activities", "activityId", Store.str(p, "activityId"));
                JsonObject fs = act == null ? null : s.find("flagships", "flagShipId", Store.str(act, "flagShipId"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("activityId", p.get("activityId").getAsInt());
                d.put("activityType", act == null ? 0 : act.get("activityType").getAsInt());
                d.put("rewardId", p.get("rewardId").getAsInt());
                d.put("activityTitle", act == null ? "" : Store.str(act, "title"));
                d.put("activityDescript", act == null ? "" : Store.str(act, "descript"));
                d.put("flagShipName", fs == null ? "" : Store.str(fs, "flagShipName"));
                d.put("flagShipImage", fs == null ? "" : Store.str(fs, "flagShipImage"));
                d.put("rewardContent", Store.str(p, "rewardContent"));
                d.put("rewardStatus", p.get("rewardStatus").getAsInt());
                l.add(d);
            }
            return Api.ok(Api.page(l, q.i("page", 1), 10));
        });
        r.put("GET_GRANT_REWARD_LIST", q -> {
            List<JsonObject> rs = s.filter("rewards", "userId", q.p("userId"));
            rs.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : rs) {
                JsonObject o = w.deepCopy();
                JsonObject fs = s.find("flagships", "flagShipId", Store.str(w, "flagShipId"));
                o.addProperty("flagShipName", fs == null ? "" : Store.str(fs, "flagShipName"));
                o.addProperty("flagShipImage", fs == null ? "" : Store.str(fs, "flagShipImage"));
                l.add(o);
            }
            return Api.ok(Api.page(l, q.i("page", 1), 10));
        });
        // feedback: kept in the table "feedbacks"
        r.put("REPLY", q -> {
            if (s.find("users", "userId", q.p("userId")) == null) return Api.fail(1003, "用户不存在");
            if (q.p("content", "").trim().isEmpty()) return Api.fail(1003, "内容为空");
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", s.nextId("feedbacks"));
            f.addProperty("userId", q.p("userId"));
            f.addProperty("content", q.p("content"));
            f.addProperty("phoneNum", q.p("phoneNum", ""));
            f.addProperty("createDate", s.now());
            s.table("feedbacks").add(f);
            return Api.ok();
        });
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
