/*
 * Stores live-show bookings in a local GreenDao table and schedules a broadcast alarm for each
 * one, one minute before its start time. Creating the shared instance first prunes bookings whose
 * end time has passed, using the app's reported current time. Start methods save a booking and arm
 * its alarm, and stop methods delete it and cancel the alarm. Both build the PendingIntent from
 * the same action and the id's hash, which lets a cancel match the earlier schedule; the remaining
 * methods read and write rows without touching alarms.
 */
package com.cn.pelvania.mine.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn.pelvania.entity.LiveBookingBean;
import com.dratatec.ui.base.App;
import com.dratatec.ui.greendao.gen.LiveBookingBeanDao;
import com.dratatec.ui.greendao.manager.GreenDaoManager;

import java.util.List;

public class LiveBookingManager {
    private static LiveBookingManager instance = null;
    private LiveBookingBeanDao mReservationDao;

    /**
     * Lazy creation; the first call also prunes old bookings, because the constructor runs
     * delete().
     */
    public static LiveBookingManager getInstance() {
        if (instance == null) {
            instance = new LiveBookingManager();
        }
        return instance;
    }

    public LiveBookingManager() {
        mReservationDao = GreenDaoManager.getInstance().getSession().getLiveBookingBeanDao();
        delete();
    }

    public void delete() {
        List<LiveBookingBean> list = getList();
        // A current time of 0 disables pruning, as does an empty table.
        if (App.getInstance().getCurrentTime() == 0 || list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // An empty end time counts as 0, so such a booking is removed whenever the current
            // time is positive; e.g. end "5000" is deleted at current time 6000 and kept at 4000.
            if (App.getInstance().getCurrentTime() > (TextUtils.isEmpty(list.get(i).getEndtime()) ? 0 : Long.parseLong(list.get(i).getEndtime()))) {
                mReservationDao.deleteByKey(list.get(i).getId());
            }
        }
    }

    /**
     * 开启所有的闹钟
     *
     * @param context
     */
    public void startAllAlarmTime(Context context) {
        List<LiveBookingBean> reservationBeans = getList();
        if (reservationBeans != null && reservationBeans.size() > 0) {
            for (int i = 0; i < reservationBeans.size(); i++) {
                startSigleAlarmTime(context, reservationBeans.get(i));
            }
        }
    }

    /**
     * 开启单个闹钟
     *
     * @param context
     * @param bean
     */
    public void startSigleAlarmTime(Context context, LiveBookingBean bean) {
        // Saves or refreshes the row before scheduling, so a row exists for the id the alarm
        // carries.
        if (mReservationDao.load(bean.getId()) != null) {
            mReservationDao.update(bean);
        } else {
            mReservationDao.insert(bean);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("cn.ctri.alarm.action.ALARM_ACTION");
        intent.putExtra("receiver_data", bean.getId());
        // The request code comes from the booking id's hash, so each booking has its own
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras.
        int tCode = bean.getId().hashCode();
        PendingIntent sender = PendingIntent.getBroadcast(context, tCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long startTime = getStartTime(bean);
        // Past times and the -1 from a failed parse are skipped: the booking is stored but no
        // alarm is set.
        if (startTime > System.currentTimeMillis()) {
            // From API 19 plain set may be delivered late, so setExact is used there.
            if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP, startTime, sender);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, startTime, sender);
            }
        }
    }

    /**
     * 停止所有的闹钟
     *
     * @param context
     */
    public void stopAllAlarmTime(Context context) {
        List<LiveBookingBean> reservationBeans = getList();
        if (reservationBeans != null && reservationBeans.size() > 0) {
            for (int i = 0; i < reservationBeans.size(); i++) {
                stopSigleAlarmTime(context, reservationBeans.get(i));
            }
        }
    }

    /**
     * 停止单个闹钟
     *
     * @param context
     * @param bean
     */
    public void stopSigleAlarmTime(Context context, LiveBookingBean bean) {
        mReservationDao.delete(bean);
        Intent intent = new Intent("cn.ctri.alarm.action.ALARM_ACTION");
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiver_data", bean);
        intent.putExtras(bundle);
        // The extras differ from the ones used when scheduling, but PendingIntent matching ignores
        // extras, so the same action and hash-based request code find the scheduled alarm;
        // FLAG_CANCEL_CURRENT also cancels that PendingIntent.
        int tCode = bean.getId().hashCode();
        PendingIntent sender = PendingIntent.getBroadcast(context, tCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(sender);
    }

    /**
     * 获取提前一分钟弹出的通知栏的时间信息
     *
     * @param bean
     * @return
     */
    public long getStartTime(LiveBookingBean bean) {
        long startTime = -1;
        try {
            // One minute before the show, e.g. a start of "120000" gives 60000; a null or
            // non-numeric start leaves -1.
            startTime = Long.parseLong(bean.getStarttime()) - 60 * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTime;
    }

    /**
     * 获取预约信息列表
     *
     * @return
     */
    public List<LiveBookingBean> getList() {
        return mReservationDao.loadAll();
    }

    /**
     * 获取预约信息bean
     *
     * @param id
     * @return
     */
    public LiveBookingBean getBean(String id) {
        return mReservationDao.load(id);
    }

    /**
     * 此节目是否已预约
     *
     * @param id
     * @return
     */
    public boolean isBook(String id) {
        if (!TextUtils.isEmpty(id)) {
            LiveBookingBean bean = mReservationDao.load(id);
            // Counts as booked only if a row exists and its start is still after the app's current
            // time, so a show that has already begun reads as not booked.
            if (bean != null && !TextUtils.isEmpty(bean.getStarttime()) && Long.parseLong(bean.getStarttime()) > App.getInstance().getCurrentTime()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 根据id删除预约信息
     *
     * @param id
     */
    public void deleteByKey(String id) {
        if (!TextUtils.isEmpty(id)) {
            mReservationDao.deleteByKey(id);
        }
    }

    /**
     * 预约
     *
     * @param bean
     * @return
     */
    public boolean doOrder(LiveBookingBean bean) {
        // Stores nothing and returns false for a null bean, an empty start, or a start not after
        // the current time; otherwise insertOrReplace overwrites any booking with the same id. No
        // alarm is set here.
        if (bean != null && !TextUtils.isEmpty(bean.getStarttime()) && Long.parseLong(bean.getStarttime()) > App.getInstance().getCurrentTime()) {
            mReservationDao.insertOrReplace(bean);
            return true;
        }
        return false;
    }
}
