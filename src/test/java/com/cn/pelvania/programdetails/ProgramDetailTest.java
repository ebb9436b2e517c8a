/*
 * Drives ProgramDetailActivity. Its content is one RecyclerView, swipe_target, holding the page's
 * sections, with two video views above it: app_video_videoview for live and
 * app_video_videoview_vod for on demand. The helpers page(), click() and near() walk the list one
 * position at a time, scrolling to each and idling the main looper so the holder is bound before
 * it is searched. find() skips any view that is not VISIBLE, along with its children. open()
 * builds the activity directly from programId and isLive extras after startApp(), then waits for
 * the comment-count label. The tests cover live and on-demand play, collecting, comments and
 * likes, prize claims and booking a trailer.
 */
package com.cn.pelvania.programdetails;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.home.HomeHost;
import com.cn.pelvania.mine.manager.CollectManager;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.cn.pelvania.programdetails.activity.MailingInformationActivity;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.cn.pelvania.programdetails.activity.ProgrameAllCommentListActivity;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J45: the program page from the stand-in, its two players, its comments and prizes. */
public class ProgramDetailTest extends HomeHost {

    /** Opens the program page as the app does (extras programId, isLive) once the URL table is stored. */
    public static ProgramDetailActivity open(String programId, boolean isLive) throws Exception {
        // The app is started first because the page is then built directly, not through the app's
        // own navigation.
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramDetailActivity.class).putExtra("programId", programId);
        // isLive is only added when true, so an on-demand page gets no isLive extra at all.
        if (isLive) {
            intent.putExtra("isLive", true);
        }
        final ProgramDetailActivity a = Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get();
        // The comment-count label is taken as the sign that the page list has filled.
        waitFor(() -> page(a).contains("条评论"));
        return a;
    }

    /** Every text of the page list, scrolling it from top to bottom. */
    static String page(ProgramDetailActivity a) {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // scrollToPosition only asks for a layout; idling the main looper runs it, so
            // findViewHolderForAdapterPosition can return a holder for i.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Positions that still have no holder are skipped rather than failing.
            if (h != null) all.addAll(texts(h.itemView));
        }
        // Returns the list's toString, such as "[a, b]", so callers test the joined text with
        // contains.
        return all.toString();
    }

    /** Clicks the view showing the text (or its nearest clickable parent), scrolling the page list to it. */
    public static void click(ProgramDetailActivity a, String text) throws Exception {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        View v = null;
        // Stops at the first position whose holder has a visible view with exactly that text.
        for (int i = 0; v == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) v = find(h.itemView, text);
        }
        // The failure message lists every page text, to show what was there instead.
        if (v == null) throw new AssertionError("no view shows " + text + " in " + page(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // v is now the matching view itself or the closest ancestor with a click listener, found
        // by climbing the parents; with none up the tree the climb runs off the root and throws.
        v.performClick();
    }

    /** The view with the id next to the text on the page (in the nearest parent holding both), scrolling to it. */
    static View near(ProgramDetailActivity a, String text, int id) {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            View v = h == null ? null : find(h.itemView, text);
            while (v != null && v.findViewById(id) == null) v = (View) v.getParent();
            // v is now the closest ancestor of the text that also contains id, so the returned
            // view sits in the same item as the text, for example the like button of the matching
            // comment.
            if (v != null) return v.findViewById(id);
        }
        throw new AssertionError("no " + text + " in " + page(a));
    }

    static View find(View v, String text) {
        // Hidden or gone views are skipped along with all their children, so text in an invisible
        // view never matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Program 1 opened as live uses the live view and hides the on-demand one. Clicking a
     * highlight swaps the two views and changes the title to the clip's.
     */
    @Test
    public void liveProgramOpensInTheLivePlayer_J42_J43() throws Exception {
        ProgramDetailActivity a = open("1", true);
        String page = page(a);
        assertTrue(page, page.contains("美食大赛直播 第12期") && page.contains("13条评论") && page.contains("决赛现场花絮"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals("美食大赛直播 第12期", title(a));

        // A highlight reloads the page with the clip, on demand.
        click(a, "决赛现场花絮");
        waitFor(() -> "决赛现场花絮".equals(title(a)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.app_video_videoview).getVisibility());
    }

    static String title(ProgramDetailActivity a) {
        return ((TextView) a.findViewById(R.id.app_video_title)).getText().toString();
    }

    /**
     * Opened from a home row rather than open(), so the page gets the extras the home list sends.
     * The episode plays on demand, its collect button stores it in CollectManager, and clicking a
     * past episode on the page reloads it with that title.
     */
    @Test
    public void endedProgramFromHomePlaysOnDemandIsCollectedAndSwitchesToAPastShow_J42_J43() throws Exception {
        MainActivity main = startApp();
        row(home(main), "美食大赛 第11期", 0).performClick();
        final ProgramDetailActivity a = next(main, ProgramDetailActivity.class);
        waitFor(() -> page(a).contains("条评论"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals("美食大赛 第11期", title(a));
        a.findViewById(R.id.app_video_top_collect).performClick();
        assertEquals("收藏成功", lastToast());
        // "3" is the id of the episode opened from the home row, as held by CollectManager.
        assertTrue(CollectManager.getInstance().isCollect("3"));

        click(a, "美食大赛 第10期");
        waitFor(() -> "美食大赛 第10期".equals(title(a)));
        assertTrue(page(a).contains("美食大赛 第10期"));
    }

    /**
     * Posts a comment, likes another on the page, loads more, then repeats the like and load-more
     * on the full comment list, where a second like on the same comment is refused.
     */
    @Test
    public void postLikeAndPageComments_J44() throws Exception {
        login("1");
        ProgramDetailActivity a = open("1", true);
        a.findViewById(R.id.tv_program_detail_write_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The input fragment is looked up by the empty tag it is added under. Idling first lets
        // the fragment transaction run.
        InputView input = (InputView) a.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) input.getView().findViewById(R.id.input_edit)).setText("冠军实至名归");
        input.getView().findViewById(R.id.input_send).performClick();
        waitFor(() -> "评论成功".equals(lastToast()));

        // A like on the page (sent through the article comments' like, keyed by the comment id).
        near(a, "学到了，回家试试", R.id.iv_program_detail_commented_praise_number).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        // After the like, 19 must show somewhere on the page.
        assertTrue(page(a).contains("19"));

        // Load more appends the next page of comments (the oldest one is only there).
        assertFalse(page(a).contains("第一次来，很喜欢"));
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> page(a).contains("第一次来，很喜欢"));

        click(a, "13条评论");
        final ProgrameAllCommentListActivity all = next(a, ProgrameAllCommentListActivity.class);
        final RecyclerView list = all.findViewById(R.id.swipe_target);
        // The full list starts with 10 comments, the one just posted among them; load-more takes
        // it to 14.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(list).toString().contains("冠军实至名归"));
        View like = list.getChildAt(0).findViewById(R.id.iv_program_detail_commented_praise_number);
        like.performClick();
        // The first row's count is polled until it reads 1.
        waitFor(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_program_detail_commented_praise_number)).getText().toString()));
        assertEquals("点赞成功", lastToast());
        // The clock moves on one second, as tap() in MineHost does before each tap, so the repeat
        // tap is handled and answered with the already-liked toast.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        like.performClick();
        assertEquals("您已经点过赞了", lastToast());

        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }

    /**
     * Post 7 with type 2 is claimed as soon as its screen opens and shows the sent state. Post 8
     * with type 3 needs mailing details through MailingInformationActivity, which is started for a
     * result.
     */
    @Test
    public void claimVirtualAndPhysicalPrizes_J45() throws Exception {
        login("1");
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePrizesActivity.class).putExtra("postId", 7).putExtra("type", 2);
        final ReceivePrizesActivity virtual = Robolectric.buildActivity(ReceivePrizesActivity.class, intent).setup().get();
        waitFor(() -> "领奖成功".equals(lastToast()));
        assertEquals("虚拟奖品，已自动发放", ((TextView) virtual.findViewById(R.id.tv_prize_state)).getText().toString());

        intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePrizesActivity.class).putExtra("postId", 8).putExtra("type", 3);
        final ReceivePrizesActivity physical = Robolectric.buildActivity(ReceivePrizesActivity.class, intent).setup().get();
        final View write = physical.findViewById(R.id.tv_write_information);
        waitFor(() -> write.getVisibility() == View.VISIBLE);
        write.performClick();
        // peek leaves the for-result Intent queued so next() can still open
        // MailingInformationActivity from it. The kept Intent is used later to hand the result
        // back.
        Intent asked = shadowOf(physical).peekNextStartedActivityForResult().intent;
        final MailingInformationActivity mailing = next(physical, MailingInformationActivity.class);
        ((EditText) mailing.findViewById(R.id.et_mailing_name)).setText("王小明");
        ((EditText) mailing.findViewById(R.id.et_mailing_phone)).setText("13800000000");
        ((EditText) mailing.findViewById(R.id.et_mailing_id_card)).setText("110105194912310021");
        ((EditText) mailing.findViewById(R.id.et_mailing_address)).setText("浙江省杭州市西湖区1号");
        mailing.findViewById(R.id.tv_mailing_submit).performClick();
        // The form refuses the first id number and takes the second, which differs only in its
        // last character.
        assertEquals("请填写正确的身份证号", lastToast());
        ((EditText) mailing.findViewById(R.id.et_mailing_id_card)).setText("11010519491231002X");
        // The clock moves on one second before the second submit, as between the like taps above.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        mailing.findViewById(R.id.tv_mailing_submit).performClick();
        waitFor(mailing::isFinishing);
        assertEquals("领取成功", lastToast());
        // Mailing finishes with result code 1. That code is handed back to the prize screen by
        // hand through receiveResult, after which its state turns to received.
        assertEquals(1, shadowOf(mailing).getResultCode());

        shadowOf(physical).receiveResult(asked, 1, null);
        waitFor(() -> "已领奖".equals(((TextView) physical.findViewById(R.id.tv_prize_state)).getText().toString()));
    }

    @Test
    public void onDemandControlsMobileDataFullScreenPastEpisodesAndNext_J43() throws Exception {
        ProgramDetailActivity a = open("3", false);
        // The host's network is mobile: playing needs the setting that allows it.
        a.findViewById(R.id.app_video_play).performClick();
        assertEquals("不允许流量播放视频", lastToast());
        // setting_play_mobile is the key the settings switch writes. With it on, the next tap
        // plays, and a further tap pauses.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_play_mobile", true);
        a.findViewById(R.id.app_video_play).performClick();
        assertTrue(((VideoView) a.findViewById(R.id.app_video_videoview_vod)).isPlaying());
        a.findViewById(R.id.app_video_play).performClick();
        assertFalse(((VideoView) a.findViewById(R.id.app_video_videoview_vod)).isPlaying());

        a.findViewById(R.id.app_video_fullscreen).performClick();
        // Full screen is checked only through the requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());

        a.findViewById(R.id.app_video_more_list).performClick();
        RecyclerView more = a.findViewById(R.id.app_video_more_list_data);
        // The episode list is read after idling the looper so its rows are laid out. Child 0 is
        // the first of its 2 items.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, more.getAdapter().getItemCount());
        more.getChildAt(0).performClick();
        assertEquals("美食大赛 第10期", title(a));
        // Next goes from that episode to another program's first episode. A further next only
        // shows the last-episode toast.
        a.findViewById(R.id.app_video_play_next).performClick();
        assertEquals("家常菜教室 第1期", title(a));
        a.findViewById(R.id.app_video_play_next).performClick();
        assertEquals("已经播放到最后一集", lastToast());
    }

    /**
     * Booking the trailer next to its countdown text stores id "2" in LiveBookingManager. The
     * page's booking count then reads 57.
     */
    @Test
    public void bookATrailerFromTheProgramPage_J10() throws Exception {
        final ProgramDetailActivity a = open("1", true);
        View order = near(a, "2小时后开播", R.id.rl_order);
        order.performClick();
        waitFor(() -> "预约成功".equals(lastToast()));
        assertTrue(LiveBookingManager.getInstance().isBook("2"));
        assertTrue(page(a).contains("57次预约"));
    }
}
