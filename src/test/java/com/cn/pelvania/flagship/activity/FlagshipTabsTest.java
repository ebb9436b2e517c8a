/*
 * Checks the other tabs of the flagship page: program, service, message board, article, Q&A and
 * live. Each test selects a tab with tab(), finds rows by their text with row or waitRow, and
 * reads the Intent or toast that a tap produces. The h3000dp qualifier gives a tall screen so the
 * rows being checked are laid out. Most tests run as a guest. The message board and Q&A tests log
 * in first because praise state, posting and the "mine" filter depend on the user.
 */
package com.cn.pelvania.flagship.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.AppHost;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.quavovik.www.CCTV1SetProject.R;

import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.later;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.open;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.send;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.tab;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.waitRow;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35, J37-J41: the flagship page's tabs against the stand-in. */
@Config(qualifiers = "h3000dp")
public class FlagshipTabsTest extends AppHost {

    @Test
    public void j35ProgramTabPagesAndOpens() throws Exception {
        FlagshipDetailsActivity a = open("1");
        View root = a.getWindow().getDecorView();
        // The default page shows the program card with its " - 教程 精选 -" label before any tab is
        // picked.
        waitFor(() -> row(root, "冠军菜品揭晓") != null && texts(row(root, "冠军菜品揭晓")).contains(" - 教程 精选 -"));
        row(root, "美食大赛 第13期").performClick();
        // Program 13 has not started, so the tap only shows a toast and starts nothing.
        assertEquals("节目还未开始", lastToast());
        Fragment f = tab(a, "节目", "冠军菜品揭晓");
        ((SwipeToLoadLayout) f.getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitRow(root, "美食大赛 第11期").performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), started.getComponent().getClassName());
        // programId travels as a String extra, so reading it with getIntExtra would give the
        // default.
        assertEquals("3", started.getStringExtra("programId"));
    }

    @Test
    public void j37ServiceTabOpensWebView() throws Exception {
        FlagshipDetailsActivity a = open("1");
        // The empty text makes tab() return at once; the wait below is on the service list itself.
        Fragment f = tab(a, "服务", "");
        final android.support.v7.widget.RecyclerView rv = f.getView().findViewById(R.id.rv_RecyclerView);
        waitFor(() -> rv.getChildCount() == 2);
        // Child 1 is the second service, which opens WebViewActivity titled "食材商城".
        rv.getChildAt(1).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("食材商城", started.getStringExtra("title"));
    }

    @Test
    public void j38MessageBoardPostPraiseAndThreads() throws Exception {
        login("3");
        FlagshipDetailsActivity a = open("1");
        View root = a.getWindow().getDecorView();
        tab(a, "留言", "太好看了！");
        // comment 33 is praised by user 3 already: the icon tells it (isPraise)
        View praised = row(root, "太好看了！");
        // Robolectric records the resource id a drawable was created from, so the already-praised
        // icon is checked by id.
        assertEquals(R.drawable.program_detail_comment_already_praise,
                shadowOf(((android.widget.ImageView) praised.findViewById(R.id.iv_praise_count)).getDrawable()).getCreatedFromResId());
        praised.findViewById(R.id.ll_praise_count).performClick();
        // A second praise on an already-praised comment is refused by the server with this toast.
        waitFor(() -> "已经点过赞了".equals(lastToast()));
        View other = row(root, "主持人好有趣");
        other.findViewById(R.id.ll_praise_count).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        // The praised count shown afterwards is 20.
        assertTrue(texts(row(root, "主持人好有趣")).contains("20"));
        // rl_message opens the input dialog that send fills.
        root.findViewById(R.id.rl_message).performClick();
        send(a, "新的留言");
        waitFor(() -> "留言成功".equals(lastToast()));
        waitRow(root, "新的留言");
        row(root, "太好看了！").performClick();
        Intent thread = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailsListActivity.class.getName(), thread.getComponent().getClassName());
        // The thread page gets commentId as the String "33".
        assertEquals("33", thread.getStringExtra("commentId"));
        row(root, "太好看了！").findViewById(R.id.tv_comment_count).performClick();
        Intent replies = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), replies.getComponent().getClassName());
        // The reply list gets the same id as the int 33, so each screen must be read with the
        // matching getter.
        assertEquals(33, replies.getIntExtra("commentId", 0));
    }

    @Test
    public void j39ArticleTabOpensArticle() throws Exception {
        FlagshipDetailsActivity a = open("1");
        tab(a, "文章", "家常红烧肉的五个小窍门");
        row(a.getWindow().getDecorView(), "家常红烧肉的五个小窍门").performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("articleId"));
    }

    @Test
    public void j40AnswersAllMineAndAsk() throws Exception {
        login("1");
        FlagshipDetailsActivity a = open("1");
        View root = a.getWindow().getDecorView();
        Fragment f = tab(a, "问答", "红烧肉要炖多久？");
        // "已有" is part of the question count shown above the list.
        assertTrue(texts(root).toString().contains("已有"));
        f.getView().findViewById(R.id.tv_self).performClick();
        // tv_self switches to user 1's own questions. "红烧肉要炖多久？" drops out and "新手买什么锅好？" stays.
        waitFor(() -> row(root, "红烧肉要炖多久？") == null);
        assertTrue(row(root, "新手买什么锅好？") != null);
        f.getView().findViewById(R.id.rl_message).performClick();
        send(a, "火候怎么掌握？");
        waitFor(() -> "评论成功".equals(lastToast()));
    }

    @Test
    public void j41LiveTabStatesOpenAndBook() throws Exception {
        FlagshipDetailsActivity a = open("1");
        View root = a.getWindow().getDecorView();
        tab(a, "直播", "美食大赛直播 第12期");
        row(root, "美食大赛 第13期").performClick();
        // Program 13 has not gone live, so the tap only shows a toast.
        assertEquals("节目还未开播，请耐心等待", lastToast());
        // rl_order on the same row books the program, and the server confirms with "预约成功".
        row(root, "美食大赛 第13期").findViewById(R.id.rl_order).performClick();
        waitFor(() -> "预约成功".equals(lastToast()));
        row(root, "美食大赛直播 第12期").performClick();
        waitFor(() -> {
            // peekNextStartedActivity leaves the Intent in the queue. LiveActivity is only started
            // after an asynchronous answer, so it is polled for.
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && LiveActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }
}
