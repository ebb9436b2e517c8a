/*
 * Checks two Mine tab record screens. RecordActivity shows user 1's prize and tip records in one
 * list, switched by a tab. LiveBookingActivity shows live bookings. The booking test schedules an
 * alarm through LiveBookingManager before the screen opens, deletes the booking from the list,
 * then checks that the list, the manager and the AlarmManager's scheduled alarms are all empty.
 */
package com.cn.pelvania.mine;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.mine.activity.LiveBookingActivity;
import com.cn.pelvania.mine.activity.RecordActivity;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.dratatec.ui.base.App;

import android.content.Intent;

import org.junit.Test;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J29 prize-claim and tip records, J30 live bookings (deleting one cancels its reminder).
 */
public class MineRecordsTest extends MineHost {

    /**
     * The prize tab opens first with three records. Row 0 is unclaimed, and its claim button
     * starts ReceivePrizesActivity with postId 7 and type 2. Row 2 is already received, and its
     * button is gone. The tip tab then refills the same RecyclerView with two tip rows.
     */
    @Test
    public void prizeAndTipRecords() throws Exception {
        login("1");
        MainActivity main = mineTab();
        tap(main, R.id.fragment_mine_record);
        RecordActivity screen = next(main, RecordActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 3);
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("上期冠军竞猜", "100元美食券", "美味厨房", "未领取")));
        assertTrue(texts(row(list, 2)).contains("已收货"));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.item_record_accept_prize_award).getVisibility());
        tap(row(list, 0).findViewById(R.id.item_record_accept_prize_award));
        Intent claim = started(screen, ReceivePrizesActivity.class);
        assertEquals(7, claim.getIntExtra("postId", 0));
        assertEquals(2, claim.getIntExtra("type", 0));

        tap(screen, R.id.record_tab_reward);
        // Both conditions are polled together, so row 0 is read only once it shows a tip amount
        // and not a prize row.
        waitFor(() -> count(list) == 2 && texts(row(list, 0)).contains("-5元"));
        assertTrue(texts(row(list, 0)).contains("打赏-美味厨房"));
        assertTrue(texts(row(list, 1)).contains("-10元"));
    }

    @Test
    public void deletedBookingLeavesNoAlarm() throws Exception {
        // Start and end are passed as strings of epoch milliseconds. Start is one hour (3600000
        // ms) from now, and end is an hour after that.
        long start = System.currentTimeMillis() + 3600000;
        LiveBookingBean bean = new LiveBookingBean("2", "美食大赛 第13期", "", "0", "", "" + start, "" + (start + 3600000));
        // Scheduled through the manager's own method, so the later cancel is checked against an
        // alarm it made. Exactly one alarm must exist before the screen opens.
        LiveBookingManager.getInstance().startSigleAlarmTime(App.getInstance(), bean);
        AlarmManager alarms = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        MainActivity main = mineTab();
        tap(main, R.id.fragment_mine_live_booking);
        LiveBookingActivity screen = next(main, LiveBookingActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mine_list);
        assertTrue(texts(row(list, 0)).contains("美食大赛 第13期"));
        // A long press opens the delete dialog. Confirming it must empty the list, show
        // no_data_layout, clear the manager and leave no scheduled alarm.
        row(list, 0).performLongClick();
        dialogTap(R.id.simple_dialog_tvBtnSure);
        assertEquals(0, count(list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(0, LiveBookingManager.getInstance().getList().size());
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
