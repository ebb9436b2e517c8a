/*
 * Handles the booking alarm broadcast. onReceive checks the action, looks up the booked live
 * program by the id in the intent extra, stops that program's alarm through LiveBookingManager,
 * then alerts the user. When a process of this app is in the foreground, the alert is a dialog
 * that can't be cancelled. Otherwise it is a notification that opens the live screen and is
 * removed by a delayed handler message five minutes later. The handler, the foreground check and
 * both alert paths read the context kept in mContext, so onReceive must set it before any of them
 * run. Both alert paths accept a null booking, and then show empty text.
 */
package com.cn.pelvania.mine.receiver;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.mine.manager.LiveBookingManager;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Only intents with this action are handled; any other action reaching onReceive is ignored.
     */
    public static final String ALARM_ACTION = "cn.ctri.alarm.action.ALARM_ACTION";
    /**
     * Extra key whose string value is the booking id passed to LiveBookingManager.getBean.
     */
    public static final String ALARM_DATA = "receiver_data";
    private Context mContext;
    /**
     * Cancels notification 101, the one posted by showNotification, when message 9529 arrives; any
     * other message code is ignored.
     */
    private Handler notificationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgNum = msg.what;
            switch (msgNum) {
                case 9529:
                    NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(101);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ALARM_ACTION.equals(intent.getAction())) {
            mContext = context;
            // When getBean returns null, the alarm is not stopped, but the alert below still runs
            // with empty text and no program extras.
            LiveBookingBean bean = LiveBookingManager.getInstance().getBean(intent.getStringExtra(ALARM_DATA));
            if (bean != null) {
                LiveBookingManager.getInstance().stopSigleAlarmTime(mContext, bean);
            }
            if (isAppOnForeground()) {
                showAlertDialog(context, bean);
            } else {
                showNotification(context, bean);
            }
        }
    }

    private void showNotification(Context context, LiveBookingBean bean) {
        NotificationManager tNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int tIcon = R.drawable.ic_launcher;
        CharSequence tTickerTitle = context.getString(com.jiang.android.lib.R.string.app_name);
        long tWhen = System.currentTimeMillis();
        CharSequence tTickerText = getContentText(bean, context);
        Intent tNotifiIntent = new Intent(mContext, LiveActivity.class);
        if (bean != null) {
            tNotifiIntent.putExtra(LiveActivity.PROGRAM_ID, bean.getId());
            tNotifiIntent.putExtra(LiveActivity.LIKENUM, bean.getPraiseNum());
            tNotifiIntent.putExtra(LiveActivity.TITLE, bean.getTitle());
            tNotifiIntent.putExtra(LiveActivity.PLAYID, bean.getSourceUrl());
            tNotifiIntent.putExtra(LiveActivity.IMAGE, bean.getImg());
        }
        tNotifiIntent.putExtra(LiveActivity.TYPE, 1);
        tNotifiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means a newer alarm replaces the extras of a
        // pending intent still held by an older notification.
        PendingIntent tPendingIntent = PendingIntent.getActivity(context, 0, tNotifiIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder tNotification = new NotificationCompat.Builder(context)
                .setContentIntent(tPendingIntent)
                .setContentTitle(tTickerTitle)
                .setWhen(tWhen)
                .setContentText(tTickerText)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(tIcon);
        Notification tNotifi = tNotification.build();
        tNotifi.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 101 makes each new alarm replace the previous notification instead of
        // adding another, and it is the id the handler cancels.
        tNotificationManager.notify(101, tNotifi);
        // cancel the notification after five minutes
        notificationHandler.removeMessages(9529);
        // Removing the pending message first keeps a single cancel queued, so the 5 * 60 * 1000 =
        // 300000 ms restart from the latest notification.
        notificationHandler.sendEmptyMessageDelayed(9529, 5 * 60 * 1000);
    }

    /**
     * Builds the alert text from two format strings: the first part only when the title is
     * non-empty, and the second only when the id is non-empty, with a fixed room label as its
     * argument. A null bean, or both fields empty, gives an empty string.
     */
    private String getContentText(LiveBookingBean bean, Context context) {
        StringBuffer sb = new StringBuffer();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                sb.append(String.format(context.getString(R.string.book_programdetail_yuyue_part_one), bean.getTitle()));
            }
            if (!TextUtils.isEmpty(bean.getId())) {
                sb.append(String.format(context.getString(R.string.book_programdetail_yuyue_part_two), "直播间"));
            }
        }
        return sb.toString();
    }

    /**
     * Returns true only when a running process whose name equals the app package has foreground
     * importance; a null process list counts as background.
     */
    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mContext.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void showAlertDialog(Context context, final LiveBookingBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancellable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setTitle(com.jiang.android.lib.R.string.app_name);
        builder.setMessage(getContentText(bean, context));
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Starts MainActivity with CLEAR_TOP first. When a booking exists, it then starts
        // LiveActivity on top with the same extras the notification path sets; a null booking
        // stops after MainActivity.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent firstintent = new Intent(mContext, MainActivity.class);
                firstintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(firstintent);
                if (bean == null) {
                    return;
                }

                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra(LiveActivity.PROGRAM_ID, bean.getId());
                intent.putExtra(LiveActivity.LIKENUM, bean.getPraiseNum());
                intent.putExtra(LiveActivity.TITLE, bean.getTitle());
                intent.putExtra(LiveActivity.PLAYID, bean.getSourceUrl());
                intent.putExtra(LiveActivity.IMAGE, bean.getImg());
                intent.putExtra(LiveActivity.TYPE, 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        // The system alert window type lets the dialog appear from the receiver's context, which
        // is not an activity.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
    }
}
