/*
 * Robolectric tests of MainActivity's rank tab that read its RecyclerView as one string per row.
 * openRank must run first in each test: it starts the app, opens the tab, waits for the fragment
 * tagged "rank" and its first rows, and stores the activity and list fields that every other
 * helper reads. row scrolls to a position and forces a measure and layout until that position has
 * a bound holder, so rows and click work on any row, not only those on screen. refresh pulls the
 * list through its SwipeToLoadLayout and waits for the adapter to report a change, and started
 * takes the next Intent the activity launched and checks its target.
 */
package com.cn.pelvania.rank;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.ArticleDetails.activity.ArticleCommentedReplyDetailsActivity;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.rank.activity.RankCommentDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 / J14: the Rank tab against the stand-in's rank modules. */
public class RankTest extends AppHost {
    /**
     * Set by openRank; started reads its shadow for launched intents, and refresh reads its
     * fragment manager. Null until openRank runs.
     */
    private MainActivity activity;
    /**
     * The rank fragment's RecyclerView (id swipe_target). row, rows and click all read it, so they
     * fail with a NullPointerException before openRank.
     */
    private RecyclerView list;

    /**
     * J13. The stand-in's modules include order 0 (sent first) and order 6, both outside 1-5: they are
     * left out, and every kept section still gets its own name and list.
     */
    @Test
    public void rankTabShowsEachModuleTopThreeAndExpandsMore() throws Exception {
        List<String> rows = openRank();
        List<String> titles = new ArrayList<>();
        for (String row : rows) {
            // Item rows join several texts with "|", and the see-more links start with "查看", so
            // the single-text rows left over are the section titles. For example, "查看网友热议榜" is
            // dropped, while "网友热评" is kept.
            if (!row.contains("|") && !row.startsWith("查看")) titles.add(row);
        }
        assertEquals("[网友热评, 热门旗舰号, 点赞最多, 关注最多, 旗舰号文章]", titles.toString());
        // net-friend comments by praise, numbered 1-3, then the link to all of them
        assertEquals("1|太好看了！|20|家常红烧肉的五个小窍门|美味厨房", rows.get(1));
        // Row 0 is the section title, so rows 1 to 3 hold the top three comments, and row 4 is the
        // link after them.
        assertTrue(rows.get(3).startsWith("3|学到了，回家试试|18|"));
        assertEquals("查看网友热议榜", rows.get(4));
        // flagships by attention (attentionNum + follows)
        assertEquals("1|美味厨房|舌尖上的好味道·4700人关注", rows.get(6));
        int more = rows.indexOf("查看热门旗舰号");
        // The title is at 5 and its three flagships fill 6 to 8, so the link lands at 9.
        assertEquals(9, more);

        click(more, R.id.rl_rank_see_more_content);
        List<String> open = rows();
        // Expanding inserts entries 4 to 10, which is seven rows, at positions 9 to 15. This
        // pushes the link, now reading "收起", down to 16.
        assertEquals(rows.size() + 7, open.size());
        assertTrue(open.get(9).startsWith("4|"));
        assertTrue(open.get(15).startsWith("10|"));
        assertEquals("收起", open.get(16));
        click(16, R.id.rl_rank_see_more_content);
        // Collapsing must give back exactly the rows seen before expanding, in the same order.
        assertEquals(rows, rows());
    }

    /** J14: the comment thread, the comment pager and its article, a ranked article and a flagship. */
    @Test
    public void rankRowsOpenCommentsPagerArticlesAndFlagships() throws Exception {
        openRank();
        // Row 1 is the top comment. Its enter-detail area opens the reply thread for comment id
        // 17.
        click(1, R.id.ll_rank_hot_net_Friends_enter_detail);
        assertEquals("17", started(ArticleCommentedReplyDetailsActivity.class).getStringExtra("commentId"));

        // Row 2 is the second comment. Tapping its article title opens the comment pager rather
        // than the article.
        click(2, R.id.tv_item_rank_hot_friends_article_tittle);
        RankCommentDetailActivity pager = next(activity, RankCommentDetailActivity.class);
        ViewPager viewPager = pager.findViewById(R.id.vp_rank_comment_detail);
        // Item 1 is zero-based, so the pager opens on the second comment, the one that was tapped.
        assertEquals(1, viewPager.getCurrentItem());
        View page = viewPager.getChildAt(1);
        // A ViewPager's child order need not match page order, so the page is found by its first
        // text, "2". Child 1 is only the fallback.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if ("2".equals(texts(viewPager.getChildAt(i)).get(0))) page = viewPager.getChildAt(i);
        }
        assertEquals("[2, 文章, 主持人好有趣, — 评 《家常红烧肉的五个小窍门》, By  旅行者阿梅]",
                texts(page).subList(0, 5).toString());
        assertTrue(texts(pager.getWindow().getDecorView()).contains("网友热议榜"));
        page.findViewById(R.id.hot_net_friends_look_up_all_article).performClick();
        assertEquals("1", shadowOf(pager).getNextStartedActivity().getStringExtra("articleId"));

        // Rows are read again so that the title lookup below runs against the list as it stands
        // now.
        List<String> rows = rows();
        // The row after the "点赞最多" title is that section's first article.
        int praised = rows.indexOf("点赞最多") + 1;
        click(praised, R.id.ll_rank_more_praise_content_enter_detail);
        assertEquals("1", started(ArticleDetailActivity.class).getStringExtra("articleId"));
        // Row 6 is the first hot flagship, as the first test shows.
        click(6, R.id.rl_hot_flagship_enter_detail);
        assertEquals("1", started(FlagshipDetailsActivity.class).getStringExtra("flagshipId"));
    }

    /** J14: following a ranked flagship asks a guest to log in; a user follows, refreshes, unfollows. */
    @Test
    public void followRankedFlagshipAfterLogin() throws Exception {
        openRank();
        // As a guest, the follow button only launches LoginActivity.
        click(6, R.id.rl_rank_hot_flagship_attention);
        started(LoginActivity.class);

        login("3");
        // Rows are reloaded after login, so the follow tap below acts on the logged-in state.
        refresh();
        click(6, R.id.rl_rank_hot_flagship_attention);
        waitFor(() -> "关注旗舰号成功".equals(lastToast()));
        refresh();
        // The count is one above the 4700 seen before following.
        assertEquals("1|美味厨房|舌尖上的好味道·4701人关注", rows().get(6));
        // Runs main-looper work queued for the next second before the same button is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(6, R.id.rl_rank_hot_flagship_attention);
        waitFor(() -> "取消旗舰号关注成功".equals(lastToast()));
        refresh();
        assertEquals("1|美味厨房|舌尖上的好味道·4700人关注", rows().get(6));
    }

    /**
     * Each call replaces activity and list with a fresh app start.
     */
    private List<String> openRank() throws Exception {
        activity = startApp();
        activity.findViewById(R.id.main_tab_rank).performClick();
        // The tab switch may commit the fragment later, so the code polls instead of reading the
        // fragment at once.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("rank") != null);
        View content = activity.getSupportFragmentManager().findFragmentByTag("rank").getView();
        list = content.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return rows();
    }

    /** Pulls the list down as a user does to refresh it, and waits until the new rows are in. */
    private void refresh() throws Exception {
        SwipeToLoadLayout swipe = activity.getSupportFragmentManager().findFragmentByTag("rank").getView()
                .findViewById(R.id.swipeToLoadLayout);
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read.
        boolean[] changed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged sets the flag. An update sent through item-range notifications alone
            // would leave the wait below spinning.
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // In the SwipeToLoadLayout in this document, this calls the OnRefreshListener at once,
        // inside setRefreshing.
        swipe.setRefreshing(true);
        waitFor(() -> changed[0]);
    }

    private Intent started(Class<?> type) {
        // Pops the launched Intent, so a second call looks at the next launch. If nothing was
        // launched, getComponent fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void click(int position, int id) throws Exception {
        View view = row(position).findViewById(id);
        // Fails the test if the row has no view with that id, instead of throwing a
        // NullPointerException.
        assertFalse(view == null);
        view.performClick();
    }

    /** Each row's texts joined by "|". */
    private List<String> rows() throws Exception {
        List<String> out = new ArrayList<>();
        // Every position goes through row, so afterwards the list is scrolled to its last row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(String.join("|", texts(row(i))));
        return out;
    }

    private View row(int position) throws Exception {
        // scrollToPosition only requests the scroll. The explicit measure and layout at the
        // current size make RecyclerView bind the holder now.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        waitFor(() -> {
            // Each poll lets 20 ms of main-looper work run before checking for the holder again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The view stays valid only until a later scroll rebinds that holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
