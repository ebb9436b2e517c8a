package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the message tabs of a live (comments.json targetType live; isHost 1 = the host's). */
final class LiveApi {
    static void register(Map<String, Api> r, Store s) {
        // type 0: the users' messages, 1: the host's; newest first, paged.
        r.put("GETLIVE_HOST_COMMENT", q -> {
            String host = q.i("type", 0) == 1 ? "1" : "0";
            List<Object> out = new ArrayList<>();
            for (JsonObject c : ProgramApi.comments(s, "live", q.p("programId"))) {
                if (!host.equals(Store.str(c, "isHost"))) continue;
                JsonObject u = s.find("users", "userId", Store.str(c, "userId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", Store.str(c, "userId"));
                m.put("userName", u == null ? "" : Store.str(u, "userName"));
                m.put("userImage", u == null ? "" : Store.str(u, "userImage"));
                m.put("content", Store.str(c, "commentContent"));
                m.put("createDate", c.get("commentTime").getAsLong());
                out.add(m);
            }
            return Api.ok(Api.page(out, q.i("page", 1), q.i("size", 10)));
        });
        r.put("USER_LIVE_COMMENT", q -> {
            if (s.find("users", "userId", q.p("userId")) == null) return Api.fail(1004, "请先登录");
            if (s.find("programs", "programId", q.p("programId")) == null) return Api.fail(1003, "直播不存在");
            String text = q.p("content", "").trim();
            if (text.isEmpty()) return Api.fail(1006, "内容不能为空");
            ProgramApi.addComment(s, "live", q.p("programId"), 0, q.p("userId"), text);
            return Api.ok();
        });
    }
}
