package com.cn.pelvania.ArticleDetails.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * Helpers of the article tests: open an article as the app's lists do, find a list row by its text, type
 * into the comment box, pull to refresh / load more.
 */
public abstract class ArticleHost extends AppHost {

    /** Starts the app (URL table), then opens the article the way the lists do (extra articleId, String). */
    protected static ArticleDetailActivity openArticle(String articleId) throws Exception {
        Activity main = startApp();
        Intent intent = new Intent(main, ArticleDetailActivity.class).putExtra("articleId", articleId);
        final ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        waitFor(() -> idle(a) && texts(root(a)).contains("美味厨房"));
        return a;
    }

    /** Starts the app and taps the article's headline on the Home tab. */
    protected static ArticleDetailActivity openFromHome(String title) throws Exception {
        MainActivity main = startApp();
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 8);
        View headline = null;
        for (int i = 0; headline == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frame();
            headline = find(home, title);
        }
        tap(headline.findViewById(R.id.ll_background));
        final ArticleDetailActivity a = next(main, ArticleDetailActivity.class);
        waitFor(() -> idle(a) && texts(root(a)).contains("美味厨房"));
        return a;
    }

    protected static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** The list row (a RecyclerView's child, the innermost one) that shows the text; scrolls to it. */
    protected static View row(Activity a, String text) throws Exception {
        View found = find(root(a), text);
        if (found == null) {
            ((RecyclerView) a.findViewById(R.id.swipe_target)).scrollToPosition(0);
            frame();
        }
        for (int tries = 0; found == null && tries < 20; tries++) {
            found = find(root(a), text);
            if (found == null) {
                RecyclerView list = (RecyclerView) a.findViewById(R.id.swipe_target);
                list.scrollBy(0, 300);
                frame();
            }
        }
        if (found == null) throw new AssertionError("no row shows " + text + ": " + texts(root(a)));
        return found;
    }

    /** Lets the next frame be drawn (layout after a scroll). */
    private static void frame() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> true);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return v.getParent() instanceof RecyclerView && texts(v).contains(text) ? v : null;
    }

    /** Taps the view, a second after the last tap (the app drops double taps). */
    protected static void tap(View v) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        waitFor(() -> true);
    }

    /** Types the text into the open comment box (InputView) and sends it. */
    protected static void typeAndSend(AppCompatActivity a, String text) throws Exception {
        waitFor(() -> inputView(a) != null);
        Dialog d = inputView(a).getDialog();
        ((EditText) d.findViewById(R.id.input_edit)).setText(text);
        tap(d.findViewById(R.id.input_send));
    }

    private static DialogFragment inputView(AppCompatActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Pulls the list to refresh (or up to load more) and waits until the reply is shown. */
    protected static void pull(Activity a, boolean more) throws Exception {
        SwipeToLoadLayout layout = (SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout);
        if (more) layout.setLoadingMore(true);
        else layout.setRefreshing(true);
        waitFor(() -> idle(a));
    }

    /** The list is neither refreshing nor loading more. */
    protected static boolean idle(Activity a) {
        SwipeToLoadLayout layout = (SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout);
        return !(Boolean) ReflectionHelpers.getField(layout, "refreshing") && !(Boolean) ReflectionHelpers.getField(layout, "loadingMore");
    }
}
