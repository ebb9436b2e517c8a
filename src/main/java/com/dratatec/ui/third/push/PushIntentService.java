/*
 * Receives push messages from the Umeng service, parses the JSON "body" extra into a UMessage, and
 * posts a system notification that opens PushActivity when tapped. The tap intent carries the raw
 * body JSON under PUSHMSG. onMessage stores the context in mContext, and the handler later reads
 * it to clear notifications. Each call to tipMessage restarts a five-minute timer, and when that
 * timer runs out the handler removes every notification the app has posted. onRegistered only logs
 * the client id.
 */
package com.dratatec.ui.third.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 描述:接收推送通知
 */

@NBSInstrumented
public class PushIntentService extends UmengBaseIntentService {

    /**
     * Key of the intent extra that carries the unparsed message JSON to PushActivity.
     */
    public static final String PUSHMSG = "pushMessge";
    public static final String TAG = PushIntentService.class.getName();
    private Context mContext;

    /**
     * Handles only code 9530, which tipMessage schedules. It relies on mContext, which onMessage
     * sets before it calls tipMessage, so the field is filled by the time the delayed message
     * arrives.
     */
    private Handler notificationHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 9530://清除全部通知栏上的通知
                    NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                    // cancelAll removes every notification this app has posted, not just the
                    // latest push.
                    mNotificationManager.cancelAll();
                    break;
            }
        }
    };
    /**
     * Intent intent：接收到的消息，包含消息的所有内容
     */
    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        // Kept in a field so the delayed clear in the handler can reach the NotificationManager.
        mContext = context;
        try {
            String message = intent.getStringExtra("body");
            // A missing or unparsable body throws here and the catch below swallows it, so that
            // message gets no notification.
            JSONObject msgJson = NBSJSONObjectInstrumentation.init(message);
            UMessage msg = new UMessage(msgJson);

            LogUtil.e(TAG,"message="+message);
            LogUtil.e(TAG,"custom="+msg.custom);
            LogUtil.e(TAG, "title=" + msg.title);
            LogUtil.e(TAG, "text=" + msg.text);

            //自定义消息的点击行为
            Intent notificationIntent = new Intent(mContext, PushActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The raw JSON string is attached, not the parsed UMessage, so the receiver gets every
            // field of the message.
            notificationIntent.putExtra(PUSHMSG, message);

            // Only msg.text reaches the notification; its title is fixed inside tipMessage.
            tipMessage(context, msg.text, notificationIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tipMessage(Context mContext, String tipText, Intent notificationIntent) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        CharSequence contentTitle = "CCTV1";
        CharSequence contentText = tipText;

        // The current time, cast to int, is the request code here and the notification id below.
        // Distinct request codes stop FLAG_UPDATE_CURRENT from overwriting the extras of an
        // earlier notification's PendingIntent. Distinct ids keep each message as its own entry.
        // Two messages in the same millisecond would share both values.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, (int)System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The vibrate array alternates off and on durations in milliseconds: wait 0, buzz 100,
        // pause 200, buzz 300. Auto-cancel removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(mContext)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)//设置声音和震动方式
                .setSmallIcon(R.mipmap.ic_launcher)//小图标
                .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)) //大图标
                .setColor(getResources().getColor(R.color.red))//小图标背景色
                .setTicker(contentText)//状态栏显示
                .setContentTitle(contentTitle)//通知的标题
                .setContentText(contentText)//通知的内容
                .setVibrate(new long[]{0, 100, 200, 300})//震动方式，
                .setWhen(System.currentTimeMillis()).setShowWhen(true)//设置在通知栏显示的时间，setShowWhen是否显示时间
                .setAutoCancel(true)//点击通知，通知消失
                .setContentIntent(contentIntent) //点击通知时的动作
                .build();
        //发起通知  发送一个通知，id的值唯一，用这个id可以取消这个通知
        mNotificationManager.notify((int)System.currentTimeMillis(), notification);

        //300秒后自动清除通知栏上的推送消息
        notificationHandler.removeMessages(9530);
        // The pending clear was removed just above, so each new message restarts the timer of
        // 1000*60*5 = 300000 ms. For example, messages at minute 0 and minute 4 are both cleared
        // at minute 9.
        notificationHandler.sendEmptyMessageDelayed(9530, 1000*60*5);
    }

    @Override
    public void onRegistered(Context context, String clientId) {
        // Registration only logs the client id; nothing is stored.
        LogUtil.e(TAG, clientId);
    }
}
