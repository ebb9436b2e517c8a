package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Backend stand-in: the requests of one area of the app (flagship page, its seven tabs, comment
 * threads, activities: vote / guess / draw / solicitation / praise contest / link).
 */
final class FlagshipApi {
    static void register(Map<String, Api> r, Store s) {
        r.put("FLAGSHIP_DETAIL", q -> {
            JsonObject f = s.find("flagships", "flagShipId", q.p("flagShipId"));
            if (f == null) return Api.fail(1003, "旗舰号不存在");
            JsonObject o = f.deepCopy();
            o.remove("tabs");
            o.addProperty("flagShipId", Store.str(f, "flagShipId"));
            List<String> tabs = new ArrayList<>();
            for (JsonElement t : f.getAsJsonArray("tabs")) tabs.add(Store.str(t.getAsJsonObject(), "tabId"));
            o.addProperty("tabList", String.join(",", tabs));
            o.addProperty("isAttention", follows(s, q.p("userId"), Store.str(f, "flagShipId")) ? 1 : 0);
            return Api.ok(o);
        });
        r.put("GET_TAB_LIST", q -> Api.ok(s.table("tags")));
        // Tab 1 programs and videos, tab 3 the flagship's services.
        r.put("FLAGSHIP_TAB_DETAIL", q -> {
            String id = q.p("flagShipId");
            if ("3".equals(q.p("tabId"))) return Api.ok(Api.page(s.filter("services", "flagShipId", id), q.i("page", 1), q.i("size", 10)));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.filter("programs", "flagShipId", id)) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "1");
                o.addProperty("programId", Store.str(p, "programId"));
                o.addProperty("programName", Store.str(p, "programName"));
                o.addProperty("programImage", Store.str(p, "image"));
                o.addProperty("programStartTime", p.get("startTime").getAsLong());
                o.addProperty("programEndTime", p.get("endTime").getAsLong());
                o.addProperty("tag", Store.str(p, "tag"));
                o.addProperty("time", p.get("startTime").getAsLong());
                list.add(o);
            }
            for (JsonObject v : s.filter("videos", "flagShipId", id)) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "2");
                o.addProperty("videoId", Store.str(v, "videoId"));
                o.addProperty("videoName", Store.str(v, "videoName"));
                o.addProperty("videoImage", Store.str(v, "videoImage"));
                o.addProperty("videoPublishTime", v.get("videoPublishTime").getAsLong());
                o.addProperty("tag", Store.str(v, "tag"));
                o.addProperty("time", v.get("videoPublishTime").getAsLong());
                list.add(o);
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("FLAGSHIP_TAB_DETAIL2", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.filter("activities", "flagShipId", q.p("flagShipId"))) list.add(activity(s, a, q.p("userId", "")));
            list.sort(Comparator.comparingInt((JsonObject o) -> o.get("isEnd").getAsInt()));
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("FLAGSHIP_TAB_DETAIL4", q -> Api.ok(Api.page(comments(s, "flagship", q.p("flagShipId"), "0", q.p("userId", "")), q.i("page", 1), q.i("size", 10))));
        r.put("FLAGSHIP_TAB_DETAIL5", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : newest(s.filter("articles", "flagShipId", q.p("flagShipId")), "articlePublishTime")) {
                JsonObject o = a.deepCopy();
                o.remove("articleContent");
                list.add(o);
            }
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("FLAGSHIP_TAB_DETAIL6", q -> {
            List<JsonObject> all = newest(s.filter("questions", "flagShipId", q.p("flagShipId")), "createDate");
            JsonArray list = new JsonArray();
            for (JsonObject a : Api.page(all, q.i("page", 1), q.i("size", 10))) {
                JsonObject o = a.deepCopy();
                o.addProperty("userId", Store.str(a, "userId"));
                user(s, Store.str(a, "userId"), o);
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("askCount", all.size());
            d.add("list", list);
            return Api.ok(d);
        });
        r.put("FLAGSHIP_TAB_DETAIL7", q -> {
            List<JsonObject> list = new ArrayList<>();
            long now = s.now();
            for (JsonObject p : newest(s.filter("programs", "flagShipId", q.p("flagShipId")), "startTime")) {
                JsonObject o = p.deepCopy();
                long start = p.get("startTime").getAsLong(), end = p.get("endTime").getAsLong();
                o.addProperty("programType", start > now ? "2" : end > now ? "1" : "3");
                o.addProperty("programImage", Store.str(p, "image"));
                o.addProperty("programStartTime", start);
                o.addProperty("programEndTime", end);
                list.add(o);
            }
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("FLAGSHIP_COMMENT", q -> {
            if (q.p("userId", "").isEmpty()) return Api.fail(1004, "请先登录");
            if (s.find("flagships", "flagShipId", q.p("flagShipId")) == null) return Api.fail(1003, "旗舰号不存在");
            addComment(s, "flagship", q.p("flagShipId"), "0", q.p("userId"), q.p("commentContent"), "");
            return Api.ok();
        });
        r.put("FLAGSHIP_COMMENT_PRAISE", q -> praiseComment(s, q.p("userId", ""), q.p("commentId")));
        r.put("FLAGSHIP_COMMENT_REPLY", q -> reply(s, q));
        // COMMENT_LIST, COMMENT_RETURN, COMMENT_RETURN_LIST and GET_COMMENT_BY_ID: ProgramApi serves them.
        r.put("COMMENT_PRAISE_LIST", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.filter("praises", o -> "comment".equals(Store.str(o, "targetType")) && q.p("commentId", "").equals(Store.str(o, "targetId")))) {
                JsonObject o = new JsonObject();
                user(s, Store.str(p, "userId"), o);
                list.add(o);
            }
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("ASK", q -> {
            if (q.p("userId", "").isEmpty()) return Api.fail(1004, "请先登录");
            if (q.p("content", "").trim().isEmpty()) return Api.fail(1006, "内容不能为空");
            JsonObject o = new JsonObject();
            o.addProperty("askId", s.nextId("questions"));
            o.addProperty("flagShipId", Integer.parseInt(q.p("flagShipId")));
            o.addProperty("userId", Integer.parseInt(q.p("userId")));
            o.addProperty("askContent", q.p("content"));
            o.addProperty("askImages", q.p("images", ""));
            o.addProperty("createDate", s.now());
            o.addProperty("answerContent", "");
            o.addProperty("answerUserName", "");
            o.addProperty("answerUserImage", "");
            o.addProperty("answerCreateDate", "");
            s.table("questions").add(o);
            return Api.ok();
        });
        r.put("JOIN_ACTIVITY", q -> {
            String user = q.p("userId", "");
            JsonObject a = s.find("activities", "activityId", q.p("activityId"));
            if (user.isEmpty()) return Api.fail(1004, "请先登录");
            if (a == null) return Api.fail(1003, "活动不存在");
            if (a.get("endTime").getAsLong() < s.now()) return Api.fail(3005, "活动已结束");
            if (myJoin(s, user, Store.str(a, "activityId")) != null) return Api.fail(3004, "已参与活动");
            int type = a.get("activityType").getAsInt();
            String options = q.p("optionId", "");
            if (type == 3) {
                options = "-1";
            } else if (type == 1 || type == 2) {
                int n = options.isEmpty() ? 0 : options.split(",").length, max = a.get("selectNum").getAsInt();
                if (n == 0) return Api.fail(3006, "请选择选项");
                if (max != 0 && n > max) return Api.fail(3007, "最多选择" + max + "项");
            }
            JsonObject o = new JsonObject();
            o.addProperty("joinId", s.nextId("joins"));
            o.addProperty("userId", Integer.parseInt(user));
            o.addProperty("activityId", a.get("activityId").getAsInt());
            o.addProperty("optionId", options);
            s.table("joins").add(o);
            return Api.ok();
        });
        r.put("JOIN_SOLICITATION", q -> {
            String user = q.p("userId", "");
            JsonObject a = s.find("activities", "activityId", q.p("activityId"));
            if (user.isEmpty()) return Api.fail(1004, "请先登录");
            if (a == null) return Api.fail(1003, "活动不存在");
            if (a.get("endTime").getAsLong() < s.now()) return Api.fail(3005, "活动已结束");
            if (q.p("content", "").trim().isEmpty()) return Api.fail(1006, "内容不能为空");
            addComment(s, "activity", q.p("activityId"), "0", user, q.p("content"), q.p("images", ""));
            return Api.ok();
        });
        r.put("SOLICITATION_LIST", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newest(s.filter("comments", o -> "activity".equals(Store.str(o, "targetType"))
                    && q.p("activityId", "").equals(Store.str(o, "targetId")) && "0".equals(Store.str(o, "parentId"))), "commentTime")) {
                list.add(entry(s, c));
            }
            return Api.ok(Api.page(list, q.i("page", 1), q.i("size", 10)));
        });
        r.put("SOLICITATION_PRAISE", q -> praiseComment(s, q.p("userId", ""), q.p("commentId")));
        r.put("ACTIVITY_INCREASE_NUMS", q -> {
            String user = q.p("userId", "");
            JsonObject a = s.find("activities", "activityId", q.p("activityId"));
            if (user.isEmpty()) return Api.fail(1004, "请先登录");
            if (a == null) return Api.fail(1003, "活动不存在");
            if (a.get("endTime").getAsLong() < s.now()) return Api.fail(3005, "活动已结束");
            JsonObject option = null;
            for (JsonElement e : a.getAsJsonArray("optionList")) {
                if (q.p("optionIds", "").equals(Store.str(e.getAsJsonObject(), "optionId"))) option = e.getAsJsonObject();
            }
            if (option == null) return Api.fail(1003, "选项不存在");
            if (praised(s, user, "option", Store.str(option, "optionId"))) return Api.fail(3003, "已经点过赞了");
            addPraise(s, user, "option", Store.str(option, "optionId"));
            option.addProperty("praiseNum", option.get("praiseNum").getAsInt() + Math.max(1, q.i("increaseNums", 1)));
            return Api.ok();
        });
        r.put("WINNER_LIST", q -> {
            JsonObject a = s.find("activities", "activityId", q.p("activityId"));
            if (a == null) return Api.fail(1003, "活动不存在");
            draw(s, a);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.filter("prizes", "activityId", Store.str(a, "activityId"))) {
                JsonObject u = s.find("users", "userId", Store.str(p, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("phoneNum", u == null ? "" : Store.str(u, "phone"));
                o.addProperty("userName", u == null ? "" : Store.str(u, "userName"));
                o.addProperty("rewardContent", Store.str(p, "rewardContent"));
                list.add(o);
            }
            return Api.ok(list);
        });
        r.put("HAS_ACCEPT_REWARD", q -> {
            JsonObject p = prize(s, q.p("userId", ""), q.p("activityId", ""));
            JsonObject o = new JsonObject();
            o.addProperty("isReceive", p == null ? 0 : p.get("isReceive").getAsInt());
            return Api.ok(o);
        });
    }

    /** One activity as the user sees it: ended, joined, own options, results, entries, prize. */
    private static JsonObject activity(Store s, JsonObject a, String user) {
        draw(s, a);
        String id = Store.str(a, "activityId");
        int type = a.get("activityType").getAsInt();
        boolean ended = a.get("endTime").getAsLong() < s.now();
        List<JsonObject> joins = s.filter("joins", "activityId", id);
        JsonObject mine = myJoin(s, user, id);
        List<JsonObject> entries = s.filter("comments", o -> "activity".equals(Store.str(o, "targetType"))
                && id.equals(Store.str(o, "targetId")) && "0".equals(Store.str(o, "parentId")));
        JsonObject o = a.deepCopy();
        o.remove("drawn");
        o.addProperty("isEnd", ended ? 1 : 0);
        o.addProperty("joinNum", a.get("joinNum").getAsInt() + joins.size());
        o.addProperty("joinOptionId", mine == null ? "" : Store.str(mine, "optionId"));
        if (!ended) o.addProperty("rightOptionId", "");
        boolean joined = mine != null;
        if (type == 4) {
            joined = entries.stream().anyMatch(c -> user.equals(Store.str(c, "userId")));
            JsonArray items = new JsonArray();
            for (JsonObject c : newest(entries, "commentTime")) items.add(entry(s, c));
            o.add("joinItems", items);
        }
        if (type == 3 && ended) o.addProperty("isReward", prize(s, user, id) != null ? 1 : 0);
        JsonArray options = o.getAsJsonArray("optionList");
        int total = 0;
        for (JsonElement e : options) {
            JsonObject op = e.getAsJsonObject();
            String oid = Store.str(op, "optionId");
            int n = op.get("joinNum").getAsInt();
            for (JsonObject j : joins) if (Arrays.asList(Store.str(j, "optionId").split(",")).contains(oid)) n++;
            op.addProperty("joinNum", n);
            total += n;
            boolean checked = praised(s, user, "option", oid);
            op.addProperty("ischecked", checked);
            if (type == 5 && checked) joined = true;
        }
        for (JsonElement e : options) {
            JsonObject op = e.getAsJsonObject();
            op.addProperty("joinPercent", total == 0 ? 0 : op.get("joinNum").getAsInt() * 100 / total);
        }
        o.addProperty("isAttention", joined ? 1 : 0);
        return o;
    }

    /**
     * When a draw (type 3) or a rewarded guess (type 2) has ended, its winners are drawn once: random
     * joiners, or those who guessed right, rewardNum at most; each gets a prize and a message.
     */
    private static void draw(Store s, JsonObject a) {
        int type = a.get("activityType").getAsInt();
        String id = Store.str(a, "activityId");
        if ((type != 3 && type != 2) || a.has("drawn") || a.get("endTime").getAsLong() >= s.now()) return;
        a.addProperty("drawn", true);
        if (!s.filter("prizes", "activityId", id).isEmpty() || (type == 2 && a.get("isReward").getAsInt() != 1)) return;
        List<String> right = Arrays.asList(Store.str(a, "rightOptionId").split(","));
        List<JsonObject> winners = new ArrayList<>();
        for (JsonObject j : s.filter("joins", "activityId", id)) {
            if (type == 3 || right.contains(Store.str(j, "optionId"))) winners.add(j);
        }
        if (type == 3) Collections.shuffle(winners, new Random());
        String reward = Store.str(a, "remarks").replace("奖品：", "");
        for (JsonObject j : winners.subList(0, Math.min(winners.size(), a.get("rewardNum").getAsInt()))) {
            JsonObject p = new JsonObject();
            p.addProperty("prizeId", s.nextId("prizes"));
            p.addProperty("activityId", a.get("activityId").getAsInt());
            p.addProperty("userId", j.get("userId").getAsInt());
            p.addProperty("rewardId", s.nextId("prizes", "rewardId"));
            p.addProperty("rewardContent", reward.isEmpty() ? Store.str(a, "title") + "奖品" : reward);
            p.addProperty("type", 1);
            p.addProperty("isReceive", 0);
            p.addProperty("rewardStatus", 0);
            s.table("prizes").add(p);
            JsonObject m = message(s, Store.str(j, "userId"), type == 3 ? "6" : "7", null);
            m.addProperty("postId", a.get("activityId").getAsInt());
            m.addProperty("postTitle", Store.str(a, "title"));
            flagship(s, Store.str(a, "flagShipId"), m);
        }
    }

    private static JsonObject myJoin(Store s, String user, String activityId) {
        for (JsonObject j : s.filter("joins", "activityId", activityId)) if (user.equals(Store.str(j, "userId"))) return j;
        return null;
    }

    private static JsonObject prize(Store s, String user, String activityId) {
        for (JsonObject p : s.filter("prizes", "activityId", activityId)) if (user.equals(Store.str(p, "userId"))) return p;
        return null;
    }

    private static boolean follows(Store s, String user, String flagShipId) {
        return !s.filter("follows", o -> user != null && user.equals(Store.str(o, "userId")) && flagShipId.equals(Store.str(o, "flagShipId"))).isEmpty();
    }

    private static boolean praised(Store s, String user, String targetType, String targetId) {
        return !s.filter("praises", o -> user != null && user.equals(Store.str(o, "userId"))
                && targetType.equals(Store.str(o, "targetType")) && targetId.equals(Store.str(o, "targetId"))).isEmpty();
    }

    private static void addPraise(Store s, String user, String targetType, String targetId) {
        JsonObject o = new JsonObject();
        o.addProperty("praiseId", s.nextId("praises"));
        o.addProperty("userId", Integer.parseInt(user));
        o.addProperty("targetType", targetType);
        o.addProperty("targetId", Integer.parseInt(targetId));
        s.table("praises").add(o);
    }

    /** Praise of a comment or an entry: once per user; a flagship comment's author gets a message. */
    private static Object praiseComment(Store s, String user, String commentId) {
        JsonObject c = s.find("comments", "commentId", commentId);
        if (user.isEmpty()) return Api.fail(1004, "请先登录");
        if (c == null) return Api.fail(1003, "评论不存在");
        if (praised(s, user, "comment", commentId)) return Api.fail(3003, "已经点过赞了");
        addPraise(s, user, "comment", commentId);
        c.addProperty("commentPraiseNum", c.get("commentPraiseNum").getAsInt() + 1);
        if ("flagship".equals(Store.str(c, "targetType"))) {
            JsonObject m = message(s, Store.str(c, "userId"), "4", user);
            m.addProperty("commentContent", Store.str(c, "commentContent"));
            m.addProperty("myCommentId", c.get("commentId").getAsInt());
            flagship(s, Store.str(c, "targetId"), m);
        }
        return Api.ok();
    }

    /** A reply to a flagship comment; the comment's author gets a message. */
    private static Object reply(Store s, Req q) {
        JsonObject c = s.find("comments", "commentId", q.p("commentId"));
        if (q.p("userId", "").isEmpty()) return Api.fail(1004, "请先登录");
        if (c == null) return Api.fail(1003, "评论不存在");
        if (q.p("commentContent", "").trim().isEmpty()) return Api.fail(1006, "内容不能为空");
        addComment(s, "flagship", Store.str(c, "targetId"), q.p("commentId"), q.p("userId"), q.p("commentContent"), "");
        JsonObject m = message(s, Store.str(c, "userId"), "3", q.p("userId"));
        m.addProperty("commentContent", q.p("commentContent"));
        m.addProperty("myCommentId", c.get("commentId").getAsInt());
        flagship(s, Store.str(c, "targetId"), m);
        return Api.ok();
    }

    private static void addComment(Store s, String targetType, String targetId, String parentId, String user, String content, String images) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", s.nextId("comments"));
        o.addProperty("targetType", targetType);
        o.addProperty("targetId", Integer.parseInt(targetId));
        o.addProperty("parentId", Integer.parseInt(parentId));
        o.addProperty("userId", Integer.parseInt(user));
        o.addProperty("commentContent", content);
        o.addProperty("commentTime", s.now());
        o.addProperty("commentPraiseNum", 0);
        o.addProperty("image", images == null ? "" : images);
        o.addProperty("isSelected", 0);
        o.addProperty("isHost", 0);
        s.table("comments").add(o);
    }

    /** Comments on a target (top level when parentId is "0", else the replies), newest first. */
    private static List<JsonObject> comments(Store s, String targetType, String targetId, String parentId, String user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newest(s.filter("comments", o -> targetType.equals(Store.str(o, "targetType"))
                && String.valueOf(targetId).equals(Store.str(o, "targetId")) && parentId.equals(Store.str(o, "parentId"))), "commentTime")) {
            list.add(comment(s, c, user));
        }
        return list;
    }

    private static JsonObject comment(Store s, JsonObject c, String user) {
        String id = Store.str(c, "commentId");
        JsonObject o = new JsonObject();
        o.addProperty("commentId", c.get("commentId").getAsInt());
        o.addProperty("userId", Store.str(c, "userId"));
        user(s, Store.str(c, "userId"), o);
        o.addProperty("commentTime", c.get("commentTime").getAsLong());
        o.addProperty("commentContent", Store.str(c, "commentContent"));
        o.addProperty("commentPraiseNum", c.get("commentPraiseNum").getAsInt());
        o.addProperty("commentCommentNum", s.filter("comments", "parentId", id).size());
        o.addProperty("isPraise", praised(s, user, "comment", id) ? 1 : 0);
        return o;
    }

    /** A solicitation entry as CollectListBean reads it. */
    private static JsonObject entry(Store s, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", c.get("commentId").getAsInt());
        user(s, Store.str(c, "userId"), o);
        o.addProperty("commentContent", Store.str(c, "commentContent"));
        o.addProperty("commentTime", c.get("commentTime").getAsLong());
        o.addProperty("praiseNum", c.get("commentPraiseNum").getAsInt());
        o.addProperty("isSelected", c.get("isSelected").getAsInt());
        o.addProperty("image", Store.str(c, "image"));
        return o;
    }

    private static void user(Store s, String userId, JsonObject into) {
        JsonObject u = s.find("users", "userId", userId);
        into.addProperty("userName", u == null ? "" : Store.str(u, "userName"));
        into.addProperty("userImage", u == null ? "" : Store.str(u, "userImage"));
    }

    private static List<JsonObject> newest(List<JsonObject> list, String timeField) {
        list.sort(Comparator.comparingLong((JsonObject o) -> {
            JsonElement e = o.get(timeField);
            return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? 0L : e.getAsLong();
        }).reversed());
        return list;
    }

    /** A new unread message for the user (from the acting user, when given). */
    private static JsonObject message(Store s, String toUser, String type, String fromUser) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", s.nextId("messages"));
        m.addProperty("userId", Integer.parseInt(toUser));
        m.addProperty("type", type);
        m.addProperty("time", s.now());
        m.addProperty("isRead", 0);
        if (fromUser != null) user(s, fromUser, m);
        s.table("messages").add(m);
        return m;
    }

    private static void flagship(Store s, String flagShipId, JsonObject m) {
        JsonObject f = s.find("flagships", "flagShipId", flagShipId);
        m.addProperty("flagShipId", Integer.parseInt(flagShipId));
        m.addProperty("flagShipName", f == null ? "" : Store.str(f, "flagShipName"));
        m.addProperty("flagShipImage", f == null ? "" : Store.str(f, "flagShipImage"));
    }
}
