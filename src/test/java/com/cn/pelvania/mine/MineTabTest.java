/*
 * Checks the Mine tab's header and where its rows lead, once as a guest and once logged in as user
 * 1. For a guest, attention, messages, records and the avatar each open LoginActivity, while
 * collections and live bookings open without a login. For user 1 the header shows the profile and
 * counts from the server, and each row opens its own screen. text() reads a TextView's text and is
 * shared with the other Mine tests.
 */
package com.cn.pelvania.mine;

import android.view.View;
import android.widget.TextView;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.mine.activity.LiveBookingActivity;
import com.cn.pelvania.mine.activity.MineAttentionActivity;
import com.cn.pelvania.mine.activity.MineCollectActivity;
import com.cn.pelvania.mine.activity.MineMsgActivity;
import com.cn.pelvania.mine.activity.RecordActivity;
import com.cn.pelvania.mine.activity.UserEditActivity;

import org.junit.Test;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23: the Mine tab's header for a guest and for a logged-in user, and where its rows lead.
 */
public class MineTabTest extends MineHost {

    /**
     * Each gated tap is followed right away by next() on main, so the loop checks the screen of
     * one tap at a time.
     */
    @Test
    public void guestSeesLoginAndIsSentToLogin() throws Exception {
        MainActivity main = mineTab();
        assertEquals("登录", text(main, R.id.fragment_mine_user_login_and_register));
        assertEquals(View.GONE, main.findViewById(R.id.mine_two_unread_msg_num).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_mine_edit).getVisibility());
        for (int gated : new int[]{R.id.fragment_mine_attention, R.id.fragment_mine_msg, R.id.fragment_mine_record, R.id.fragment_mine_edit_img}) {
            tap(main, gated);
            next(main, LoginActivity.class);
        }
        tap(main, R.id.fragment_mine_collect);
        next(main, MineCollectActivity.class);
        tap(main, R.id.fragment_mine_live_booking);
        next(main, LiveBookingActivity.class);
    }

    /**
     * Header fields fill in as their loads finish, so they are polled. The last assert shows no
     * activity was started beyond those read by next().
     */
    @Test
    public void loggedInUserSeesProfileAndCounts() throws Exception {
        login("1");
        final MainActivity main = mineTab();
        waitFor(() -> "美食达人小王".equals(text(main, R.id.fragment_mine_user_login_and_register)));
        waitFor(() -> "5".equals(text(main, R.id.mine_two_unread_msg_num)));
        assertEquals("浙江省-杭州市", text(main, R.id.fragment_mine_user_address));
        // The flagship count is polled on its own because it loads apart from the profile.
        waitFor(() -> "3".equals(text(main, R.id.mine_one_flagship_num)));   // a reply of its own
        assertEquals("0", text(main, R.id.mine_one_collect_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_two_unread_msg_num).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_sex).getVisibility());
        tap(main, R.id.fragment_mine_edit);
        next(main, UserEditActivity.class);
        tap(main, R.id.fragment_mine_attention);
        next(main, MineAttentionActivity.class);
        tap(main, R.id.fragment_mine_msg);
        next(main, MineMsgActivity.class);
        tap(main, R.id.fragment_mine_record);
        next(main, RecordActivity.class);
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    /**
     * Casts the view to TextView, so id must name a TextView in a's layout; a missing id fails
     * with an exception.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
