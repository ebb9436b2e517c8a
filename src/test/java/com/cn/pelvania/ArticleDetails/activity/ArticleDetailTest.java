package com.cn.pelvania.ArticleDetails.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.login.activity.LoginActivity;

import org.junit.Test;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J46: the article page (ArticleDetailActivity) against the stand-in: text, comments and more comments,
 * posting a comment, liking a comment and the article, following the flagship; the login gates.
 */
public class ArticleDetailTest extends ArticleHost {

    @Test
    public void j46_articleFromHomeShowsItsTextAndPagesItsComments() throws Exception {
        ArticleDetailActivity a = openFromHome("家常红烧肉的五个小窍门");
        assertTrue(texts(root(a)).containsAll(java.util.Arrays.asList("家常红烧肉的五个小窍门", "387赞", "13评论",
                "美味厨房：舌尖上的好味道，欢迎关注。", "4700人已关注")));
        WebView body = (WebView) a.findViewById(R.id.mWebView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>家常红烧肉的五个小窍门。</p>"));
        // Newest comments first, ten a page; the bottom bar counts all 13.
        assertEquals("13", ((TextView) a.findViewById(R.id.tv_article_comment_num)).getText().toString());
        row(a, "13条评论");
        row(a, "收藏了");
        assertFalse(texts(root(a)).contains("期待更多内容"));
        pull(a, true);
        row(a, "第一次来，很喜欢");

        // Logged out, commenting and liking lead to the login screen.
        tap(a.findViewById(R.id.tv_article_write_comment));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.tv_article_praise));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j46_commentOnTheArticleAndLikeACommentAndTheArticle() throws Exception {
        login("1");
        ArticleDetailActivity a = openArticle("1");
        tap(a.findViewById(R.id.tv_article_write_comment));
        typeAndSend(a, "红烧肉要小火慢炖");
        waitFor(() -> "评论成功".equals(lastToast()));
        pull(a, false);
        assertTrue(texts(row(a, "红烧肉要小火慢炖")).contains("美食达人小王"));
        assertTrue(texts(row(a, "家常红烧肉的五个小窍门")).contains("14评论"));

        // A comment of user 3, not yet liked by user 1: 18 → 19, once.
        tap(row(a, "学到了，回家试试").findViewById(R.id.iv_program_detail_commented_praise_number));
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertTrue(texts(row(a, "学到了，回家试试")).contains("19"));
        pull(a, false);
        assertTrue(texts(row(a, "学到了，回家试试")).contains("19"));

        // The article: 387 → 388; the bottom bar says it is liked.
        tap(a.findViewById(R.id.tv_article_praise));
        waitFor(() -> texts(row(a, "家常红烧肉的五个小窍门")).contains("388赞"));
        assertEquals("已赞", ((TextView) a.findViewById(R.id.tv_article_praise)).getText().toString());

        // User 1 follows the flagship: unfollow, then follow again from the flagship card.
        View follow = row(a, "家常红烧肉的五个小窍门").findViewById(R.id.ll_article_detail_attention);
        assertEquals(R.drawable.flagship_details_cancel, shadowOf(follow.getBackground()).getCreatedFromResId());
        tap(follow);
        waitFor(() -> "取消旗舰号关注成功".equals(lastToast()));
        pull(a, false);
        View card = row(a, "美味厨房：舌尖上的好味道，欢迎关注。").findViewById(R.id.rl_rank_hot_flagship_attention);
        assertEquals(R.drawable.flagship_details_add, shadowOf(card.getBackground()).getCreatedFromResId());
        tap(card);
        waitFor(() -> "关注旗舰号成功".equals(lastToast()));
        assertEquals(R.drawable.flagship_details_cancel, shadowOf(card.getBackground()).getCreatedFromResId());

        tap(row(a, "美味厨房：舌尖上的好味道，欢迎关注。").findViewById(R.id.rl_flagship_background));
        Intent flagship = shadowOf(a).getNextStartedActivity();
        assertEquals(FlagshipDetailsActivity.class.getName(), flagship.getComponent().getClassName());
        assertEquals("1", flagship.getStringExtra("flagshipId"));
    }
}
