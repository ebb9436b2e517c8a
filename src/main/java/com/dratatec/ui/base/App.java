/*
 * Application subclass that runs setup once when the process starts. It keeps a static handle to
 * itself and a main-thread Handler, then sets up the database, debugging, push, third-party and
 * chat SDKs and the file folders. It also offers shared helpers: a record of started activities
 * that exit() finishes, a server-based clock built on elapsed realtime, and a check for whether
 * the app is in the foreground.
 */
package com.dratatec.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.multidex.MultiDexApplication;

import com.dratatec.ui.greendao.manager.GreenDaoManager;
import com.dratatec.ui.third.ThirdManager;
import com.dratatec.ui.third.push.PushManager;
import com.dratatec.ui.utils.FileUtils;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.alicloud.AliCloudManager;
import com.easefun.polyvsdk.live.chat.PolyvChatManager;
import com.facebook.stetho.Stetho;
import com.networkbench.agent.impl.NBSAppAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static App mAppContext;
    private static Handler sMainThreadHandler;
    /**
     * Offset in milliseconds from elapsed realtime to the time last passed to setEndBootTime; zero
     * means it has not been set yet.
     */
    private static long endBootTime = 0;
    private String sdkKey = "YOUR_SDK_KEY";
    private String aeskey = "YOUR_AES_KEY";
    private String iv = "YOUR_AES_IV";

    /**
     * Filled by BaseActivity.onCreate; nothing in this class removes entries.
     */
    private List<Activity> actList = new ArrayList<>();
    private ServiceStartErrorBroadcastReceiver serviceStartErrorBroadcastReceiver = null;

    private static final String appId = "YOUR_POLYV_APP_ID";//保利威视的APP ID
    private static final String appSecret = "YOUR_POLYV_APP_SECRET";//保利威视的APP SECRET

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below, so code they run can already reach getInstance.
        mAppContext = this;
        Stetho.initializeWithDefaults(this);

        initDb();
        // Created inside onCreate, which runs on the main thread, so this Handler posts to the
        // main looper.
        sMainThreadHandler = new Handler();
        AliCloudManager.getIntance().init(this);
        ThirdManager.getIntance().init(this, true);
        PushManager.getInstance().init(this);
        initFilePath();
        initPolyvCilent();
        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").start(getApplicationContext());
    }

    /**
     * Creates the image and cache folders when they are absent and leaves existing folders as they
     * are.
     */
    public void initFilePath() {
        File imagePath = new File(FileUtils.DEFAULT_IMAGE_PATH);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }
        File cachePath = new File(FileUtils.DEFAULT_CACHE_PATH);
        if (!cachePath.exists()) {
            cachePath.mkdirs();
        }
    }


    public synchronized static App getInstance() {
        return mAppContext;
    }

    private void initDb() {
        GreenDaoManager.getInstance();
    }


    public static Handler getMainHandler() {
        return sMainThreadHandler;
    }

    /**
     * 初始化保利威视聊天SDK
     */
    public void initPolyvCilent() {
        PolyvChatManager.initConfig(appId, appSecret);
    }


    public void setEndBootTime(long systemTime) {

        // Stores the gap rather than the time. For example, systemTime 1,000,000 ms with elapsed
        // realtime 200,000 gives 800,000.
        endBootTime = systemTime - SystemClock.elapsedRealtime();

    }


    public long getCurrentTime() {

        // Adds the gap back to elapsed realtime, so the result keeps advancing and is not moved by
        // changes to the device clock. Thirty seconds later the example gives 1,030,000. Returns 0
        // until setEndBootTime has run.
        return endBootTime != 0 ? endBootTime + SystemClock.elapsedRealtime() : 0;

    }

    public void addActivity(Activity activity) {
        actList.add(activity);
    }

    public List<Activity> getActivityList() {
        return actList;
    }

    /**
     * Calls finish on each non-null recorded activity; the list itself is not cleared.
     */
    public void exit(){
        if(actList.size()!=0){
            for(int i=0;i<actList.size();i++){
                if(actList.get(i)!=null){
                    actList.get(i).finish();
                }
            }
        }
    }

    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null)
            return false;

        // Returns true only when the process named after this package has foreground importance;
        // all other processes are skipped.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private class ServiceStartErrorBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the msg extra of the broadcast as an error.
            String msg = intent.getStringExtra("msg");
            LogUtil.e(msg);
        }
    }
}
