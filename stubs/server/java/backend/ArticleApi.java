/*
 * Registers the article-page actions into a handler map. Each handler looks rows up in the shared
 * Store tables and answers through Api.ok or Api.fail. Comments of every depth live in one
 * "comments" table: a top comment has parentId 0, and a reply has the id of the comment it
 * answers. comment() creates these rows, and bean() shapes them for a given viewer. Every failure
 * reply is returned before any row is added or changed. Rows are edited in place, so counters such
 * as articleCommentNum and commentPraiseNum change on the stored objects. Likes and replies also
 * add a row to "messages" for the comment's author.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the article page (details, comments, replies, comment likes, counters) and tips
 * (ARTICLE_PAY records an order in the table "orders" and answers the pay parameters; nothing is paid).
 */
final class ArticleApi {
    /**
     * Each put replaces any handler already stored under the same action name. All handlers share
     * the one Store s, so a write by one handler is seen by the others.
     */
    static void register(Map<String, Api> r, Store s) {
        r.put("ARTICLE_DETAILS", q -> {
            JsonObject a = s.find("articles", "articleId", q.p("articleId"));
            if (a == null) return Api.fail(1002, "文章不存在");
            // The flagship is looked up by the article's own flagShipId. If there is none, the
            // flagship keys are simply absent from the reply.
            JsonObject f = s.find("flagships", "flagShipId", Store.str(a, "flagShipId"));
            Map<String, Object> d = new LinkedHashMap<>();
            // These fields are copied as the stored JSON elements, so a field the article row
            // lacks is put in as null. articlePraiseNum alone goes through Store.str.
            for (String k : new String[]{"articleId", "articleImage", "articleTitle", "articleContent", "contentLink",
                    "contentSource", "articlePublishTime", "articleSkanNum", "articleCommentNum", "flagShipId"}) d.put(k, a.get(k));
            d.put("articlePraiseNum", Store.str(a, "articlePraiseNum"));
            if (f != null) {
                for (String k : new String[]{"flagShipImage", "flagShipName", "flagShipDescript", "attentionNum"}) d.put(k, f.get(k));
            }
            // 3002 means the viewer follows the article's flagship, and 3001 means they do not,
            // including when no user is given.
            d.put("isAttention", followed(s, q.p("userId"), Store.str(a, "flagShipId")) ? 3002 : 3001);
            // Each reward row adds one entry, so a user who tipped twice appears twice and
            // rewardNum counts both. A reward whose user is gone still counts, with an empty
            // image.
            List<JsonObject> rewards = s.filter("rewards", "articleId", q.p("articleId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject w : rewards) {
                JsonObject u = s.find("users", "userId", Store.str(w, "userId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userImage", u == null ? "" : Store.str(u, "userImage"));
                list.add(m);
            }
            d.put("rewardNum", rewards.size());
            d.put("rewardList", list);
            return Api.ok(d);
        });
        // Top comments of an article, newest first; type "2" is the article kind (the only one sent).
        r.put("ARTICLE_COMMENT_LIST", q -> {
            List<JsonObject> top = topComments(s, q.p("articleId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("commentCount", top.size());
            // commentCount is the number of all top comments, not the page size. With 23 top
            // comments, page 3 of size 10 starts at index 20, so commentCount is 23 and the list
            // holds 3 items; page 0 is treated as page 1 by Api.page.
            d.put("list", beans(s, Api.page(top, q.i("page", 1), q.i("size", 10)), q.p("userId")));
            return Api.ok(d);
        });
        r.put("ARTICLE_COMMENT_CONTENT", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId"));
            JsonObject a = s.find("articles", "articleId", q.p("articleId"));
            // The user is checked before the text, so a missing user with blank text gives 1003,
            // not 1004. Text of only spaces trims to empty and gives 1004.
            String text = q.p("commentContent", "").trim();
            if (u == null) return Api.fail(1003, "请先登录");
            if (a == null) return Api.fail(1002, "文章不存在");
            if (text.isEmpty()) return Api.fail(1004, "评论内容不能为空");
            JsonObject c = comment(s, 0, Store.str(a, "articleId"), Store.str(u, "userId"), text);
            // Only top comments raise articleCommentNum; replies leave it unchanged. The article
            // row must already carry articleCommentNum for getAsInt to work.
            a.addProperty("articleCommentNum", a.get("articleCommentNum").getAsInt() + 1);
            // The new comment is shown to its own author, so isPraise and commentCommentNum are
            // both 0.
            return Api.ok(bean(s, c, Store.str(u, "userId")));
        });
        // A like per user and comment; the comment's author gets a message (type 9).
        r.put("ARTICLE_COMMENT_PRAISE", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId"));
            JsonObject c = s.find("comments", "commentId", q.p("commentId"));
            if (u == null) return Api.fail(1003, "请先登录");
            if (c == null) return Api.fail(1002, "评论不存在");
            // A second like by the same user on the same comment gives 1005 and changes nothing.
            // The check is made through praised() on the praise rows.
            if (praised(s, Store.str(u, "userId"), Store.str(c, "commentId"))) return Api.fail(1005, "已经点过赞了");
            JsonObject p = new JsonObject();
            p.addProperty("praiseId", s.nextId("praises"));
            p.addProperty("userId", u.get("userId").getAsInt());
            p.addProperty("targetType", "comment");
            p.addProperty("targetId", c.get("commentId").getAsInt());
            s.table("praises").add(p);
            c.addProperty("commentPraiseNum", c.get("commentPraiseNum").getAsInt() + 1);
            // The message text is the liked comment's own content. message() writes nothing when
            // users like their own comment.
            message(s, "9", c, u, Store.str(c, "commentContent"));
            return Api.ok();
        });
        // A reply to a comment (the article id comes as "programId"); the comment's author gets a message (type 8).
        r.put("ARTICLE_COMMENT_REPLY", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId"));
            JsonObject c = s.find("comments", "commentId", q.p("commentId"));
            String text = q.p("commentContent", "").trim();
            if (u == null) return Api.fail(1003, "请先登录");
            if (c == null) return Api.fail(1002, "评论不存在");
            if (text.isEmpty()) return Api.fail(1004, "回复内容不能为空");
            // The reply's article is taken from the parent comment's targetId, and its parentId is
            // that comment's id. A reply to a reply is therefore listed under that reply, not
            // under the top comment.
            JsonObject reply = comment(s, c.get("commentId").getAsInt(), Store.str(c, "targetId"), Store.str(u, "userId"), text);
            message(s, "8", c, u, text);
            return Api.ok(bean(s, reply, Store.str(u, "userId")));
        });
        // Replies to a comment, newest first.
        r.put("ARTICLE_COMMENT_REPLY_LIST", q -> {
            // Only direct replies match the given comment id. Replies deeper down need their own
            // call with their parent's id.
            List<JsonObject> replies = s.filter("comments", "parentId", q.p("commentId"));
            replies.sort(NEWEST);
            return Api.ok(beans(s, Api.page(replies, q.i("page", 1), q.i("size", 10)), q.p("userId")));
        });
        // payType 1 WeChat Pay (its request fields), 2 Alipay (the order string); the order stays unpaid.
        r.put("ARTICLE_PAY", q -> {
            JsonObject u = s.find("users", "userId", q.p("userId"));
            JsonObject a = s.find("articles", "articleId", q.p("articleId"));
            int type = q.i("payType", 0), count = q.i("payCount", 0);
            if (u == null) return Api.fail(1003, "请先登录");
            if (a == null) return Api.fail(1002, "文章不存在");
            // Because && binds tighter than ||, this fails when the type is neither 1 nor 2, or
            // when the count is not positive. Type 3 with count 5 fails, and type 1 with count 0
            // fails too.
            if (type != 1 && type != 2 || count <= 0) return Api.fail(1004, "参数错误");
            JsonObject o = new JsonObject();
            int id = s.nextId("orders");
            // The order number joins the time and the id with no separator: with s.now() 1234 and
            // id 7, it is "T12347".
            String no = "T" + s.now() + id;
            o.addProperty("orderId", id);
            o.addProperty("orderNo", no);
            o.addProperty("userId", u.get("userId").getAsInt());
            o.addProperty("articleId", a.get("articleId").getAsInt());
            o.addProperty("flagShipId", a.get("flagShipId").getAsInt());
            o.addProperty("payType", type);
            o.addProperty("payCount", count);
            // No handler here changes state, so the order stays "unpaid".
            o.addProperty("state", "unpaid");
            o.addProperty("createDate", s.now());
            s.table("orders").add(o);
            Map<String, Object> d = new LinkedHashMap<>();
            if (type == 1) {
                d.put("appid", "YOUR_WX_APP_ID_1");
                d.put("partnerid", "1900000109");
                d.put("prepayid", "wx" + no);
                d.put("package", "Sign=WXPay");
                // The nonce and the sign are hex hashes of the order number, the sign also
                // covering the count. A negative hash prints as eight hex digits, e.g. -1 gives
                // ffffffff.
                d.put("noncestr", Integer.toHexString(no.hashCode()));
                d.put("timestamp", String.valueOf(s.now() / 1000));
                d.put("sign", Integer.toHexString((no + count).hashCode()).toUpperCase());
            } else {
                // The amount is the whole count with ".00" added, so a count of 5 becomes "5.00".
                d.put("params", "app_id=2016000000000000&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                        + count + ".00\",\"subject\":\"打赏\"}&method=alipay.trade.app.pay&charset=utf-8&version=1.0");
            }
            return Api.ok(d);
        });
    }

    /**
     * Sorts by commentTime, largest first. List.sort is stable, so comments with equal times keep
     * their stored order. Every row must carry commentTime.
     */
    private static final Comparator<JsonObject> NEWEST = (x, y) -> Long.compare(y.get("commentTime").getAsLong(), x.get("commentTime").getAsLong());

    private static List<JsonObject> topComments(Store s, String articleId) {
        // Ids are compared as strings, so 12 and "12" match. A null articleId becomes the text
        // "null" instead of throwing.
        List<JsonObject> top = s.filter("comments", c -> "article".equals(Store.str(c, "targetType"))
                && String.valueOf(articleId).equals(Store.str(c, "targetId")) && "0".equals(Store.str(c, "parentId")));
        top.sort(NEWEST);
        return top;
    }

    private static boolean followed(Store s, String userId, String flagShipId) {
        // Scans only this user's follow rows and stops at the first one for the flagship.
        for (JsonObject f : s.filter("follows", "userId", userId)) if (String.valueOf(flagShipId).equals(Store.str(f, "flagShipId"))) return true;
        return false;
    }

    private static boolean praised(Store s, String userId, String commentId) {
        // Rows are narrowed by targetId first, then kept only for comment likes by this user; a
        // null userId becomes "null" rather than throwing.
        for (JsonObject p : s.filter("praises", "targetId", commentId)) {
            if ("comment".equals(Store.str(p, "targetType")) && String.valueOf(userId).equals(Store.str(p, "userId"))) return true;
        }
        return false;
    }

    /**
     * The ids are parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException
     * before any row is made. parentId 0 is what topComments treats as a top comment.
     */
    private static JsonObject comment(Store s, int parentId, String articleId, String userId, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("commentId", s.nextId("comments"));
        c.addProperty("targetType", "article");
        c.addProperty("targetId", Integer.parseInt(articleId));
        c.addProperty("parentId", parentId);
        c.addProperty("userId", Integer.parseInt(userId));
        c.addProperty("commentContent", text);
        c.addProperty("commentTime", s.now());
        c.addProperty("commentPraiseNum", 0);
        c.addProperty("image", "");
        c.addProperty("isSelected", 0);
        c.addProperty("isHost", 0);
        // The row is stored before it is returned, so the following bean() call already counts and
        // finds it.
        s.table("comments").add(c);
        return c;
    }

    /** A message to the author of comment c from user u (type 8 reply, 9 like), unless u wrote it. */
    private static void message(Store s, String type, JsonObject c, JsonObject u, String text) {
        // The authors are compared as strings, so users acting on their own comments get no
        // message.
        if (Store.str(c, "userId").equals(Store.str(u, "userId"))) return;
        JsonObject a = s.find("articles", "articleId", Store.str(c, "targetId"));
        JsonObject m = new JsonObject();
        m.addProperty("messageId", s.nextId("messages"));
        m.addProperty("userId", c.get("userId").getAsInt());
        m.addProperty("type", type);
        m.addProperty("time", s.now());
        m.addProperty("isRead", 0);
        m.addProperty("userName", Store.str(u, "userName"));
        m.addProperty("userImage", Store.str(u, "userImage"));
        m.addProperty("commentContent", text);
        m.addProperty("myCommentId", c.get("commentId").getAsInt());
        // The article fields are added only when the comment's article still exists.
        if (a != null) {
            m.addProperty("articleId", a.get("articleId").getAsInt());
            m.addProperty("articleTitle", Store.str(a, "articleTitle"));
            m.addProperty("articleImage", Store.str(a, "articleImage"));
        }
        s.table("messages").add(m);
    }

    private static JsonArray beans(Store s, List<JsonObject> comments, String userId) {
        JsonArray out = new JsonArray();
        // Keeps the order of the given list, which the callers have already sorted newest first.
        for (JsonObject c : comments) out.add(bean(s, c, userId));
        return out;
    }

    /** A comment with the fields of FlagshipMessageBean, as seen by the user userId. */
    private static JsonObject bean(Store s, JsonObject c, String userId) {
        JsonObject u = s.find("users", "userId", Store.str(c, "userId"));
        JsonObject b = new JsonObject();
        b.add("commentId", c.get("commentId"));
        b.addProperty("userId", Store.str(c, "userId"));
        b.addProperty("userName", u == null ? "" : Store.str(u, "userName"));
        b.addProperty("userImage", u == null ? "" : Store.str(u, "userImage"));
        b.add("commentContent", c.get("commentContent"));
        b.add("commentTime", c.get("commentTime"));
        b.add("commentPraiseNum", c.get("commentPraiseNum"));
        // The reply count is worked out on each call from the direct replies, rather than read
        // from a stored counter.
        b.addProperty("commentCommentNum", s.filter("comments", "parentId", Store.str(c, "commentId")).size());
        // isPraise is 1 only when the viewing user has liked this comment.
        b.addProperty("isPraise", praised(s, userId, Store.str(c, "commentId")) ? 1 : 0);
        return b;
    }
}
