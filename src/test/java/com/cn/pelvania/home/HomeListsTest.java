/*
 * Robolectric tests for the three list screens that home opens. Each test starts the app, finds a
 * home row by the text it shows, clicks one of that row's views, and takes the screen that was
 * started with next. Lists fill from the test server in the background, so the tests poll item
 * counts with waitFor rather than checking them at once. After login, a refresh makes the list
 * read its follow state again. The last test points one request at an address that cannot answer,
 * to check the failure path.
 */
package com.cn.pelvania.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.home.activity.FlagshipListActivity;
import com.cn.pelvania.home.activity.LiveListActivity;
import com.cn.pelvania.home.activity.ProgramTodayActivity;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list screens started from home: hot flagships (J7), hot lives (J8), today's programs (J9). */
public class HomeListsTest extends HomeHost {

    /** J7: pages of 10 hot flagships, the end of the list; follow needs a login, then unfollow / follow. */
    @Test
    public void j7FlagshipListPagesAndFollows() throws Exception {
        MainActivity main = startApp();
        // The header row "热门旗舰号" carries the "more" view that opens the full flagship list.
        row(home(main), "热门旗舰号", R.id.tv_more).performClick();
        FlagshipListActivity activity = next(main, FlagshipListActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The first page holds 10 flagships; the next load adds 3 to make 13.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // A further load finds nothing, so the end toast shows and the count stays at 13.
        swipe.setLoadingMore(true);
        waitToast("没有更多数据了");
        assertEquals(13, list.getAdapter().getItemCount());

        // The guest taps follow, which only sends them to LoginActivity.
        row(list, "美味厨房", R.id.iv_follow).performClick();
        next(activity, LoginActivity.class);
        login("2"); // follows flagships 1 and 4
        // A refresh asks for the list again so each row shows the logged-in user's follow state.
        swipe.setRefreshing(true);
        // The row is looked up again on every poll because the refresh binds new views; the
        // drawable's resource id tells a followed icon (cancel_follow) from an unfollowed one
        // (add_follow).
        waitFor(() -> shadowOf(((ImageView) row(list, "美味厨房", R.id.iv_follow)).getDrawable()).getCreatedFromResId()
                == R.drawable.cancel_follow);
        row(list, "美味厨房", R.id.iv_follow).performClick();
        waitToast("取消关注");
        row(list, "科技前沿", R.id.iv_follow).performClick();
        waitToast("关注成功");
        // This refresh shows the state the server holds, not just the icons changed locally by the
        // clicks.
        swipe.setRefreshing(true); // the server kept both
        waitFor(() -> shadowOf(((ImageView) row(list, "科技前沿", R.id.iv_follow)).getDrawable()).getCreatedFromResId()
                == R.drawable.cancel_follow);
        assertEquals(R.drawable.add_follow,
                shadowOf(((ImageView) row(list, "美味厨房", R.id.iv_follow)).getDrawable()).getCreatedFromResId());
    }

    /** J8: lives and trailers; open a live (view counted), a trailer is not on yet. */
    @Test
    public void j8LiveListOpensLive() throws Exception {
        MainActivity main = startApp();
        row(home(main), "夏夜音乐会", R.id.iv_all_live).performClick();
        LiveListActivity activity = next(main, LiveListActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        idle();
        // Load-more on this list leaves the six items unchanged.
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // An id of 0 makes row return the whole row view, so the click lands on the row itself.
        row(list, "美食大赛直播 第12期", 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(LiveActivity.PROGRAM_ID, 0));
        // This list opens a live with type 2, while the booking alarm uses type 1.
        assertEquals(2, intent.getIntExtra(LiveActivity.TYPE, 0));
        assertEquals(server.base() + "live/p1.m3u8", intent.getStringExtra(LiveActivity.PLAYID));
        waitFor(() -> texts(row(list, "美食大赛直播 第12期", 0)).contains("1038人观看"));

        // The trailer is refused on click, and the toast is checked at once with no wait.
        row(list, "云端古镇慢直播", 0).performClick();
        assertEquals("节目还未开播，请耐心等待", lastToast());
    }

    /** J9: today's programs with their times, from the home icon. */
    @Test
    public void j9ProgramToday() throws Exception {
        MainActivity main = startApp();
        home(main);
        main.findViewById(R.id.iv_program).performClick();
        ProgramTodayActivity activity = next(main, ProgramTodayActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        String times = ((TextView) row(list, "美食大赛直播 第12期", R.id.tv_date)).getText().toString();
        // A start and end time such as "19:30-21:00".
        assertTrue(times, times.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        // This is only an existence check: row fails the test when no row shows the text.
        row(list, "云端古镇慢直播", 0);
    }

    /** The list screen when its request fails: the error toast and the no-data view. */
    @Test
    public void programTodayRequestFails() throws Exception {
        startApp();
        // The program-list address is replaced by one on the local host that nothing answers, so
        // this screen's request fails.
        SharePreferenceUtil.putUrls(Collections.singletonMap(AddressEnum.PROGRAM_LIST.toString(), "http://127.0.0.1:1/"));
        // The screen is built directly rather than opened from home, so its request uses the
        // replaced address.
        ProgramTodayActivity activity = Robolectric.buildActivity(ProgramTodayActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.no_data_layout).isShown());
        assertEquals(activity.getString(R.string.request_data_erro), lastToast());
    }
}
