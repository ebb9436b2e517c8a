package com.cn.pelvania.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;


import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home area's tests: the home list, rows found by their text, the screens started. */
public abstract class HomeHost extends AppHost {

    /** Starts the app and waits until the Home tab shows its hot-live row (the last part of the feed). */
    protected static RecyclerView home(MainActivity activity) throws Exception {
        View home = activity.getSupportFragmentManager().findFragmentByTag("home").getView();
        RecyclerView list = home.findViewById(cn.quavovik.www.CCTV1SetProject.R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 8);
        return list;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The view with the id in the list's row showing the text (scrolling the list to it); the row for id 0. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V row(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View child = list.getChildAt(c);
                if (texts(child).contains(text)) {
                    return (V) (id == 0 ? child : child.findViewById(id));
                }
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** The screen the activity asked for last; fails if it is not of the class. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + intent);
        }
        return intent;
    }

    protected static void waitToast(String text) throws Exception {
        try {
            waitFor(() -> text.equals(lastToast()));
        } finally {
            assertEquals(text, lastToast());
        }
    }
}
