package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the requests of one area of the app. SEARCH (POST form userId, content, page, size, type):
 * type 1 programs, 2 flagships, 3 users, 4 articles, 5 lives (the programs, by their times) gives a page of
 * that kind; no type gives the page of every kind that has a match. A record matches when one of its text
 * fields contains the typed text (ignoring case); an empty text matches nothing. Flagships carry the asking
 * user's follow state.
 */
final class SearchApi {
    static void register(Map<String, Api> r, Store s) {
        r.put("SEARCH", q -> {
            String text = q.p("content", "").trim().toLowerCase();
            String userId = q.p("userId", "");
            int page = q.i("page", 1), size = q.i("size", 10), type = q.i("type", 0);
            if (type > 0) {
                return Api.ok(Api.page(kind(s, type, text, userId), page, size));
            }
            Map<String, Object> all = new LinkedHashMap<>();
            String[] names = {"program", "flagShip", "user", "article", "live"};
            for (int t = 1; t <= 5; t++) {
                List<Map<String, Object>> l = Api.page(kind(s, t, text, userId), page, size);
                if (!l.isEmpty()) all.put(names[t - 1], l);
            }
            return Api.ok(all);
        });
    }

    /** The matching records of one kind, as the app's search item beans read them. */
    private static List<Map<String, Object>> kind(Store s, int type, String text, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        String table = type == 2 ? "flagships" : type == 3 ? "users" : type == 4 ? "articles" : "programs";
        String[] fields = type == 2 ? new String[]{"flagShipName", "flagShipSubName", "flagShipDescript"}
                : type == 3 ? new String[]{"userName"} : type == 4 ? new String[]{"articleTitle"}
                : new String[]{"programName", "descript"};
        for (JsonObject o : s.table(table)) {
            if (!matches(o, fields, text)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            if (type == 1) {
                m.put("programId", o.get("programId"));
                m.put("programName", Store.str(o, "programName"));
                m.put("programDescript", Store.str(o, "descript"));
                m.put("image", Store.str(o, "image"));
                m.put("programStartTime", o.get("startTime"));
                m.put("programEndTime", o.get("endTime"));
            } else if (type == 2) {
                flagship(s, m, o, userId);
            } else if (type == 3) {
                for (String f : new String[]{"userId", "userName", "userImage", "address", "sex"}) m.put(f, Store.str(o, f));
            } else if (type == 4) {
                JsonObject fs = s.find("flagships", "flagShipId", Store.str(o, "flagShipId"));
                if (fs != null) flagship(s, m, fs, userId);
                m.put("articleId", o.get("articleId"));
                m.put("title", Store.str(o, "articleTitle"));
                for (String f : new String[]{"articleImage", "articlePublishTime", "articleSkanNum", "articlePraiseNum", "articleCommentNum"}) m.put(f, o.get(f));
            } else {
                long now = s.now(), start = o.get("startTime").getAsLong(), end = o.get("endTime").getAsLong();
                m.put("programId", Store.str(o, "programId"));
                m.put("programName", Store.str(o, "programName"));
                m.put("descript", Store.str(o, "descript"));
                m.put("image", Store.str(o, "image"));
                // 1 live now, 2 not started, 3 ended (played back from sourceMp4)
                m.put("programType", now < start ? 2 : now > end ? 3 : 1);
                m.put("endTime", end);
                m.put("sourceUrl", Store.str(o, "sourceUrl"));
                m.put("sourceMp4", Store.str(o, "sourceMp4"));
            }
            out.add(m);
        }
        return out;
    }

    private static void flagship(Store s, Map<String, Object> m, JsonObject o, String userId) {
        for (String f : new String[]{"flagShipId", "flagShipName", "flagShipDescript", "flagShipImage", "attentionNum"}) m.put(f, Store.str(o, f));
        boolean followed = !s.filter("follows", x -> userId.equals(Store.str(x, "userId"))
                && Store.str(o, "flagShipId").equals(Store.str(x, "flagShipId"))).isEmpty();
        m.put("isAttention", followed ? 1 : 0);
    }

    private static boolean matches(JsonObject o, String[] fields, String text) {
        if (text.isEmpty()) return false;
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && v.toLowerCase().contains(text)) return true;
        }
        return false;
    }
}
