/*
 * Drives the live screen through its UI under Robolectric. openLive logs user "1" in, then goes
 * from the home screen's all-lives row through the list to the live with the given name. tab and
 * post reach the message pager's lists and the input fragment. The first two tests check the
 * player, the like count, paging, posting into the users' tab and the no-data view. The third
 * opens a replay from a program page, points one comment address at an unreachable local address
 * to force a failure, then restores it and refreshes.
 */
package com.cn.pelvania.live;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.home.HomeHost;
import com.cn.pelvania.home.activity.LiveListActivity;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.programdetails.ProgramDetailTest;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J49: the live screen, opened from the hot-live list and, for a replay, from a program page. */
public class LiveActivityTest extends HomeHost {

    /** The list of the message tab at the position (0 users' messages, 1 the host's). */
    static RecyclerView tab(LiveActivity a, int position) {
        // Selecting the page and idling lets the pager build that page before its fragment's view
        // is read.
        ViewPager pager = a.findViewById(R.id.live_view_pager);
        pager.setCurrentItem(position);
        idle();
        // The page's fragment is reached through the adapter's instantiateItem for that position;
        // its list sits under swipe_target, the content id of the SwipeToLoadLayout that wraps it.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return f.getView().findViewById(R.id.swipe_target);
    }

    /** Home → all hot lives → the live of that name, for a logged-in user. */
    static LiveActivity openLive(String name) throws Exception {
        // The user is set before the app starts, then the same taps a user would make lead to the
        // live.
        login("1");
        MainActivity main = startApp();
        row(home(main), "夏夜音乐会", R.id.iv_all_live).performClick();
        LiveListActivity lives = next(main, LiveListActivity.class);
        RecyclerView list = lives.findViewById(R.id.swipe_target);
        // The list fills from a network answer, so rows are awaited before the live is matched by
        // name.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        row(list, name, 0).performClick();
        return next(lives, LiveActivity.class);
    }

    /** Posts the text from the message tab's bar. */
    static InputView post(LiveActivity a, String text) throws Exception {
        // Idling after the tap lets the input fragment's transaction run, so its view exists
        // before text is set.
        a.findViewById(R.id.rl_message).performClick();
        idle();
        InputView input = (InputView) a.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) input.getView().findViewById(R.id.input_edit)).setText(text);
        input.getView().findViewById(R.id.input_send).performClick();
        // The input is returned so a caller can tell this fragment apart from one opened from
        // another bar.
        waitToast("留言成功");
        return input;
    }

    @Test
    public void liveFromHotLivesShowsPagesAndPostsMessages() throws Exception {
        final LiveActivity a = openLive("美食大赛直播 第12期");
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview).getVisibility());
        assertEquals("美食大赛直播 第12期", ((TextView) a.findViewById(R.id.app_video_title)).getText().toString());

        // The live like (the landscape overlay's button): once per user, counted on the stand-in.
        final TextView likes = a.findViewById(R.id.video_control_bottom_live_like_num);
        // The count loads asynchronously; waiting for 211 before the tap means 212 below proves
        // exactly one like was added.
        waitFor(() -> "211".equals(likes.getText().toString()));
        a.findViewById(R.id.video_control_bottom_live_like_layout).performClick();
        waitToast("点赞成功");
        assertEquals("212", likes.getText().toString());

        // The users' tab first shows 10 messages; setting loading-more on its SwipeToLoadLayout
        // parent asks for the next page, and 12 means two more arrived.
        final RecyclerView users = tab(a, 0);
        waitFor(() -> users.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) ((View) users.getParent())).setLoadingMore(true);
        waitFor(() -> users.getAdapter().getItemCount() == 12);

        // On a live the message bar is shown, whereas the replay test expects it gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_message).getVisibility());
        InputView input = post(a, "这期真精彩");
        waitFor(() -> texts(users).contains("这期真精彩"));

        // Posting from the player's comment bar.
        a.findViewById(R.id.video_control_bottom_live_comment_click).performClick();
        idle();
        // The comment bar adds another InputView; the loop keeps whichever InputView is not the
        // message bar's, and if none is found the old input stays in use.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputView && f != input) input = (InputView) f;
        }
        ((EditText) input.getView().findViewById(R.id.input_edit)).setText("主持人辛苦了");
        input.getView().findViewById(R.id.input_send).performClick();
        waitToast("留言成功");
        waitFor(() -> texts(users).contains("主持人辛苦了"));

        // The host's tab is a separate list with 3 messages, including the host's line.
        final RecyclerView host = tab(a, 1);
        waitFor(() -> host.getAdapter().getItemCount() == 3);
        assertTrue(texts(host).contains("主持人：看饿了"));
    }

    /** A live with no messages shows the no-data view until its first message is posted. */
    @Test
    public void firstMessageOnAQuietLiveReplacesTheNoDataView() throws Exception {
        LiveActivity a = openLive("新品发布会直播");
        RecyclerView users = tab(a, 0);
        // The no-data view lies three parents above the list, outside the SwipeToLoadLayout, so it
        // is searched from this tab's ancestor rather than the whole activity.
        View noData = ((View) users.getParent().getParent().getParent()).findViewById(R.id.no_data_layout);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        post(a, "第一条留言");
        waitFor(() -> texts(users).contains("第一条留言"));
        // Once the list holds the first message, the no-data view must be hidden.
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void replayFromProgramPageHidesPostingAndSpinnerStopsOnError() throws Exception {
        ProgramDetailActivity page = ProgramDetailTest.open("1", true);
        // MessagePresenter: after a failed request the refresh stops, so a later refresh can load.
        setUrl(AddressEnum.GETLIVE_HOST_COMMENT, "http://127.0.0.1:1/x");
        // The program-page entry labelled "2天前" opens the replay.
        ProgramDetailTest.click(page, "2天前");
        final LiveActivity a = next(page, LiveActivity.class);
        assertEquals("美食大赛 第11期", ((TextView) a.findViewById(R.id.app_video_title)).getText().toString());
        // A replay hides the message bar.
        assertEquals(View.GONE, a.findViewById(R.id.rl_message).getVisibility());
        RecyclerView users = tab(a, 0);
        final View noData = ((View) users.getParent().getParent().getParent()).findViewById(R.id.no_data_layout);
        // The failed request shows the error toast, and the no-data view stays hidden, so a
        // failure is not shown as an empty list.
        waitToast(a.getString(R.string.request_data_erro));
        assertEquals(View.GONE, noData.getVisibility());
        // With the real address back, a second refresh must run; the no-data view appearing shows
        // it completed.
        setUrl(AddressEnum.GETLIVE_HOST_COMMENT, server.base() + "api/GETLIVE_HOST_COMMENT");
        ((SwipeToLoadLayout) ((View) users.getParent())).setRefreshing(true);
        waitFor(() -> noData.getVisibility() == View.VISIBLE); // the replay has no messages
    }

    /**
     * Copies the stored address of every AddressEnum value into a map, replaces only the named
     * entry and writes the whole map back, so every other address keeps its current value.
     */
    private static void setUrl(AddressEnum name, String url) {
        Map<String, String> urls = new HashMap<>();
        for (AddressEnum e : AddressEnum.values()) urls.put(e.toString(), SharePreferenceUtil.getUrl(e.toString()));
        urls.put(name.toString(), url);
        SharePreferenceUtil.putUrls(urls);
    }
}
