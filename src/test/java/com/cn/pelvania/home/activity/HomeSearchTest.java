/*
 * Robolectric tests for home search. openSearch opens the search screen from the Home tab, and
 * search types a word, presses the keyboard's search key and waits for the loading dialog to
 * close. The results sit in the activity's mData, as section headers followed by items, and row
 * lays out the RecyclerView so that a position maps to a view the test can click.
 * HomeSearchMoreActivity is passed to the same helpers as HomeSearchActivity, so it must be a
 * subclass of it. It serves both the "查看全部" path and the per-kind buttons, with paging through
 * load-more.
 */
package com.cn.pelvania.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.home.entity.HomeSearchAritcleItemBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipItemBean;
import com.cn.pelvania.home.entity.HomeSearchLiveItemBean;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.home.entity.HomeSearchProgramItemBean;
import com.cn.pelvania.home.entity.HomeSearchTitleBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.base.App;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;

/** J11 search all kinds, J12 one kind with paging, opening and following from the results. */
public class HomeSearchTest extends AppHost {

    /** Launcher → Home tab's search icon → HomeSearchActivity. */
    private static HomeSearchActivity openSearch() throws Exception {
        MainActivity main = startApp();
        main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.iv_search).performClick();
        HomeSearchActivity search = next(main, HomeSearchActivity.class);
        // Waits until the app holds a current time before any search runs, since the later checks
        // on whether a result is on now happen after this point.
        waitFor(() -> App.getInstance().getCurrentTime() != 0);
        return search;
    }

    /** Types the word and presses the keyboard's search key; waits for the reply (loading dialog gone). */
    private static void search(HomeSearchActivity a, String word) throws Exception {
        // The helper takes any HomeSearchActivity, so it also drives the HomeSearchMoreActivity
        // screen.
        EditText et = a.findViewById(R.id.et_search);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only works after a request has shown the loading dialog; with no dialog, getLatestDialog
        // is null, as the blank-word test checks.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static View row(HomeSearchActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        // A fixed 1080 by 20000 layout makes the list lay out far more rows than a screen would,
        // so later positions such as live + 2 have holders without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // then this line throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j11SearchAllKindsInSectionsThenCancelClears() throws Exception {
        HomeSearchActivity a = openSearch();
        search(a, "美食");
        // Gathers every text on the screen, both headers and items, through the row's root view.
        List<String> shown = texts(row(a, 0).getRootView());
        // sections in the presenter's order, three of each kind at most; no flagship matches 美食
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("节目", "美食大赛直播 第12期",
                "用户", "美食达人小王", "文章", "美食大赛选手专访", "直播", "查看全部")));
        List<Object> headers = new java.util.ArrayList<>();
        // Only the headers are kept from mData, in the order they appear, to check the order of
        // the sections.
        for (Object o : a.mData) if (o instanceof HomeSearchTitleBean) headers.add(((HomeSearchTitleBean) o).get_title_type());
        assertEquals(java.util.Arrays.asList(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_PROGRAM, HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_USER,
                HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_ARTICLES, HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_LIVE), headers);
        // The category bar stays hidden while results are shown; cancel brings it back.
        assertEquals(View.GONE, a.findViewById(R.id.ll_category).getVisibility());

        a.findViewById(R.id.tv_cancel).performClick();
        // Cancel clears the results as well as the word.
        assertTrue(a.mData.isEmpty());
        assertEquals("", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_category).getVisibility());
    }

    @Test
    public void emptyWordIsNotSentAndWordMatchingNothingShowsHint() throws Exception {
        HomeSearchActivity a = openSearch();
        ((EditText) a.findViewById(R.id.et_search)).setText("  ");
        ((EditText) a.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", lastToast());
        // A blank word never gets as far as a request, so no loading dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());   // no request: the loading dialog never showed

        search(a, "没有这个词");
        // A word that matches nothing shows a hint that includes the word in quotes.
        assertEquals("没有找到与“没有这个词”相关的内容", ((TextView) a.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(a.mData.isEmpty());
    }

    @Test
    public void j12SeeAllPagesThroughOneKindAndOpensAResult() throws Exception {
        HomeSearchActivity a = openSearch();
        search(a, "精彩");
        // header 节目 first: its 查看全部 opens the paged search of that kind with the word
        row(a, 0).findViewById(R.id.tv_more).performClick();
        // Peek reads the intent without removing it, so it is still there for next.
        Intent sent = shadowOf(a).peekNextStartedActivity();
        assertEquals("节目", sent.getStringExtra(HomeSearchCategoryActivity.SEARCH_TYPE));
        HomeSearchMoreActivity more = next(a, HomeSearchMoreActivity.class);
        // The first page holds 10 results, and the second load brings the total to 14.
        waitFor(() -> more.mData.size() == 10);
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) more.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> more.mData.size() == 14);
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) more.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        Thread.sleep(300);
        // The third load brings nothing: the count stays at 14 and the no-result hint stays
        // hidden.
        waitFor(() -> more.mData.size() == 14 && more.findViewById(R.id.tv_hint).getVisibility() == View.GONE);
        assertTrue(more.mData.get(13) instanceof HomeSearchProgramItemBean);

        // program 1 is on now: it opens the program page as live
        row(more, 0).performClick();
        // The first program is on now, so it opens as live with programId "1".
        Intent program = shadowOf(more).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("1", program.getStringExtra("programId"));
        assertTrue(program.getBooleanExtra("isLive", false));
        // program 2 starts later: refused
        row(more, 1).performClick();
        assertEquals("节目还未开始", lastToast());
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void resultsOpenByKindAndLiveState() throws Exception {
        HomeSearchActivity a = openSearch();
        search(a, "美食");
        // Records the first position of a live result and of an article result; -1 means none was
        // found yet.
        int live = -1, article = -1;
        for (int i = 0; i < a.mData.size(); i++) {
            if (a.mData.get(i) instanceof HomeSearchLiveItemBean && live < 0) live = i;
            if (a.mData.get(i) instanceof HomeSearchAritcleItemBean && article < 0) article = i;
        }
        // lives in store order: program 1 on now, 2 to come, 3 ended (played back)
        row(a, live).performClick();
        Intent on = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), on.getComponent().getClassName());
        assertTrue(on.getBooleanExtra(LiveActivity.ISLIVE, false));
        assertEquals(server.base() + "live/p1.m3u8", on.getStringExtra(LiveActivity.PLAYID));
        row(a, live + 1).performClick();
        // A live that has not started is refused with a toast, and its text differs from the
        // program refusal's.
        assertEquals("节目未开始", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        row(a, live + 2).performClick();
        Intent ended = shadowOf(a).getNextStartedActivity();
        // An ended live opens as a recording, not live, using its video address.
        assertFalse(ended.getBooleanExtra(LiveActivity.ISLIVE, true));
        assertEquals(server.base() + "video/p3.mp4", ended.getStringExtra(LiveActivity.PLAYID));

        row(a, article).performClick();
        Intent art = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), art.getComponent().getClassName());
        assertEquals("3", art.getStringExtra("articleId"));

        search(a, "旅行");
        // Position 1 of the "旅行" results is the flagship with id "3".
        row(a, 1).performClick();
        Intent flagship = shadowOf(a).getNextStartedActivity();
        assertEquals(FlagshipDetailsActivity.class.getName(), flagship.getComponent().getClassName());
        assertEquals("3", flagship.getStringExtra("flagshipId"));
    }

    @Test
    public void j12FollowAndUnfollowAFlagshipFromTheKindButton() throws Exception {
        HomeSearchActivity a = openSearch();
        // The flagship kind button opens the search screen for that kind directly, and that screen
        // then searches on its own.
        a.findViewById(R.id.tv_flagship).performClick();
        HomeSearchMoreActivity more = next(a, HomeSearchMoreActivity.class);
        search(more, "旅行");
        HomeSearchFlagshipItemBean travel = (HomeSearchFlagshipItemBean) more.mData.get(0);
        assertEquals("旅行日记", travel.getFlagShipName());
        // For a guest, the search reports this flagship as not followed.
        assertEquals(0, travel.getIsAttention());

        row(more, 0).findViewById(R.id.iv_follow).performClick();   // guest: sign in first
        // A guest who taps follow is sent to log in, and nothing is followed.
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        login("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the icon takes no double click
        row(more, 0).findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        search(more, "旅行");   // the server keeps it: the same search now shows it followed
        assertEquals(1, ((HomeSearchFlagshipItemBean) more.mData.get(0)).getIsAttention());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(more, 0).findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "取消关注".equals(lastToast()));
        // Unfollowing updates the item in mData at once, with no new search.
        assertEquals(0, ((HomeSearchFlagshipItemBean) more.mData.get(0)).getIsAttention());
    }
}
