/*
 * Singleton that starts the share SDK for a context through UMShareAPI.get and, in debug builds,
 * logs that it did so.
 */
package com.dratatec.ui.third;

import android.content.Context;

import com.dratatec.ui.utils.LogUtil;
import com.umeng.socialize.UMShareAPI;

/**
 * Starts the share and third-party sign-in SDK for the app.
 */
public class ThirdManager {
    private static ThirdManager instance;

    /**
     * synchronized lazy creation; the instance holds no state of its own.
     */
    public static synchronized ThirdManager getIntance() {
        if (instance == null) {
            instance = new ThirdManager();
        }
        return instance;
    }

    public void init(Context context, boolean debug) {
        // The returned API object is not kept; the call is made so the SDK sets itself up.
        UMShareAPI.get(context);
        if (debug) {
            LogUtil.i("ThirdManager", "share SDK started");
        }
    }
}
