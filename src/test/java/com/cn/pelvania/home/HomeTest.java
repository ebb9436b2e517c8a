package com.cn.pelvania.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.home.activity.FlagshipListActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;

import com.dratatec.ui.base.App;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab: feed (J4), opening what it shows (J5), following a hot flagship (J6). */
public class HomeTest extends HomeHost {

    /** J4: live card with its activities, headlines, hot flagships, hot live; load more until page 6; title fades. */
    @Test
    public void j4HomeFeedLoadsMoreAndFadesTitle() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        row(list, "正在直播: 美食大赛直播 第12期", 0).getId();
        assertTrue(texts(row(list, "正在直播: 美食大赛直播 第12期", 0)).contains(" · 你最爱的家常菜？"));
        row(list, "家常红烧肉的五个小窍门", 0);
        assertTrue(texts(row(list, "热门旗舰号", 0)).contains("美味厨房"));
        row(list, "夏夜音乐会", 0);

        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        for (int page = 2; page <= 6; page++) {
            swipe.setLoadingMore(true);
            idle();
        }
        row(list, "亲子手工课", 0); // headline page 6
        swipe.setLoadingMore(true);
        waitToast("没有更多数据了");

        list.scrollToPosition(0);
        idle();
        View title = activity.findViewById(R.id.rl_title);
        list.scrollBy(0, 10);
        idle();
        assertTrue(((ColorDrawable) title.getBackground()).getAlpha() < 255);
        list.scrollBy(0, 600);
        idle();
        assertEquals(R.drawable.home_black_logo,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
    }

    /** No network: the no-network view; tapping it once the network is back loads the feed. */
    @Test
    public void homeWithoutNetworkShowsRetryView() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = startApp();
        View retry = activity.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.no_networkview_layout);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // the title bar's buttons show over it before any list scrolls
        assertEquals(R.drawable.home_search, shadowOf(((ImageView) activity.findViewById(R.id.iv_search)).getDrawable()).getCreatedFromResId());
        shadowOf(cm).setActiveNetworkInfo(network);
        retry.performClick();
        row(home(activity), "正在直播: 美食大赛直播 第12期", 0);
        assertEquals(View.GONE, retry.getVisibility());
    }

    /** A booking on the home row redraws the list without moving load-more on: the next page is still page 2. */
    @Test
    public void loadMoreAfterBookingShowsPage2() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        row(list, "夏夜音乐会", R.id.rl_order).performClick();
        waitFor(() -> texts(row(list, "夏夜音乐会", 0)).contains("87次预约"));
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        idle();
        row(list, "海岛自驾游", 0); // headline page 2
    }

    /** Every home request failing: refresh leaves only the live card, with its fallback line. */
    @Test
    public void homeRequestsFailShowFallbackCard() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        Map<String, String> dead = new HashMap<>();
        dead.put(AddressEnum.INDEX_PAGES_PROGRAM.toString(), "http://127.0.0.1:1/");
        dead.put(AddressEnum.INDEX_PAGES_COMMON_PAGES.toString(), "http://127.0.0.1:1/");
        SharePreferenceUtil.putUrls(dead);
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, "广告之后，精彩继续", 0);
    }

    /** J5: the live card, an activity, an article and a video headline (view count sent and shown), a program not started. */
    @Test
    public void j5OpenFromHome() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        row(list, "正在直播: 美食大赛直播 第12期", R.id.tv_live).performClick();
        Intent intent = started(activity, ProgramDetailActivity.class);
        assertEquals("1", intent.getStringExtra("programId"));
        assertTrue(intent.getBooleanExtra("isLive", false));

        RecyclerView grid = row(list, "正在直播: 美食大赛直播 第12期", R.id.rv_RecyclerView);
        grid.getChildAt(1).performClick();
        assertEquals(2, started(activity, ProgramDetailActivity.class).getIntExtra("activityId", 0));

        row(list, "家常红烧肉的五个小窍门", R.id.ll_background).performClick();
        assertEquals("1", started(activity, ArticleDetailActivity.class).getStringExtra("articleId"));
        waitFor(() -> texts(row(list, "家常红烧肉的五个小窍门", 0)).contains("2911次阅读"));

        // a video headline: its own id reaches that video, whose view count goes up
        row(list, "冠军菜品揭晓", R.id.ll_background).performClick();
        waitFor(() -> texts(row(list, "冠军菜品揭晓", 0)).contains("822次观看"));
        ProgramDetailActivity video = next(activity, ProgramDetailActivity.class);
        waitFor(() -> "冠军菜品揭晓".equals(((TextView) video.findViewById(R.id.app_video_title)).getText().toString()));

        row(list, "美食大赛 第13期", R.id.ll_background).performClick();
        assertEquals("节目还未开始", lastToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** The live card's program has ended by the app's clock: the card is fetched again, then the program opens. */
    @Test
    public void endedLiveCardReloadsBeforeOpening() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        App.getInstance().setEndBootTime(System.currentTimeMillis() + 2 * 3600_000L);
        row(list, "正在直播: 美食大赛直播 第12期", R.id.tv_live).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("1", started(activity, ProgramDetailActivity.class).getStringExtra("programId"));
    }

    /** J6: follow needs a login; then unfollow / follow a hot flagship; open it; "more" opens the list. */
    @Test
    public void j6FollowHotFlagshipFromHome() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        RecyclerView first = row(list, "热门旗舰号", R.id.rv_RecyclerView);
        first.getChildAt(0).findViewById(R.id.iv_add).performClick();
        started(activity, LoginActivity.class);

        login("1"); // follows flagships 1, 2, 3
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> {
            try {
                return shadowOf(((ImageView) ((RecyclerView) row(list, "热门旗舰号", R.id.rv_RecyclerView)).getChildAt(0)
                        .findViewById(R.id.iv_add)).getDrawable()).getCreatedFromResId() == R.drawable.home_cancel_follow;
            } catch (AssertionError refreshing) {   // no row is laid out while the refresh runs
                return false;
            }
        });
        RecyclerView grid = row(list, "热门旗舰号", R.id.rv_RecyclerView);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        waitToast("取消关注");
        idle();
        assertEquals(R.drawable.home_add_follow,
                shadowOf(((ImageView) grid.getChildAt(0).findViewById(R.id.iv_add)).getDrawable()).getCreatedFromResId());
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        waitToast("关注成功");

        grid.getChildAt(0).performClick();
        assertEquals("1", started(activity, FlagshipDetailsActivity.class).getStringExtra("flagshipId"));
        row(list, "热门旗舰号", R.id.tv_more).performClick();
        started(activity, FlagshipListActivity.class);
    }
}
