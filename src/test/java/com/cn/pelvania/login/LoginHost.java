package com.cn.pelvania.login;

import android.app.Activity;
import android.widget.EditText;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;
import com.cn.pelvania.login.activity.LoginActivity;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;

/** Helpers of the login-area tests: open the login screen as a guest does, type, tap. */
public abstract class LoginHost extends AppHost {

    /** Launcher → Mine tab → the guest's photo → LoginActivity. */
    protected static LoginActivity openLogin() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.main_tab_mine).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
        main.findViewById(R.id.fragment_mine_user_photo).performClick();
        return next(main, LoginActivity.class);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap a second after the last one (the presenters drop double taps). */
    protected static void tap(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** Taps and checks the toast it shows at once (a check of the presenter). */
    protected static void tapSays(Activity a, int id, String toast) {
        tap(a, id);
        assertEquals(toast, lastToast());
    }

    /** Taps and waits for the toast the server's answer gives. */
    protected static void tapAwait(Activity a, int id, String toast) throws Exception {
        tap(a, id);
        try {
            waitFor(() -> toast.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + lastToast());
        }
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** The backend stand-in's log while the step runs: a line "METHOD /path {params}" for each request. */
    protected static String requestsDuring(Step step) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            step.run();
        } finally {
            System.setOut(out);
        }
        return log.toString("UTF-8");
    }
}
