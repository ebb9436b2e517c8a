package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, home area: the home feed (live program with its activities, headline pages, hot flagships,
 * hot lives), follow / unfollow / follow query of a flagship, the view / praise / share / booking counters and
 * today's program list (programs starting within 12 hours of now). Everything is computed from the Store's tables at the time of the request.
 */
final class HomeApi {
    /** Flagships per page of the home grid (three columns). */
    private static final int GRID = 3;
    /** Activity types 1-6 as the home card labels them. */
    private static final String[] KINDS = {"", "投票", "竞猜", "抽奖", "征集", "点赞", "外链"};

    static void register(Map<String, Api> r, Store s) {
        r.put("INDEX_PAGES_PROGRAM", q -> Api.ok(liveProgram(s)));
        r.put("INDEX_PAGES_COMMON_PAGES", q -> {
            int type = q.i("type", 1);
            int page = q.i("page", 0), size = q.i("size", 10);
            if (type == 1) return Api.ok(headlines(s));
            if (type == 2) {
                List<Map<String, Object>> all = flagships(s, q.p("userId"));
                if (page > 0) return Api.ok(Api.page(all, page, size));
                List<List<Map<String, Object>>> pages = new ArrayList<>();
                for (int i = 0; i < all.size(); i += GRID) pages.add(all.subList(i, Math.min(all.size(), i + GRID)));
                return Api.ok(pages);
            }
            if (type == 3) {
                List<Map<String, Object>> all = hotLives(s);
                return Api.ok(page > 0 ? Api.page(all, page, size) : all);
            }
            return Api.fail(1002, "type 错误");
        });
        r.put("COLLECT_FLAGSHIP", q -> {
            String userId = q.p("userId"), flagShipId = q.p("flagShipId"), type = q.p("type", "");
            JsonObject f = s.find("flagships", "flagShipId", flagShipId);
            if (f == null) return Api.fail(1002, "旗舰号不存在");
            // The query (type 2) answers a guest too: 3002 followed, 3001 not, as every reader of it
            // (flagship, program and article pages) takes it.
            if ("2".equals(type) && (userId == null || userId.isEmpty())) return Api.fail(3001, "未关注");
            if (userId == null || userId.isEmpty() || s.find("users", "userId", userId) == null) return Api.fail(1003, "请先登录");
            JsonObject follow = following(s, userId, flagShipId);
            switch (type) {
                case "2":
                    return follow != null ? Api.fail(3002, "已关注") : Api.fail(3001, "未关注");
                case "1":
                    if (follow == null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("userId", Integer.parseInt(userId));
                        o.addProperty("flagShipId", Integer.parseInt(flagShipId));
                        s.table("follows").add(o);
                        add(f, "attentionNum", 1);
                    }
                    return Api.ok();
                case "0":
                    if (follow != null) {
                        s.table("follows").remove(follow);
                        add(f, "attentionNum", -1);
                    }
                    return Api.ok();
                default:
                    return Api.fail(1002, "type 错误");
            }
        });
        // type: 1 praise, 2 share, 3 view, 4 comment, 5 booking; a video is counted by its id, as the program page opens it
        r.put("COUNT_NUM", q -> {
            boolean program = s.find("programs", "programId", q.p("programId")) != null;
            return count(s, program ? "programs" : "videos", program ? "programId" : "videoId", q.p("programId"), q.i("type", 0),
                    q.i("increaseNum", 1), null, "praiseNum", "shareNum", "skanNum", "commentNum", "appointNum");
        });
        r.put("CUSTOM_LIVE_COUNT_NUM", r.get("COUNT_NUM"));
        // type: 1 read, 2 praise, 3 share
        r.put("ARTICLE_STATISTICS", q -> count(s, "articles", "articleId", q.p("articleId"), q.i("type", 0),
                q.i("increaseCount", 1), null, "articleSkanNum", "articlePraiseNum", "articleShareNum"));
        r.put("PROGRAM_LIST", q -> {
            String flagShipId = q.p("flagShipId");
            // "today": the 24 hours around now, so that the list does not change at midnight
            long from = s.now() - 12 * 3600_000L, to = from + 24 * 3600_000L;
            List<JsonObject> list = s.filter("programs", o -> (flagShipId == null || flagShipId.equals(Store.str(o, "flagShipId")))
                    && o.get("startTime").getAsLong() >= from && o.get("startTime").getAsLong() < to);
            list.sort(Comparator.comparingLong(o -> o.get("startTime").getAsLong()));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : list) {
                out.add(map(o, "programId", "programName", "startTime", "endTime", "image"));
            }
            return Api.ok(out);
        });
    }

    /** The program live now (first by start), with its activities; else programId "0" and the next one's name. */
    private static Map<String, Object> liveProgram(Store s) {
        long now = s.now();
        JsonObject live = null, next = null;
        for (JsonObject p : s.table("programs")) {
            long start = p.get("startTime").getAsLong(), end = p.get("endTime").getAsLong();
            if (start <= now && now < end && (live == null || start < live.get("startTime").getAsLong())) live = p;
            if (start > now && (next == null || start < next.get("startTime").getAsLong())) next = p;
        }
        if (live == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("programId", "0");
            m.put("programName", next == null ? null : "即将播出: " + Store.str(next, "programName"));
            m.put("endTime", next == null ? 0 : next.get("startTime").getAsLong());
            m.put("image", next == null ? null : Store.str(next, "image"));
            m.put("activityList", new ArrayList<>());
            return m;
        }
        Map<String, Object> m = map(live, "programId", "programName", "startTime", "endTime", "image");
        m.put("programId", Store.str(live, "programId"));
        List<Map<String, Object>> acts = new ArrayList<>();
        for (JsonObject a : s.filter("activities", "programId", Store.str(live, "programId"))) {
            Map<String, Object> x = new LinkedHashMap<>();
            long start = a.get("startTime").getAsLong(), end = a.get("endTime").getAsLong();
            x.put("isLive", start <= now && now < end ? 1 : 0);
            x.put("type", KINDS[a.get("activityType").getAsInt() % KINDS.length]);
            x.put("activityName", Store.str(a, "title"));
            x.put("programId", Store.str(a, "programId"));
            x.put("activityId", a.get("activityId").getAsInt());
            acts.add(x);
        }
        m.put("activityList", acts);
        return m;
    }

    /** Headline pages (table headlines: page, type 1 program / 2 video / 3 article, id) as lists of items. */
    private static List<List<Map<String, Object>>> headlines(Store s) {
        Map<Integer, List<Map<String, Object>>> pages = new java.util.TreeMap<>();
        for (JsonObject h : s.table("headlines")) {
            int type = h.get("type").getAsInt();
            String id = Store.str(h, "id");
            Map<String, Object> m;
            JsonObject o;
            if (type == 1 && (o = s.find("programs", "programId", id)) != null) {
                m = map(o, "programId", "programName", "image", "startTime", "endTime", "displayTag", "skanNum", "praiseNum", "commentNum");
            } else if (type == 2 && (o = s.find("videos", "videoId", id)) != null) {
                m = map(o, "videoId", "programId", "videoName", "videoImage", "displayTag");
                m.put("videoSkanNum", o.get("skanNum"));
                m.put("videoPraiseNum", o.get("praiseNum"));
                m.put("videoCommentNum", o.get("commentNum"));
            } else if (type == 3 && (o = s.find("articles", "articleId", id)) != null) {
                m = map(o, "articleId", "articleTitle", "articleImage", "displayTag", "articleSkanNum", "articlePraiseNum", "articleCommentNum");
            } else {
                continue;
            }
            m.put("type", type);
            JsonObject f = s.find("flagships", "flagShipId", Store.str(o, "flagShipId"));
            if (f != null) m.putAll(map(f, "flagShipId", "flagShipName", "flagShipImage"));
            pages.computeIfAbsent(h.get("page").getAsInt(), k -> new ArrayList<>()).add(m);
        }
        return new ArrayList<>(pages.values());
    }

    /** Flagships by followers, with isAttention for the user. */
    private static List<Map<String, Object>> flagships(Store s, String userId) {
        List<JsonObject> list = new ArrayList<>(s.table("flagships"));
        list.sort(Comparator.comparingInt(o -> -o.get("attentionNum").getAsInt()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject f : list) {
            Map<String, Object> m = map(f, "flagShipId", "flagShipName", "flagShipSubName", "flagShipImage", "flagShipType", "attentionNum");
            m.put("flagShipId", Store.str(f, "flagShipId"));
            m.put("isAttention", userId != null && following(s, userId, Store.str(f, "flagShipId")) != null ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    /** Hot programs live now (type "0") or to come (type "1"), latest start first. */
    private static List<Map<String, Object>> hotLives(Store s) {
        long now = s.now();
        List<JsonObject> list = s.filter("programs", o -> "1".equals(Store.str(o, "isHot")) && o.get("endTime").getAsLong() > now);
        list.sort(Comparator.comparingLong(o -> -o.get("startTime").getAsLong()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : list) {
            Map<String, Object> m = map(p, "programId", "programName", "descript", "startTime", "endTime", "sourceUrl", "sourceMp4",
                    "skanNum", "praiseNum", "commentNum", "shareNum", "appointNum", "flagShipId");
            m.put("programImage", Store.str(p, "image"));
            m.put("type", p.get("startTime").getAsLong() <= now ? "0" : "1");
            JsonObject f = s.find("flagships", "flagShipId", Store.str(p, "flagShipId"));
            if (f != null) m.putAll(map(f, "flagShipName", "flagShipImage"));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> count(Store s, String table, String key, String id, int type, int by, String... fields) {
        JsonObject o = s.find(table, key, id);
        if (o == null) return Api.fail(1002, "记录不存在");
        if (type <= 0 || type >= fields.length) return Api.fail(1002, "type 错误");
        add(o, fields[type], by);
        return Api.ok();
    }

    /** Adds to a number field, keeping it a string where the seed has a string. */
    private static void add(JsonObject o, String field, int by) {
        JsonElement e = o.get(field);
        long v = e == null || e.isJsonNull() || Store.str(o, field).isEmpty() ? 0 : Long.parseLong(Store.str(o, field));
        boolean text = e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString();
        o.add(field, text ? new JsonPrimitive(String.valueOf(v + by)) : new JsonPrimitive(v + by));
    }

    private static JsonObject following(Store s, String userId, String flagShipId) {
        List<JsonObject> l = s.filter("follows", o -> userId.equals(Store.str(o, "userId")) && flagShipId.equals(Store.str(o, "flagShipId")));
        return l.isEmpty() ? null : l.get(0);
    }

    private static Map<String, Object> map(JsonObject o, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            if (o.has(f)) m.put(f, o.get(f));
        }
        return m;
    }
}
