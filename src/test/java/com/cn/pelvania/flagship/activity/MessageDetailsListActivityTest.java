/*
 * Follows a comment from the flagship message board into its thread page, praises the head
 * comment, replies, and then opens the reply list from the board's reply count. A second test
 * builds the thread page directly with commentId and programId for a program comment. It checks
 * that praise succeeds once and that, after later() passes the tap guard, a second praise is
 * refused.
 */
package com.cn.pelvania.flagship.activity;

import android.content.Intent;
import android.view.View;

import com.cn.pelvania.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cn.quavovik.www.CCTV1SetProject.R;

import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.later;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.open;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.row;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.send;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.tab;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.waitRow;
import static org.junit.Assert.assertTrue;

/** J38 / J44: a comment thread (MessageDetailsListActivity) and a reply list (CommentListActivity). */
@Config(qualifiers = "h3000dp")
public class MessageDetailsListActivityTest extends AppHost {

    @Test
    public void flagshipThreadPraiseAndReply() throws Exception {
        login("2");
        FlagshipDetailsActivity a = open("1");
        View board = a.getWindow().getDecorView();
        tab(a, "留言", "太好看了！");
        row(board, "太好看了！").performClick();
        MessageDetailsListActivity thread = next(a, MessageDetailsListActivity.class);
        View root = thread.getWindow().getDecorView();
        waitRow(root, "回复：这个做法真不错");
        // The author and count 20 must be loaded before praising, so the 21 checked next comes
        // from the server's count.
        waitFor(() -> texts(root).contains("科技迷老张") && texts(root).contains("20"));
        root.findViewById(R.id.fl_comment_head).findViewById(R.id.ll_praise_count).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        assertTrue(texts(root.findViewById(R.id.fl_comment_head)).contains("21"));
        root.findViewById(R.id.rl_message).performClick();
        // send searches the thread activity's fragments, because that activity shows the reply
        // dialog.
        send(thread, "我也这么觉得");
        waitFor(() -> "回复评论成功".equals(lastToast()));
        waitRow(root, "我也这么觉得");
        // the reply count on the board opens the reply list
        row(board, "太好看了！").findViewById(R.id.tv_comment_count).performClick();
        CommentListActivity replies = next(a, CommentListActivity.class);
        waitRow(replies.getWindow().getDecorView(), "回复：支持一下");
    }

    @Test
    public void programCommentPraisedThroughCommentPraise() throws Exception {
        login("1");
        startApp();
        // startApp runs first so the URL table is stored. Both ids are passed as Strings.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageDetailsListActivity.class)
                .putExtra("commentId", "1").putExtra("programId", "1");
        MessageDetailsListActivity thread = Robolectric.buildActivity(MessageDetailsListActivity.class, intent).setup().get();
        View head = thread.findViewById(R.id.fl_comment_head);
        waitFor(() -> texts(head).contains("太好看了！"));
        head.findViewById(R.id.ll_praise_count).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        // Without later() the second tap would fall inside the guard and never reach the server's
        // refusal.
        later();
        head.findViewById(R.id.ll_praise_count).performClick();
        waitFor(() -> "已经点过赞了".equals(lastToast()));
    }
}
