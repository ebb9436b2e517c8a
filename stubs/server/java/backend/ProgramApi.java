package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the program page (details, activities, highlights, past shows, lives), comments of
 * programs and flagships (comments.json targetType program / flagship / article), comment likes (keyed by the
 * comment id), the player's like counts and the prizes. A program page may be opened with a video id (a
 * highlight): programs are looked up first, then videos.
 */
final class ProgramApi {
    static void register(Map<String, Api> r, Store s) {
        r.put("API_PROGRAM_DETAILS", q -> {
            JsonObject p = s.find("programs", "programId", q.p("programId"));
            Map<String, Object> d = new LinkedHashMap<>();
            String playOn;
            if (p != null) {
                d.put("name", Store.str(p, "programName"));
                d.put("image", Store.str(p, "image"));
                d.put("startTime", p.get("startTime").getAsLong());
                d.put("endTime", p.get("endTime").getAsLong());
                d.put("sourceUrl", Store.str(p, "sourceUrl"));
                d.put("sourceMp4", Store.str(p, "sourceMp4"));
                playOn = Store.str(p, "playOn");
            } else {
                p = s.find("videos", "videoId", q.p("programId"));
                if (p == null) return Api.fail(1003, "节目不存在");
                d.put("name", Store.str(p, "videoName"));
                d.put("image", Store.str(p, "videoImage"));
                d.put("startTime", 0);
                d.put("endTime", 0);
                d.put("sourceUrl", Store.str(p, "sourceMp4"));
                d.put("sourceMp4", Store.str(p, "sourceMp4"));
                playOn = "";
            }
            for (String f : new String[]{"skanNum", "shareNum", "praiseNum", "flagShipId"}) d.put(f, num(p, f));
            d.put("commentNum", comments(s, "program", q.p("programId")).size());
            JsonObject f = s.find("flagships", "flagShipId", Store.str(p, "flagShipId"));
            d.put("flagShipName", f == null ? "" : Store.str(f, "flagShipName"));
            d.put("flagShipImage", f == null ? "" : Store.str(f, "flagShipImage"));
            Map<String, Object> m = Api.ok(d);
            m.put("playOn", playOn);
            return m;
        });
        r.put("ACTIVITY_CARD", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : s.filter("activities", "programId", q.p("programId"))) out.add(activity(s, a, q.p("userId", "")));
            return Api.ok(Api.page(out, q.i("page", 1), q.i("size", 10)));
        });
        r.put("VIDEO_LIST", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject v : s.filter("videos", "programId", q.p("programId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("videoId", num(v, "videoId"));
                m.put("videoName", Store.str(v, "videoName"));
                m.put("videoImage", Store.str(v, "videoImage"));
                for (String f : new String[]{"skanNum", "praiseNum", "commentNum"}) m.put(f, num(v, f));
                out.add(m);
            }
            return Api.ok(Api.page(out, q.i("page", 1), q.i("size", 10)));
        });
        // Past shows: the ended programs of the same flagship; lives: its other programs with their state.
        r.put("PAST_VIDEO", q -> Api.ok(Api.page(siblings(s, q.p("programId"), true), q.i("page", 1), q.i("size", 10))));
        r.put("LIVE_SHOW_LIST", q -> Api.ok(Api.page(siblings(s, q.p("programId"), false), q.i("page", 1), q.i("size", 10))));

        // A program's comments: paged as {totalNum, commentList} for the program page, all as a list when no
        // page is asked (the flagship's CommentListModel).
        r.put("COMMENT_LIST", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : comments(s, "program", q.p("programId"))) list.add(comment(s, c, q.p("userId", "")));
            if (q.p("page") == null) return Api.ok(list);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("totalNum", list.size());
            d.put("commentList", Api.page(list, q.i("page", 1), q.i("size", 10)));
            return Api.ok(d);
        });
        r.put("PROGRAM_COMMENT", q -> {
            String text = q.p("commentContent", "").trim();
            if (s.find("users", "userId", q.p("userId")) == null) return Api.fail(1004, "请先登录");
            if (text.isEmpty()) return Api.fail(1003, "评论内容为空");
            return Api.ok(addComment(s, "program", q.p("programId"), 0, q.p("userId"), text));
        });
        r.put("COMMENT_RETURN", q -> {
            JsonObject parent = s.find("comments", "commentId", q.p("commentId"));
            String text = q.p("commentContent", "").trim();
            if (s.find("users", "userId", q.p("userId")) == null) return Api.fail(1004, "请先登录");
            if (parent == null || text.isEmpty()) return Api.fail(1003, "回复失败");
            String type = Store.str(parent, "targetType");
            JsonObject c = addComment(s, type, Store.str(parent, "targetId"), parent.get("commentId").getAsInt(), q.p("userId"), text);
            message(s, parent, q.p("userId"), "program".equals(type) ? "1" : "flagship".equals(type) ? "3" : "article".equals(type) ? "8" : null, "回复：" + text);
            return Api.ok(c);
        });
        r.put("COMMENT_RETURN_LIST", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : s.filter("comments", "parentId", q.p("commentId"))) list.add(comment(s, c, q.p("userId", "")));
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("GET_COMMENT_BY_ID", q -> {
            JsonObject c = s.find("comments", "commentId", q.p("commentId"));
            return c == null ? Api.fail(1003, "评论不存在") : Api.ok(Arrays.asList(comment(s, c, q.p("userId", ""))));
        });
        r.put("COMMENT_PRAISE", q -> {
            JsonObject c = s.find("comments", "commentId", q.p("commentId"));
            String user = q.p("userId", "");
            if (c == null || s.find("users", "userId", user) == null) return Api.fail(1003, "点赞失败");
            if (praised(s, user, "comment", Store.str(c, "commentId"))) return Api.fail(3003, "已经点过赞了");
            JsonObject p = new JsonObject();
            p.addProperty("praiseId", s.nextId("praises"));
            p.addProperty("userId", Integer.parseInt(user));
            p.addProperty("targetType", "comment");
            p.addProperty("targetId", c.get("commentId").getAsInt());
            s.table("praises").add(p);
            c.addProperty("commentPraiseNum", num(c, "commentPraiseNum") + 1);
            String type = Store.str(c, "targetType");
            message(s, c, user, "program".equals(type) ? "2" : "flagship".equals(type) ? "4" : "article".equals(type) ? "9" : null, Store.str(c, "commentContent"));
            return Api.ok();
        });

        // The player's like counters (program pages: GET_PRORAM_PRAISE_NUM, lives: GET_LIVE_LIKE_NUM).
        Api likes = q -> {
            JsonObject p = s.find("programs", "programId", q.p("programId"));
            if (p == null) return Api.fail(1003, "节目不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("praiseNum", String.valueOf(num(p, "praiseNum")));
            return Api.ok(d);
        };
        r.put("GET_PRORAM_PRAISE_NUM", likes);
        r.put("GET_LIVE_LIKE_NUM", likes);
        r.put("PACKAGE_ANDROID", q -> new Api.Raw("text/html; charset=utf-8",
                "<html><body><h3>节目汇</h3><p>下载客户端观看节目</p></body></html>".getBytes(StandardCharsets.UTF_8)));

        // Prizes: postId is the activity's id; type 0 virtual, 1 physical (needs the mailing details).
        r.put("GET_AWARD_DETAIL", q -> {
            JsonObject p = prize(s, q.p("userId"), q.p("postId"));
            if (p == null) return Api.fail(1003, "没有奖品");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("postId", num(p, "activityId"));
            d.put("rewardId", num(p, "rewardId"));
            d.put("type", num(p, "type"));
            d.put("isReceive", num(p, "isReceive"));
            d.put("rewardContent", Store.str(p, "rewardContent"));
            return Api.ok(d);
        });
        r.put("ACCEPT_AWARD", q -> {
            JsonObject p = prize(s, q.p("userId"), q.p("postId"));
            if (p == null) return Api.fail(1003, "没有奖品");
            if (num(p, "isReceive") == 1) return Api.fail(3005, "已领奖");
            if (num(p, "type") == 1) {
                for (String f : new String[]{"userName", "userPhone", "userAddress", "userIdentity"}) {
                    if (q.p(f, "").trim().isEmpty()) return Api.fail(1003, "请填写收件信息");
                    p.addProperty(f, q.p(f));
                }
            }
            p.addProperty("isReceive", 1);
            p.addProperty("rewardStatus", 1);
            return Api.ok();
        });
    }

    static int num(JsonObject o, String f) {
        try {
            return Integer.parseInt(Store.str(o, f));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject prize(Store s, String user, String activity) {
        for (JsonObject p : s.filter("prizes", "activityId", activity)) if (String.valueOf(user).equals(Store.str(p, "userId"))) return p;
        return null;
    }

    static boolean praised(Store s, String user, String type, String id) {
        for (JsonObject p : s.filter("praises", "targetId", id))
            if (type.equals(Store.str(p, "targetType")) && user.equals(Store.str(p, "userId"))) return true;
        return false;
    }

    /** Top comments of a target, newest first. */
    static List<JsonObject> comments(Store s, String type, String id) {
        List<JsonObject> l = s.filter("comments", c -> type.equals(Store.str(c, "targetType")) && String.valueOf(id).equals(Store.str(c, "targetId")) && "0".equals(Store.str(c, "parentId")));
        l.sort((a, b) -> Long.compare(b.get("commentTime").getAsLong(), a.get("commentTime").getAsLong()));
        return l;
    }

    /** A comment as the app's comment beans read it. */
    static Map<String, Object> comment(Store s, JsonObject c, String user) {
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject u = s.find("users", "userId", Store.str(c, "userId"));
        m.put("commentId", num(c, "commentId"));
        m.put("userId", Store.str(c, "userId"));
        m.put("userName", u == null ? "" : Store.str(u, "userName"));
        m.put("userImage", u == null ? "" : Store.str(u, "userImage"));
        m.put("commentContent", Store.str(c, "commentContent"));
        m.put("commentTime", c.get("commentTime").getAsLong());
        m.put("commentPraiseNum", num(c, "commentPraiseNum"));
        m.put("commentCommentNum", s.filter("comments", "parentId", Store.str(c, "commentId")).size());
        m.put("isPraise", praised(s, user, "comment", Store.str(c, "commentId")) ? 1 : 0);
        m.put("image", Store.str(c, "image"));
        return m;
    }

    static JsonObject addComment(Store s, String type, String target, int parent, String user, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("commentId", s.nextId("comments"));
        c.addProperty("targetType", type);
        c.addProperty("targetId", Integer.parseInt(target));
        c.addProperty("parentId", parent);
        c.addProperty("userId", Integer.parseInt(user));
        c.addProperty("commentContent", text);
        c.addProperty("commentTime", s.now());
        c.addProperty("commentPraiseNum", 0);
        c.addProperty("image", "");
        c.addProperty("isSelected", 0);
        c.addProperty("isHost", 0);
        s.table("comments").add(c);
        return c;
    }

    /** A message for the author of comment c about what user did (not for their own acts). */
    private static void message(Store s, JsonObject c, String user, String type, String text) {
        JsonObject u = s.find("users", "userId", user);
        if (type == null || u == null || user.equals(Store.str(c, "userId"))) return;
        JsonObject m = new JsonObject();
        m.addProperty("messageId", s.nextId("messages"));
        m.addProperty("userId", num(c, "userId"));
        m.addProperty("type", type);
        m.addProperty("time", s.now());
        m.addProperty("isRead", 0);
        m.addProperty("userName", Store.str(u, "userName"));
        m.addProperty("userImage", Store.str(u, "userImage"));
        m.addProperty("commentContent", text);
        m.addProperty("myCommentId", num(c, "commentId"));
        String target = Store.str(c, "targetType"), id = Store.str(c, "targetId");
        if ("program".equals(target)) {
            JsonObject p = s.find("programs", "programId", id);
            m.addProperty("programId", Integer.parseInt(id));
            if (p != null) {
                m.addProperty("programName", Store.str(p, "programName"));
                m.addProperty("programImage", Store.str(p, "image"));
            }
        } else if ("flagship".equals(target)) {
            JsonObject f = s.find("flagships", "flagShipId", id);
            m.addProperty("flagShipId", Integer.parseInt(id));
            if (f != null) {
                m.addProperty("flagShipName", Store.str(f, "flagShipName"));
                m.addProperty("flagShipImage", Store.str(f, "flagShipImage"));
            }
        } else {
            m.addProperty("articleId", Integer.parseInt(id));
        }
        s.table("messages").add(m);
    }

    /** The other programs of the program's flagship: ended ones (past) or all with their live state. */
    private static List<Object> siblings(Store s, String programId, boolean past) {
        JsonObject p = s.find("programs", "programId", programId);
        List<Object> out = new ArrayList<>();
        if (p == null) return out;
        long now = s.now();
        List<JsonObject> all = s.filter("programs", "flagShipId", Store.str(p, "flagShipId"));
        all.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
        for (JsonObject o : all) {
            if (o == p) continue;
            long start = o.get("startTime").getAsLong(), end = o.get("endTime").getAsLong();
            if (past && end > now) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("programId", num(o, "programId"));
            m.put(past ? "programName" : "name", Store.str(o, "programName"));
            m.put("image", Store.str(o, "image"));
            m.put("startTime", start);
            m.put("endTime", end);
            m.put("sourceUrl", Store.str(o, "sourceUrl"));
            m.put("sourceMp4", Store.str(o, "sourceMp4"));
            for (String f : new String[]{"skanNum", "praiseNum", "commentNum", "appointNum"}) m.put(f, num(o, f));
            if (!past) m.put("state", now < start ? 1 : now < end ? 0 : 2);
            out.add(m);
        }
        return out;
    }

    /** An activity as FlagshipDetailsActivityBean.DataBean reads it, for the user. */
    static Map<String, Object> activity(Store s, JsonObject a, String user) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = Store.str(a, "activityId");
        for (Map.Entry<String, JsonElement> e : a.entrySet()) if (!"optionList".equals(e.getKey())) m.put(e.getKey(), e.getValue());
        long end = a.get("endTime").getAsLong();
        m.put("isEnd", end < s.now() ? 1 : 0);
        List<JsonObject> joins = s.filter("joins", "activityId", id);
        String joined = null;
        for (JsonObject j : joins) if (user.equals(Store.str(j, "userId"))) joined = Store.str(j, "optionId");
        m.put("isAttention", joined == null ? 0 : 1);
        m.put("joinOptionId", joined == null ? "" : joined);
        JsonObject prize = prize(s, user, id);
        m.put("isReceive", prize == null ? 0 : num(prize, "isReceive"));
        List<Object> options = new ArrayList<>();
        JsonArray ol = a.has("optionList") ? a.getAsJsonArray("optionList") : new JsonArray();
        int total = 0;
        for (JsonElement o : ol) total += num(o.getAsJsonObject(), "joinNum");
        for (JsonElement e : ol) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> om = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : o.entrySet()) om.put(f.getKey(), f.getValue());
            om.put("joinPercent", total == 0 ? 0 : num(o, "joinNum") * 100 / total);
            options.add(om);
        }
        m.put("optionList", options);
        List<Object> items = new ArrayList<>();
        for (JsonObject c : comments(s, "activity", id)) {
            Map<String, Object> cm = comment(s, c, user);
            cm.put("praiseNum", num(c, "commentPraiseNum"));
            cm.put("isSelected", num(c, "isSelected"));
            items.add(cm);
        }
        m.put("joinItems", items);
        return m;
    }
}
