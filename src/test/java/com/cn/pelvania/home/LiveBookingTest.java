/*
 * Tests for live reminders, driving the app through Robolectric and the shadow AlarmManager. A
 * booking made from a row schedules an alarm one minute before the show starts. The tests then
 * fire that alarm's PendingIntent by hand and check what follows: a dialog when the app is in the
 * foreground, or a notification when the process list is empty. LiveBookingManager stores the
 * bookings; the tests read it to check that a booking is kept, removed after it rings, or
 * cancelled, and they compare it with the alarms the shadow holds.
 */
package com.cn.pelvania.home;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.home.activity.LiveListActivity;
import com.cn.pelvania.home.activity.ProgramTodayActivity;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.mine.manager.LiveBookingManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: live reminders booked from home, the live list and today's list; the alarm and AlarmReceiver. */
public class LiveBookingTest extends HomeHost {

    /**
     * Gives the shadow of the application's AlarmManager, which lists the alarms that have been
     * scheduled and lets a test fire them.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** J10: book the home trailer; a minute before it starts the alarm opens the dialog, then the live screen. */
    @Test
    public void j10BookFromHomeAndAlarmOpensLive() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = home(activity);
        // rl_order is the booking control on the home trailer row.
        row(list, "夏夜音乐会", R.id.rl_order).performClick();
        assertEquals("预约成功", lastToast());
        waitFor(() -> texts(row(list, "夏夜音乐会", 0)).contains("87次预约")); // counted by the server
        assertEquals(R.drawable.live_list_already_order,
                shadowOf(((ImageView) row(list, "夏夜音乐会", R.id.iv_order)).getDrawable()).getCreatedFromResId());
        // The booking's own start time sets when the alarm rings.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        String start = LiveBookingManager.getInstance().getBean("12").getStarttime();
        // The alarm rings 60000 ms (one minute) early: a start time of "1000000" gives a trigger
        // at 940000.
        assertEquals(Long.parseLong(start) - 60000, alarm.getTriggerAtMs());

        // Sending the operation does what the alarm would do when it rings; idle then lets the
        // receiver run and the dialog show.
        alarm.operation.send();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您预约的《夏夜音乐会》即将开始，快去直播间观看吧", shadowOf(dialog).getMessage().toString());
        // Once the alarm has rung, the booking under program id "12" is gone from the manager.
        assertNull(LiveBookingManager.getInstance().getBean("12")); // a booking rings once
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // last started first
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("12", live.getStringExtra(LiveActivity.PROGRAM_ID));
        // From the alarm the live opens with type 1; the live list uses type 2.
        assertEquals(1, live.getIntExtra(LiveActivity.TYPE, 0));
        assertEquals(server.base() + "live/p12.m3u8", live.getStringExtra(LiveActivity.PLAYID));
    }

    /** With the app in the background the alarm posts notification 101, which opens the live screen. */
    @Test
    public void alarmInBackgroundNotifies() throws Exception {
        MainActivity activity = startApp();
        row(home(activity), "夏夜音乐会", R.id.rl_order).performClick();
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // With no running processes listed, the app counts as being in the background, so the
        // alarm posts a notification rather than showing a dialog.
        shadowOf(am).setProcesses(Collections.emptyList());
        alarms().getNextScheduledAlarm().operation.send();
        idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted under notification id 101.
        Notification n = shadowOf(nm).getNotification(101);
        assertEquals("您预约的《夏夜音乐会》即将开始，快去直播间观看吧", shadowOf(n).getContentText().toString());
        // The notification's tap intent is read from its PendingIntent without sending it.
        Intent live = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("12", live.getStringExtra(LiveActivity.PROGRAM_ID));
    }

    /** Two shows that start at the same time each keep their own alarm. */
    @Test
    public void bookingsAtTheSameTimeRingApart() {
        // A start one hour (3600000 ms) ahead, so both alarms lie in the future.
        String start = String.valueOf(System.currentTimeMillis() + 3600000);
        Context context = RuntimeEnvironment.getApplication();
        LiveBookingBean first = new LiveBookingBean("2", "美食大赛 第13期", "", "0", "", start, start);
        LiveBookingBean second = new LiveBookingBean("9", "云端古镇慢直播", "", "0", "", start, start);
        LiveBookingManager.getInstance().startSigleAlarmTime(context, first);
        LiveBookingManager.getInstance().startSigleAlarmTime(context, second);
        // Both beans have the same start time, yet two alarms are scheduled, so one booking does
        // not replace the other.
        assertEquals(2, alarms().getScheduledAlarms().size());
        // Stopping one removes only its own alarm and leaves the other scheduled.
        LiveBookingManager.getInstance().stopSigleAlarmTime(context, first);
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    /** Booking and cancelling from the live list and from today's list; a live one cannot be booked any more. */
    @Test
    public void bookAndCancelFromLiveListAndToday() throws Exception {
        MainActivity main = startApp();
        row(home(main), "夏夜音乐会", R.id.iv_all_live).performClick();
        LiveListActivity lives = next(main, LiveListActivity.class);
        RecyclerView list = lives.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // On the live list the booking control is rl_order; a second click on it cancels the
        // booking.
        row(list, "云端古镇慢直播", R.id.rl_order).performClick();
        assertEquals("预约成功", lastToast());
        assertEquals(1, alarms().getScheduledAlarms().size());
        row(list, "云端古镇慢直播", R.id.rl_order).performClick();
        assertEquals("取消预约", lastToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // Cancelling clears both the alarm and the stored booking.
        assertTrue(LiveBookingManager.getInstance().getList().isEmpty());

        main.findViewById(R.id.iv_program).performClick();
        ProgramTodayActivity today = next(main, ProgramTodayActivity.class);
        RecyclerView programs = today.findViewById(R.id.swipe_target);
        waitFor(() -> programs.getAdapter().getItemCount() == 6);
        // On today's list the booking control is iv_order.
        row(programs, "美食大赛 第13期", R.id.iv_order).performClick();
        assertEquals("预约成功", lastToast());
        assertEquals("美食大赛 第13期", LiveBookingManager.getInstance().getBean("2").getTitle());
        row(programs, "美食大赛直播 第12期", R.id.iv_order).performClick();
        // A program that is already live is refused.
        assertEquals("无法预约，已经开始直播了", lastToast());
        row(programs, "美食大赛 第13期", R.id.iv_order).performClick();
        assertEquals("取消预约", lastToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
