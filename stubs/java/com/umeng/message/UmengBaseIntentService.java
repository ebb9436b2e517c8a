// Stand-in for the Umeng push SDK's message service base: hands each Intent it is started with to
// onMessage, as the push service would.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengBaseIntentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessage(this, intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    protected void onMessage(Context context, Intent intent) { }

    public void onRegistered(Context context, String clientId) { }
}
