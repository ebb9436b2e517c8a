/*
 * Holds the shared helpers the flagship tests import and tests the page header, tabs and follow
 * state. open starts the app before building FlagshipDetailsActivity with a flagshipId extra. tab
 * clicks a tab, waits for a text and returns the visible fragment. row and waitRow search the live
 * view tree for a row showing a text, so they only find rows that are laid out and visible. send
 * fills and sends the visible input dialog, and later steps past the one-second tap guard.
 */
package com.cn.pelvania.flagship.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J34: the flagship page as the app opens it (extra flagshipId): header, tabs, follow state, follow
 * and unfollow.
 */
public class FlagshipDetailsActivityTest extends AppHost {

    /** Opens flagship id with the Intent the app's lists send, once the URL table is stored. */
    static FlagshipDetailsActivity open(String id) throws Exception {
        // MainActivity is started first so the page finds the URL table it requests from.
        MainActivity main = startApp();
        Intent intent = new Intent(main, FlagshipDetailsActivity.class).putExtra("flagshipId", id);
        final FlagshipDetailsActivity a = Robolectric.buildActivity(FlagshipDetailsActivity.class, intent).setup().get();
        // Flagship 1 and flagship 3 show different header names, so either one ends the wait.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("美味厨房") || texts(a.getWindow().getDecorView()).contains("旅行日记"));
        return a;
    }

    /** Selects the tab and waits until its list shows the text. */
    static Fragment tab(FlagshipDetailsActivity a, String name, String shown) throws Exception {
        // Every touchable on the tab strip whose texts contain name is clicked. A longer tab label
        // that contains the name would be clicked as well.
        for (View v : a.getWindow().getDecorView().findViewById(R.id.ll_flagship_tabs).getTouchables()) {
            if (texts(v).contains(name)) v.performClick();
        }
        // An empty shown matches at once, which the service tab uses before waiting on its own
        // list.
        waitFor(() -> texts(a.getWindow().getDecorView()).toString().contains(shown));
        // The first visible fragment is taken as the tab's page. Null is returned if none is
        // visible yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /** The first row (of any list under root) showing the text, or null. */
    static View row(View root, String text) {
        // Subtrees that are GONE or INVISIBLE are skipped, so lists of hidden tabs never match.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Inside a RecyclerView the direct child is returned, matched on all texts below
                // it, so callers can findViewById within the whole row. The first matching child
                // in layout order wins.
                if (texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
            }
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in child order and returns the first hit.
                View r = row(((android.view.ViewGroup) root).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Waits for the row showing the text. */
    static View waitRow(View root, String text) throws Exception {
        waitFor(() -> row(root, text) != null);
        return row(root, text);
    }

    /** Types the text into the shown input dialog and sends it. */
    static void send(android.support.v4.app.FragmentActivity a, String text) throws Exception {
        // The input dialog fragment is added through the main looper, so it is idled before the
        // fragments are scanned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only a visible InputView is used, so a hidden one left from earlier is not typed
            // into.
            if (f instanceof com.dratatec.ui.customview.intput.InputView && f.isVisible()) {
                android.app.Dialog d = ((com.dratatec.ui.customview.intput.InputView) f).getDialog();
                ((android.widget.EditText) d.findViewById(R.id.input_edit)).setText(text);
                d.findViewById(R.id.input_send).performClick();
                return;
            }
        }
        // Failing here makes a test stop at the send step instead of waiting later for a toast
        // that never comes.
        throw new AssertionError("no input dialog");
    }

    /** Past the one-second guard against double taps. */
    static void later() {
        // 1100 ms is the one-second guard plus 100 ms so the next tap is not swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    @Test
    public void headerTabsAndFollow() throws Exception {
        login("3");
        final FlagshipDetailsActivity a = open("1");
        final View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(java.util.Arrays.asList("舌尖上的好味道", "4700人关注", "节目", "活动", "服务", "留言", "文章", "问答", "直播")));
        // The header texts can appear before the follow query answers, so follow is only read
        // after all requests finish.
        finishRequests(); // the follow query has been answered
        assertFalse(FlagshipDetailsActivity.follow);
        root.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        // Following raises the count from 4700 to 4701, and unfollowing brings it back. The static
        // follow flag changes with each step.
        assertTrue(texts(root).contains("4701人关注"));
        assertTrue(FlagshipDetailsActivity.follow);
        // Without later() the unfollow tap would fall inside the guard and be ignored.
        later();
        root.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "取消关注成功".equals(lastToast()));
        assertTrue(texts(root).contains("4700人关注"));
        assertFalse(FlagshipDetailsActivity.follow);
    }

    @Test
    public void guestFollowGoesToLoginAndFewerTabsShow() throws Exception {
        // As a guest on flagship 3 the page shows fewer tabs, so 问答 is absent.
        final FlagshipDetailsActivity a = open("3");
        View root = a.getWindow().getDecorView();
        assertFalse(texts(root).contains("问答"));
        // A guest's follow tap goes to LoginActivity instead of sending a request.
        root.findViewById(R.id.iv_follow).performClick();
        assertTrue(LoginActivity.class.getName().equals(shadowOf(a).getNextStartedActivity().getComponent().getClassName()));
    }
}
