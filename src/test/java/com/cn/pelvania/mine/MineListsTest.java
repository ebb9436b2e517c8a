/*
 * Drives the Mine tab's three list screens end to end: followed flagships, locally stored
 * collections and messages, plus the empty state of each. Each test opens the Mine tab through
 * MineHost, taps one of its rows to reach a screen, waits for the list's adapter to reach a count,
 * then checks row texts, the Intents the screen started, and what the server or CollectManager
 * holds afterwards. Rows are read through row(), which lays the list out at a fixed 1080 by 5000
 * size so the asked position has a bound holder. Taps go through tap(), which first moves the
 * clock on one second.
 */
package com.cn.pelvania.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.activity.MessageDetailsListActivity;
import com.cn.pelvania.mine.activity.MineAttentionActivity;
import com.cn.pelvania.mine.activity.MineCollectActivity;
import com.cn.pelvania.mine.activity.MineMsgActivity;
import com.cn.pelvania.mine.manager.CollectManager;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;

import org.junit.Test;

import cn.quavovik.www.CCTV1SetProject.R;

import static com.cn.pelvania.mine.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J26 followed flagships, J27 local collections (with the first-tap mend), J28 messages.
 */
public class MineListsTest extends MineHost {

    /**
     * User 1 follows three flagships. Unfollowing the first shows its add button and drops the
     * server's count from 3 to 2. Following again brings it back to 3. Tapping the second row
     * opens its details.
     */
    @Test
    public void followedFlagshipsToggleAndOpen() throws Exception {
        login("1");
        MainActivity main = mineTab();
        tap(main, R.id.fragment_mine_attention);
        MineAttentionActivity screen = next(main, MineAttentionActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.mine_list);
        // Polled rather than asserted at once, so the check passes whenever the three rows arrive
        // after the screen is built.
        waitFor(() -> count(list) == 3);
        assertTrue(texts(row(list, 0)).contains("美味厨房"));
        // item_attention_ensure is the button on a followed row; after the tap the same row must
        // show item_attention_add instead.
        tap(row(list, 0).findViewById(R.id.item_attention_ensure));
        waitToast("取消关注成功");
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_attention_add).getVisibility());
        // Checks the server side and not just the view: data.flagShipNum of GET_FLAGSHIP_NUM reads
        // 3 before the unfollow and 2 after it.
        assertEquals(2, api("GET_FLAGSHIP_NUM", "userId=1").getAsJsonObject().get("flagShipNum").getAsInt());
        tap(row(list, 0).findViewById(R.id.item_attention_add));
        waitToast("关注成功");
        assertEquals(3, api("GET_FLAGSHIP_NUM", "userId=1").getAsJsonObject().get("flagShipNum").getAsInt());
        // A tap on the row itself, not its buttons, opens the flagship; row 1 carries flagshipId
        // "2".
        tap(row(list, 1));
        assertEquals("2", started(screen, FlagshipDetailsActivity.class).getStringExtra("flagshipId"));
    }

    /**
     * Seeds two collections straight into CollectManager with no login, so the tab's count and the
     * list come only from local storage. The first tap on a row opens it, and a confirmed delete
     * removes the item from both the list and the manager.
     */
    @Test
    public void collectionsOpenOnFirstTapAndDelete() throws Exception {
        // In this test the item built with 2 later opens the program page and the one built with 1
        // the article page.
        CollectManager.getInstance().doCollect(new CollectBean("1", 2, "美食大赛直播 第12期", "", "", "", "美味厨房"));
        CollectManager.getInstance().doCollect(new CollectBean("3", 1, "夏天吃什么最开胃", "", "", "", "美味厨房"));
        MainActivity main = mineTab();
        // The Mine tab's collection count reads both local items.
        assertEquals("2", text(main, R.id.mine_one_collect_num));
        tap(main, R.id.fragment_mine_collect);
        MineCollectActivity screen = next(main, MineCollectActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mine_list);
        // Here the item added second sits at row 0 and the first one at row 1.
        assertTrue(texts(row(list, 0)).contains("夏天吃什么最开胃"));
        // iv_play is hidden on the article row.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_play).getVisibility());
        // the first tap on a row opens it (no menu is open)
        tap(row(list, 0).findViewById(R.id.item_mine_collect_layout));
        assertEquals("3", started(screen, ArticleDetailActivity.class).getStringExtra("articleId"));
        tap(row(list, 1).findViewById(R.id.item_mine_collect_layout));
        assertEquals("1", started(screen, ProgramDetailActivity.class).getStringExtra("programId"));
        // tv_delete on row 1 removes the program item once the dialog's sure button is tapped.
        // Afterwards the adapter and CollectManager both hold only article "3".
        tap(row(list, 1).findViewById(R.id.tv_delete));
        dialogTap(R.id.simple_dialog_tvBtnSure);
        assertEquals(1, count(list));
        assertEquals(1, CollectManager.getInstance().getAllCollect().size());
        assertTrue(CollectManager.getInstance().isCollect("3"));
    }

    /**
     * Loads a first page of ten messages, then load-more takes the list to 13. Opening a row marks
     * it read on the server. Each kind of message starts its own screen: a comment thread with
     * program and comment ids, a flagship thread with isMessage set, or a prize claim with a
     * postId.
     */
    @Test
    public void messagesPageOpenAndMarkRead() throws Exception {
        login("1");
        MainActivity main = mineTab();
        tap(main, R.id.fragment_mine_msg);
        MineMsgActivity screen = next(main, MineMsgActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.swipe_target);
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout);
        waitFor(() -> count(list) == 10);
        assertTrue(texts(row(list, 0)).contains("回复了你的评论"));
        assertTrue(texts(row(list, 1)).contains("赞了你的评论!"));
        assertTrue(texts(row(list, 4)).contains("你的提交被评为征集精选"));
        // Starts loading more directly on the SwipeToLoadLayout instead of by a gesture. Three
        // more rows arrive, so the count goes from 10 to 13.
        swipe.setLoadingMore(true);
        waitFor(() -> count(list) == 13);

        tap(row(list, 0));
        Intent thread = started(screen, MessageDetailsListActivity.class);
        assertEquals("1", thread.getStringExtra("programId"));
        assertEquals("1", thread.getStringExtra("commentId"));
        // MineTabTest sees 5 unread for user 1. Opening row 0 must leave 4 on the server, and the
        // count is polled because the read mark is sent after the tap.
        waitFor(() -> api("GET_UNREAD_MSG_NUM", "userId=1").getAsJsonObject().get("messageNum").getAsInt() == 4);
        // Row 2 is a flagship message. Its Intent carries isMessage true and flagshipId "1".
        tap(row(list, 2));
        thread = started(screen, MessageDetailsListActivity.class);
        assertTrue(thread.getBooleanExtra("isMessage", false));
        assertEquals("1", thread.getStringExtra("flagshipId"));
        // Row 5's Intent carries postId 8 as an int; the 0 passed is only the default returned
        // when the extra is absent.
        tap(row(list, 5));
        assertEquals(8, started(screen, ReceivePrizesActivity.class).getIntExtra("postId", 0));
        // the guessing prize's row (6) bound again to the draw prize (5), as when it is recycled
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(6);
        assertTrue(texts(recycled.itemView).contains("竞猜"));
        // Binding holder 6 to position 5 must replace the guessing text with the draw text, so a
        // reused holder keeps no label from its earlier row.
        list.getAdapter().onBindViewHolder(recycled, 5);
        assertTrue(texts(recycled.itemView).contains("抽奖"));
    }

    /**
     * User 401 has no data on the server. The two server lists are polled until no_data_layout
     * shows. The collect screen is checked with a plain assert, right after it opens.
     */
    @Test
    public void emptyListsShowTheNoDataView() throws Exception {
        login("401");   // a new user: follows nothing, no messages, nothing collected
        MainActivity main = mineTab();
        tap(main, R.id.fragment_mine_attention);
        final MineAttentionActivity attention = next(main, MineAttentionActivity.class);
        waitFor(() -> attention.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        // All three screens are opened from main; each next() call is given main, the activity
        // that started the screen.
        tap(main, R.id.fragment_mine_msg);
        final MineMsgActivity msg = next(main, MineMsgActivity.class);
        waitFor(() -> msg.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        tap(main, R.id.fragment_mine_collect);
        assertEquals(View.VISIBLE, next(main, MineCollectActivity.class).findViewById(R.id.no_data_layout).getVisibility());
    }
}
