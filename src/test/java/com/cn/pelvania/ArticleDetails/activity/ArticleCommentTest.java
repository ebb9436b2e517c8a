/*
 * Robolectric tests that drive the two comment screens against the backend data seeded by AppHost:
 * log a user in, open the screen, then check row texts and toasts after each tap or pull. Every
 * step waits on the list being idle or on a toast, because replies are delivered on the main
 * looper only while the tests run it.
 */
package com.cn.pelvania.ArticleDetails.activity;

import android.content.Intent;

import com.cn.pelvania.flagship.activity.MessageDetailsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J47: all comments of an article (ArticleAllCommentListActivity) and a comment with its replies
 * (ArticleCommentedReplyDetailsActivity): paging, liking, replying.
 */
public class ArticleCommentTest extends ArticleHost {

    @Test
    public void j47_allCommentsPageLikeAndOpenAThread() throws Exception {
        login("1");
        ArticleDetailActivity article = openArticle("1");
        // The comment-count row opens the full list through its all-comments view, not through the
        // row itself.
        tap(row(article, "13条评论").findViewById(R.id.tv_program_detail_commented_all_item));
        ArticleAllCommentListActivity a = next(article, ArticleAllCommentListActivity.class);
        // Waiting for both idle and a known comment excludes the moment before the first page
        // request has started.
        waitFor(() -> idle(a) && texts(root(a)).contains("太好看了！"));
        row(a, "收藏了");
        // The first page must not yet hold this older comment; the load-more pull below brings it
        // in.
        assertFalse(texts(root(a)).contains("第一次来，很喜欢"));
        pull(a, true);
        row(a, "第一次来，很喜欢");
        pull(a, true);
        pull(a, false);

        // "看饿了" (user 3, 12 likes) gets user 1's like.
        tap(row(a, "看饿了").findViewById(R.id.iv_program_detail_commented_praise_number));
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertTrue(texts(row(a, "看饿了")).contains("13"));

        tap(row(a, "太好看了！"));
        Intent thread = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailsListActivity.class.getName(), thread.getComponent().getClassName());
        // Tapping a comment row opens the thread screen with comment and article ids as String
        // extras; the intent is only checked, not started.
        assertEquals("17", thread.getStringExtra("commentId"));
        assertEquals("1", thread.getStringExtra("articleId"));
    }

    @Test
    public void j47_commentWithRepliesLikeAndReply() throws Exception {
        login("2");
        // startApp runs first so the URL table is stored before the reply screen makes its
        // request.
        startApp();
        // As the rank tab opens a net-friend comment.
        Intent intent = new Intent().putExtra("commentId", "17");
        intent.setClassName("cn.quavovik.www.CCTV1SetProject", ArticleCommentedReplyDetailsActivity.class.getName());
        ArticleCommentedReplyDetailsActivity a = Robolectric.buildActivity(ArticleCommentedReplyDetailsActivity.class, intent).setup().get();
        waitFor(() -> idle(a) && texts(root(a)).contains("回复：支持一下"));
        assertTrue(texts(row(a, "太好看了！")).containsAll(java.util.Arrays.asList("美食达人小王", "3", "20")));
        row(a, "回复：这个做法真不错");
        row(a, "回复：下期什么时候播？");

        tap(row(a, "太好看了！").findViewById(R.id.iv_program_detail_commented_praise_number));
        waitFor(() -> "点赞成功".equals(lastToast()));
        // The like shows on the comment's own row as 20 → 21.
        assertTrue(texts(row(a, "太好看了！")).contains("21"));

        tap(a.findViewById(R.id.tv_article_write_reply));
        typeAndSend(a, "我也觉得好看");
        waitFor(() -> "评论成功".equals(lastToast()));
        // A refresh after the reply reloads the thread, so the new row and the top comment's
        // counts, 4 and 21, come from the server's data.
        pull(a, false);
        assertTrue(texts(row(a, "我也觉得好看")).contains("旅行者阿梅"));
        assertTrue(texts(row(a, "太好看了！")).containsAll(java.util.Arrays.asList("4", "21")));
    }
}
