package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the requests of the rank tab. RANK_LIST_MODULE_ORDER gives the rankModules table by
 * moduleOrder; MODULE_DETAIL computes the list of a module kind (moduleId) from the store: 1 top-level article
 * comments by praise count, 2 flagships by attentionNum (which COLLECT_FLAGSHIP keeps), 3 articles by praise
 * count, 4 articles by their flagship's attentionNum, 5 each flagship's most praised article. Other module ids
 * are unknown (errorCode 1002).
 */
final class RankApi {
    static void register(Map<String, Api> r, Store s) {
        r.put("RANK_LIST_MODULE_ORDER", q -> {
            List<JsonObject> modules = new ArrayList<>(s.table("rankModules"));
            modules.sort(Comparator.comparingInt(o -> o.get("moduleOrder").getAsInt()));
            return Api.ok(modules);
        });
        r.put("MODULE_DETAIL", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            switch (q.i("moduleId", 0)) {
                case 1:
                    for (JsonObject c : s.filter("comments", o -> "article".equals(Store.str(o, "targetType"))
                            && "0".equals(Store.str(o, "parentId")))) {
                        JsonObject a = s.find("articles", "articleId", Store.str(c, "targetId"));
                        JsonObject u = s.find("users", "userId", Store.str(c, "userId"));
                        if (a == null) continue;
                        Map<String, Object> m = row(c, "commentId", "commentContent", "commentPraiseNum", "commentTime");
                        m.put("userName", u == null ? null : Store.str(u, "userName"));
                        m.put("userImage", u == null ? null : Store.str(u, "userImage"));
                        m.putAll(article(s, a));
                        rows.add(m);
                    }
                    rows.sort(Comparator.comparingLong(m -> -num(m.get("commentPraiseNum"))));
                    break;
                case 2:
                    for (JsonObject f : s.table("flagships")) {
                        Map<String, Object> m = row(f, "flagShipId", "flagShipName", "flagShipSubName", "flagShipImage", "flagShipType", "attentionNum");
                        m.put("isAttention", followed(s, q.p("userId"), Store.str(f, "flagShipId")) ? 1 : 0);
                        rows.add(m);
                    }
                    rows.sort(Comparator.comparingLong(m -> -num(m.get("attentionNum"))));
                    break;
                case 3:
                    for (JsonObject a : s.table("articles")) rows.add(article(s, a));
                    rows.sort(Comparator.comparingLong(m -> -num(m.get("articlePraiseNum"))));
                    break;
                case 4:
                    for (JsonObject a : s.table("articles")) {
                        Map<String, Object> m = article(s, a);
                        JsonObject f = s.find("flagships", "flagShipId", Store.str(a, "flagShipId"));
                        m.put("attentionNum", f == null ? 0 : f.get("attentionNum"));
                        rows.add(m);
                    }
                    rows.sort(Comparator.comparingLong((Map<String, Object> m) -> -num(m.get("attentionNum")))
                            .thenComparingLong(m -> -num(m.get("articlePraiseNum"))));
                    break;
                case 5:
                    Map<String, Map<String, Object>> best = new LinkedHashMap<>();
                    for (JsonObject a : s.table("articles")) {
                        Map<String, Object> m = article(s, a);
                        Map<String, Object> b = best.get(Store.str(a, "flagShipId"));
                        if (b == null || num(b.get("articlePraiseNum")) < num(m.get("articlePraiseNum"))) {
                            best.put(Store.str(a, "flagShipId"), m);
                        }
                    }
                    rows.addAll(best.values());
                    rows.sort(Comparator.comparingLong(m -> -num(m.get("articlePraiseNum"))));
                    break;
                default:
                    return Api.fail(1002, "没有该榜单");
            }
            return Api.ok(Api.page(rows, q.i("page", 1), q.i("size", 10)));
        });
    }

    /** An article row: its fields, its comment count and its flagship's name and image. */
    private static Map<String, Object> article(Store s, JsonObject a) {
        Map<String, Object> m = row(a, "articleId", "articleTitle", "articleImage", "articleSkanNum", "articlePraiseNum", "flagShipId");
        m.put("flagship_id", m.get("flagShipId"));
        m.put("articleCommentNum", s.filter("comments", o -> "article".equals(Store.str(o, "targetType"))
                && String.valueOf(m.get("articleId")).equals(Store.str(o, "targetId"))).size());
        JsonObject f = s.find("flagships", "flagShipId", Store.str(a, "flagShipId"));
        m.put("flagShipName", f == null ? null : Store.str(f, "flagShipName"));
        m.put("flagShipImage", f == null ? null : Store.str(f, "flagShipImage"));
        return m;
    }

    private static boolean followed(Store s, String userId, String flagShipId) {
        return userId != null && !s.filter("follows", o -> userId.equals(Store.str(o, "userId"))
                && String.valueOf(flagShipId).equals(Store.str(o, "flagShipId"))).isEmpty();
    }

    private static Map<String, Object> row(JsonObject o, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, o.get(f));
        return m;
    }

    private static long num(Object v) {
        try {
            return Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
