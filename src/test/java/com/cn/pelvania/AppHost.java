package com.cn.pelvania;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratatec.ui.base.App;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.greendao.manager.GreenDaoManager;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.alicloud.AliCloudManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Server;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in on a free port (fresh seed data for every test),
 * the app's server setting pointing at it, the Robolectric clock set to real time, and helpers to
 * wait for replies and read the screen.
 */
@RunWith(AppRunner.class)
public abstract class AppHost {
    protected static Server server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        server.reset();
        // an empty database: the greenDAO session (collections, bookings, articles read) outlives a test
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : GreenDaoManager.getInstance().getSession().getAllDaos()) {
            dao.deleteAll();
        }
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        // time since boot a day off the wall clock, as on a phone: the app's offset of server time to it
        // (0 = no server time yet) never comes out 0
        ShadowSystemClock.simulateDeepSleep(java.time.Duration.ofDays(1));
        // that offset is static and outlives a test: until this test's first home reply, the clock stands in
        App.getInstance().setEndBootTime(System.currentTimeMillis());
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.SETTING_FILE, HttpUtil.SERVER_URL, server.base());
        // the OSS client reads its endpoint (that setting) in App.onCreate, before the test set it
        AliCloudManager.getIntance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets the requests a test started finish within it (their replies run on this test's main looper),
     * so that none reaches the next test: also the requests those replies start, and the queued ones.
     * What is still running after 20 s is cancelled, and its failure is delivered here too.
     */
    @After
    public void finishRequests() throws Exception {
        Object handler = Proxy.getInvocationHandler(HttpUtil.getInstance().getApiInterface());
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();   // a reply may start the next request
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();   // replies posted since
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        for (int round = 0; round < 5 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; round++) {
            dispatcher.cancelAll();
            for (int i = 0; i < 100 && dispatcher.runningCallsCount() > 0; i++) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds (30 s at most: the machine may be busy). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Starts the launcher and waits until the URL table is stored and the Home tab is shown. */
    protected static MainActivity startApp() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("home") != null);
        return activity;
    }

    /** Starts the activity that the app itself asked for last (startActivity / startActivityForResult). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every text shown (visible TextViews) under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs in as a user of the seed data (users.json), as the login screen leaves it. */
    protected static void login(String userId) {
        UserManager.getInstance().saveUserId(userId);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
