package com.cn.pelvania.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * Helpers of the Mine tab's tests: the tab itself, rows of lists, the latest dialog's buttons.
 */
public abstract class MineHost extends AppHost {

    /** Starts the app and opens the Mine tab. */
    protected static MainActivity mineTab() throws Exception {
        final MainActivity main = startApp();
        main.findViewById(R.id.main_tab_mine).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
        return main;
    }

    /** The Intent the activity started last, which must be for the given screen. */
    protected static android.content.Intent started(Activity from, Class<? extends Activity> type) {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view (a second later than any tap before, so no double-click filter drops it). */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The view of the list's row at position (laid out on demand). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps a button of the latest dialog. */
    protected static void dialogTap(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
    }

    /** The first view under root showing the text. */
    protected static View byText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Asks the stand-in server directly (GET /api/NAME?query), to check what a screen left there. */
    protected static com.google.gson.JsonElement api(String name, String query) throws Exception {
        try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL(server.base() + "api/" + name + "?" + query)
                .openStream(), "UTF-8")) {
            return new com.google.gson.JsonParser().parse(in).getAsJsonObject().get("data");
        }
    }

    protected static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(lastToast()));
    }
}
