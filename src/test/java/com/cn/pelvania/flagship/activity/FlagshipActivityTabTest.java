/*
 * Exercises the flagship page's activity tab: vote limits, a guess gated on following, a draw
 * joined by shaking the accelerometer, a solicitation with a photo, a praise contest, an external
 * link, rules, and ended activities with prizes and winner lists. activities logs a user in and
 * opens flagship 1 on the 活动 tab. The helpers find a card by its title with row, tick options,
 * confirm the vote dialog and open a draw's winner card. The h4000dp qualifier gives a tall screen
 * so more cards are laid out at once, which row needs because it only searches laid-out views.
 * Between repeated taps the tests call later() to get past the page's one-second double-tap guard.
 */
package com.cn.pelvania.flagship.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.flagship.fragment.FlagshipActivityFragment;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.tvgroup.photo.SelectPhotoActivity;
import com.dratatec.ui.tvgroup.photo.SelectPhotoAdapter;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import cn.quavovik.www.CCTV1SetProject.R;

import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.later;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.open;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.row;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.send;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.tab;
import static com.cn.pelvania.flagship.activity.FlagshipDetailsActivityTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: the activity tab: vote, guess, draw by shaking, solicitation, praise contest, link, rules, results. */
@Config(qualifiers = "h4000dp")
public class FlagshipActivityTabTest extends AppHost {

    /**
     * Returns once the vote card "你最爱的家常菜？" is visible. The user id picks which joins and wins the
     * page shows: user 1 sees won ended activities, and user 3 is used for fresh joins.
     */
    private static FlagshipDetailsActivity activities(String user) throws Exception {
        login(user);
        FlagshipDetailsActivity a = open("1");
        tab(a, "活动", "你最爱的家常菜？");
        return a;
    }

    private static void tapOption(View item, String option) {
        // Options toggle through ll_background. Tapping a ticked option again unticks it, which
        // the vote test uses to drop its third choice.
        row(item, option).findViewById(R.id.ll_background).performClick();
    }

    private static void confirmDialog() {
        // The vote button posts its confirm dialog, so the main looper is idled before
        // getLatestDialog is read; otherwise an older or null dialog would be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vote_checkbox_confirm).performClick();
    }

    /** Taps the draw's "查看中奖名单>" until its winner list (WINNER_LIST) has come: the card. */
    private static View winners(FlagshipDetailsActivity a, String title) throws Exception {
        // The tap is repeated on every poll because a tap may land inside the double-tap guard or
        // before the list is ready. later() moves the clock 1.1 s so the next tap counts. Polling
        // stops once any dialog exists.
        waitFor(() -> {
            row(a.getWindow().getDecorView(), title).findViewById(R.id.tv_text).performClick();
            later();
            return ShadowDialog.getLatestDialog() != null;
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void voteRefusedAboveSelectNumThenJoined() throws Exception {
        FlagshipDetailsActivity a = activities("3");
        View root = a.getWindow().getDecorView();
        View vote = row(root, "你最爱的家常菜？");
        // Three options against a limit of two: the vote is refused with "最多选择2项" and nothing is
        // sent.
        tapOption(vote, "红烧肉");
        tapOption(vote, "糖醋排骨");
        tapOption(vote, "宫保鸡丁");
        vote.findViewById(R.id.tv_VoteButton).performClick();
        confirmDialog();
        assertEquals("最多选择2项", lastToast());
        // Unticking 宫保鸡丁 leaves two options. later() is needed before the second vote tap or the
        // guard would swallow it.
        tapOption(vote, "宫保鸡丁");
        later();
        vote.findViewById(R.id.tv_VoteButton).performClick();
        confirmDialog();
        waitFor(() -> "参与成功".equals(lastToast()));
        // The card is looked up again because the list rebinds after joining; the old vote view
        // may no longer show the new state.
        assertTrue(texts(row(root, "你最爱的家常菜？")).contains("已参加 请等待结果"));
    }

    @Test
    public void guessNeedsFollowAndJoinsOnce() throws Exception {
        FlagshipDetailsActivity a = activities("3");
        FlagshipDetailsActivity b = open("1");
        tab(b, "活动", "本期冠军是谁？");
        // Both pages must have their follow state settled first, or the "请关注" refusal could be
        // raced by a late answer.
        finishRequests(); // both pages' follow queries have been answered
        View guess = row(a.getWindow().getDecorView(), "本期冠军是谁？");
        tapOption(guess, "一号选手");
        guess.findViewById(R.id.tv_VoteButton).performClick();
        assertEquals("请关注旗舰号再参与此活动", lastToast());
        // Following through iv_follow on page a is what unlocks the guess on that page.
        a.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        later();
        guess.findViewById(R.id.tv_VoteButton).performClick();
        waitFor(() -> "参与成功".equals(lastToast()));
        // the second page still shows the guess open: the server answers 3004
        View stale = row(b.getWindow().getDecorView(), "本期冠军是谁？");
        // Page b was loaded before the join and still lets the tap through, so the refusal comes
        // from the server's answer.
        tapOption(stale, "二号选手");
        stale.findViewById(R.id.tv_VoteButton).performClick();
        waitFor(() -> "已参与活动".equals(lastToast()));
    }

    /** Taps the draw's button and shakes the phone (one reading at rest, one above 19 m/s²). */
    private static SensorManager shakeForDraw(FlagshipDetailsActivity a) {
        SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager has no accelerometer by default, so one is added before the
        // draw button registers its listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accelerometer);
        row(a.getWindow().getDecorView(), "看直播抽好礼").findViewById(R.id.tv_VoteButton).performClick();
        // The listener must already be registered when the tap returns, or the readings below
        // would reach no one.
        assertFalse(shadowOf(sm).getListeners().isEmpty());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.8f}).build());
        // x = 25 is above 19 on one axis alone, and the magnitude √(25² + 3² + 9.8²) ≈ 27.0 is
        // above it too, so either way of measuring counts it as a shake.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{25f, 3f, 9.8f}).build());
        return sm;
    }

    @Test
    public void drawJoinedByShaking() throws Exception {
        FlagshipDetailsActivity a = activities("1");
        SensorManager sm = shakeForDraw(a);
        waitFor(() -> "参与成功".equals(lastToast()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功参与抽奖，请等待结果"));
        // After a successful join the draw unregisters from the sensor manager.
        assertTrue(shadowOf(sm).getListeners().isEmpty());
        assertTrue(texts(row(a.getWindow().getDecorView(), "看直播抽好礼")).contains("已参加"));
    }

    @Test
    public void failedShakeReleasesTheSensor() throws Exception {
        FlagshipDetailsActivity a = activities("1");
        // JOIN_ACTIVITY cannot be reached: the request fails
        java.util.Map<String, String> urls = new java.util.HashMap<>();
        // Every stored URL is copied so that the table written back differs only in JOIN_ACTIVITY.
        for (com.dratatec.ui.constants.AddressEnum key : com.dratatec.ui.constants.AddressEnum.values()) urls.put(key.name(), SharePreferenceUtil.getUrl(key.name()));
        // Port 1 on the loopback address has no listener, so the join request fails at once.
        urls.put("JOIN_ACTIVITY", "http://127.0.0.1:1/api/JOIN_ACTIVITY");
        SharePreferenceUtil.putUrls(urls);
        SensorManager sm = shakeForDraw(a);
        waitFor(() -> "请求数据失败，请稍后重试".equals(lastToast()));
        // The listener is released on the failure path as well as on success.
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }

    @Test
    public void endedActivitiesShowResultsPrizeAndWinners() throws Exception {
        FlagshipDetailsActivity a = activities("1");
        View root = a.getWindow().getDecorView();
        View guess = waitRow(root, "上期冠军竞猜");
        assertTrue(texts(guess).contains("恭喜你，猜对了"));
        guess.findViewById(R.id.tv_VoteButton).performClick();
        // The won guess opens ReceivePrizesActivity with its post id as an int extra.
        Intent prize = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceivePrizesActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals(7, prize.getIntExtra("postId", 0));
        View draw = waitRow(root, "上期幸运抽奖");
        assertTrue(texts(draw).contains("恭喜中奖"));
        View winners = winners(a, "上期幸运抽奖");
        // The winner card fills after WINNER_LIST answers, so its masked phone number is polled
        // for.
        waitFor(() -> texts(winners).contains("138****0000"));
        // the ended link activity that user 1 joined and won, on the second page, opens its prize too
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // onLoadMore asks for the next page directly, with no scroll gesture.
            if (f instanceof FlagshipActivityFragment) ((FlagshipActivityFragment) f).onLoadMore();
        }
        // The guess card's parent is the activity list that holds all the cards.
        RecyclerView list = (RecyclerView) guess.getParent();
        // Twelve cards are expected once the second page has arrived. Position 11 is scrolled to
        // so that its row gets bound before row searches for it.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitRow(root, "美食周报名").findViewById(R.id.tv_VoteButton).performClick();
        prize = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceivePrizesActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals(12, prize.getIntExtra("postId", 0));
        // an open guess ends while the page is shown: the tap is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        row(root, "本期冠军是谁？").findViewById(R.id.tv_VoteButton).performClick();
        assertEquals("活动结束了", lastToast());
    }

    @Test
    public void endedDrawIsDrawnFromItsJoiners() throws Exception {
        login("2");
        // User 2 on flagship 3 sees an ended draw whose winners were picked from its joiners; the
        // card lists two masked numbers.
        FlagshipDetailsActivity a = open("3");
        tab(a, "活动", "古镇夜游抽奖");
        View draw = row(a.getWindow().getDecorView(), "古镇夜游抽奖");
        assertTrue(texts(draw).contains("恭喜中奖"));
        View winners = winners(a, "古镇夜游抽奖");
        waitFor(() -> texts(winners).containsAll(java.util.Arrays.asList("139****0001", "137****0002")));
    }

    @Test
    public void solicitationWithImageThenEntriesPraiseAndBrowse() throws Exception {
        FlagshipDetailsActivity a = activities("3");
        View root = a.getWindow().getDecorView();
        row(root, "晒出你的拿手菜").findViewById(R.id.tv_VoteButton).performClick();
        // The join button shows the InputView dialog fragment, which exists only after the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        InputView input = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof InputView) input = (InputView) f;
        ((RecyclerView) input.getDialog().findViewById(R.id.input_photo_list)).getChildAt(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
        // A real 60×40 PNG is written to the cache dir so that the entity's url points at a
        // readable file.
        File photo = new File(a.getCacheDir(), "dish.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelectPhotoAdapter.SelectPhotoEntity picked = new SelectPhotoAdapter.SelectPhotoEntity();
        picked.url = photo.getPath();
        ArrayList<SelectPhotoAdapter.SelectPhotoEntity> photos = new ArrayList<>();
        photos.add(picked);
        // The picker's answer is delivered with result code 20 and the selectPhotos list, which
        // the input view takes as its chosen photos.
        shadowOf(a).receiveResult(pick, 20, new Intent().putParcelableArrayListExtra("selectPhotos", photos));
        send(a, "我的拿手菜：红烧茄子");
        waitFor(() -> "参与成功".equals(lastToast()));
        // tv_text on the solicitation card opens the entries list, CollectListActivity.
        row(root, "晒出你的拿手菜").findViewById(R.id.tv_text).performClick();
        CollectListActivity list = next(a, CollectListActivity.class);
        View entry = waitRow(list.getWindow().getDecorView(), "红烧茄子");
        entry.findViewById(R.id.ll_praise_count).performClick();
        waitFor(() -> "点赞成功".equals(lastToast()));
        // The entry row is fetched again after praising because the list rebinds; its swipe_target
        // grid holds the entry's images.
        RecyclerView grid = waitRow(list.getWindow().getDecorView(), "红烧茄子").findViewById(R.id.swipe_target);
        grid.getChildAt(0).performClick();
        ImageBrowseActivity browse = next(list, ImageBrowseActivity.class);
        assertTrue(texts(browse.getWindow().getDecorView()).contains("1/1"));
        // The browsed image is an http URL, so the entry stores the uploaded address rather than
        // the local file path.
        assertTrue(((ArrayList<?>) browse.getIntent().getSerializableExtra("images")).get(0).toString().startsWith("http"));
    }

    @Test
    public void praiseContestLinkAndRules() throws Exception {
        FlagshipDetailsActivity a = activities("3");
        View root = a.getWindow().getDecorView();
        View contest = waitRow(root, "人气厨师评选");
        View option = row(contest, "李师傅");
        // The count is read before the tap so the wait below can expect exactly one more.
        String before = ((android.widget.TextView) option.findViewById(R.id.tv_praise_number)).getText().toString();
        option.performClick();
        // The contest card and option are looked up again on each poll because the praise answer
        // rebinds the list.
        waitFor(() -> texts(row(row(root, "人气厨师评选"), "李师傅")).contains(String.valueOf(Integer.parseInt(before) + 1)));
        row(root, "美食节报名").findViewById(R.id.tv_VoteButton).performClick();
        ExternalConnectionActivity link = next(a, ExternalConnectionActivity.class);
        // The link activity loads the server base followed by "share" in its WebView.
        assertEquals(server.base() + "share", shadowOf((android.webkit.WebView) link.findViewById(R.id.wv_external)).getLastLoadedUrl());
        row(root, "人气厨师评选").findViewById(R.id.tv_ruleDescription).performClick();
        RuleDescriptionActivity rules = next(a, RuleDescriptionActivity.class);
        assertTrue(texts(rules.getWindow().getDecorView()).toString().contains("每人限参与一次"));
    }
}
