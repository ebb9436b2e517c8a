/*
 * Converts between epoch milliseconds and display strings in the default time zone, and builds
 * relative Chinese labels for elapsed time, remaining time and spans of days, hours and minutes.
 * Each formatter creates its own SimpleDateFormat per call. Several formatters swallow errors and
 * return an empty string, while the parse helpers fall back to 0 or null. Same-day checks shift
 * instants by the zone offset before dividing by the length of a day.
 */
package com.dratatec.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * 86,400,000 fits in an int, so this int product does not overflow before it is widened to
     * long.
     */
    private static final long MILLIS_IN_DAY = 1000 * 60 * 60 * 24;
    private static final int SECONDS_IN_DAY = 60 * 60 * 24;
    /*
     * 将时间转化为时间戳
     */
    public static long convertFormatTimeToTimeMillis(String strTime,String simpleDateFormat){
        SimpleDateFormat sdf = new SimpleDateFormat(simpleDateFormat);

        // Stays 0 when parsing fails, so a bad string reads as the epoch. The exception is only
        // printed.
        long millionSeconds = 0 ;
        try {
            millionSeconds = sdf.parse(strTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millionSeconds;

    }

    public static String convertTimeMillisToFormatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new java.util.Date(time ));
        return date;
    }
    public static String convertTimeMillis(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String date = sdf.format(new java.util.Date(time ));
        return date;
    }

    public static String convertTimeMillisToFormatTimeDay(long time) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            result = sdf.format(new java.util.Date((long) time));
        } catch (Exception e) {

        }
        return result;
    }

    public static String convertTimeMillisToFormatTimeMinutes(long time) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("mm");
            result = sdf.format(new java.util.Date((long) time));
        } catch (Exception e) {

        }
        return result;
    }

    public static String convertTimeMillisToFormatTimeHout(long time) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            result = sdf.format(new java.util.Date((long) time));
        } catch (Exception e) {

        }
        return result;
    }
    public static String convertTimeMillisToFormatTimeHoutSecond(long time) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            result = sdf.format(new java.util.Date((long) time));
        } catch (Exception e) {

        }
        return result;
    }


    public static String convertTimeMillisToFormatTimeMonth(long time) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            result = sdf.format(new java.util.Date((long) time));
        } catch (Exception e) {

        }
        return result;
    }

    public static String convertTimeMillisToFormatTimeDay1(long time) {
        String date = "";
        try {

            // Dates in the current year drop the year part; dates in any other year keep it.
            if (isYear(time)) {

                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                date = sdf.format(new java.util.Date((long) time));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                date = sdf.format(new java.util.Date((long) time));
            }
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * 判断是否是今年
     *
     * @param time
     * @return
     */
    public static boolean isYear(long time) {
        // Compares the four-digit year of the instant with the year of now, both in the default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new java.util.Date((long) time));
        String tempData = sdf.format(new Date((long) (System.currentTimeMillis() ))
        );
        return date.equals(tempData);
    }


    /**
     * 根据long值得到时间
     *
     * @param value
     *            时间秒
     * @return
     */
    public static String getTimeLength(long value) {
        // The input is in seconds, and whole days, hours and minutes are taken off in turn. For
        // 90061, one day leaves 3661, one hour leaves 61 and one minute is counted, giving
        // "1天:1时:1分". The leftover second is dropped, and a unit of zero still prints as 0.
        String timeStr = "";
        // 天
        if (value >= 86400) {
            timeStr += (int) (value / 86400) + "天:";
            value %= 86400;
        } else {
            timeStr += "0天:";
        }
        // 小时
        if (value >= 3600) {
            timeStr += (int) (value / 3600) + "时:";
            value %= 3600;
        } else {
            timeStr += "0时:";
        }

        // 分钟
        if (value >= 60) {
            timeStr += (int) (value / 60) + "分";
            value %= 60;
        } else {
            timeStr += "0分";
        }
        return timeStr;
    }

    /**
     * 将时间戳转化为刚刚、n分钟前、n小时前、n天前（或之后），超过30天返回日期
     *
     * @param timeMillis
     * @return
     */
    public static String getStandardDate(long timeMillis) {

        StringBuffer sb = new StringBuffer();

        long t = timeMillis;
        long time;
        if (t <= System.currentTimeMillis()) {
            time = System.currentTimeMillis() - t;
        } else {
            time = t - System.currentTimeMillis();

        }
        // time / 1000 is integer division, so mill rounds down, while the other units divide by a
        // float and round up. For 90,000 ms this gives mill 90, minute 2, hour 1 and day 1.
        long mill = (long) Math.ceil(time / 1000);//秒前
        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
        long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);
        long month = (long) (timeMillis);// 一个月之前

        // A rounded-up day count of 30 means the gap is over 29 days, and the original timestamp
        // is then shown as a plain date.
        if (day >= 30) {

            return convertTimeMillisToFormatTimeDay(month);

        } else {

            // A unit is used only when its rounded-up count is at least 2. So 90 s gives "2分钟", 30
            // s falls through to "1分钟", and anything under 2 s gives "刚刚". A count of hour 24
            // (over 23 h) is shown as one day, and minute 60 as one hour.
            if (day - 1 > 0) {
                sb.append(day + "天");
            } else if (hour - 1 > 0) {
                if (hour >= 24) {
                    sb.append("1天");
                } else {
                    sb.append(hour + "小时");
                }
            } else if (minute - 1 > 0) {
                if (minute == 60) {
                    sb.append("1小时");
                } else {
                    sb.append(minute + "分钟");
                }
            } else if (mill - 1 > 0) {
                    sb.append("1分钟");
            } else {
                sb.append("刚刚");
            }
            // Past or current gaps get 前 and future gaps get 后; "刚刚" gets neither.
            if (!sb.toString().equals("刚刚")) {
                if (t <= System.currentTimeMillis()) {
                    sb.append("前");
                } else {
                    sb.append("后");

                }
            }
            return sb.toString();
        }
    }

    /**
     * 将距目标时间的剩余时间改成标准格式
     *
     * @param timeStr
     *            目标时间毫秒
     * @return
     */
    public static String getStandardDistanceDate(long timeStr, String perfectStr) {

        StringBuffer sb = new StringBuffer();


        // Only future targets can match. A past target rounds to 0 or fewer minutes, and targets
        // over 23 hours away round to 24 or more hours; both fall through to perfectStr. For 90
        // minutes ahead, minute is 90 and hour is 2, giving "还剩:2小时".
        long time = timeStr - System.currentTimeMillis();
        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟
        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时

        if (minute > 0 && minute < 60) {

            sb.append("还剩:" + minute + "分钟");
        } else if (hour > 0 && hour < 24) {

            sb.append("还剩:" + hour + "小时");
        } else {
            sb.append(perfectStr);
        }
        return sb.toString();
    }

    //毫秒
    public static long dealMillis(long longValue) {
        // A 10-character value is taken as seconds and multiplied by 1000, so 1500000000 becomes
        // 1500000000000. Any other length is returned unchanged.
        String string = String.valueOf(longValue);
        if (string.length() == 10) {
            return longValue * 1000;
        } else {
            return longValue;
        }
    }

    public static Date toData(long timeMills){

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting to whole seconds and parsing back drops the milliseconds, so .789 s comes
        // back as .000 s. Returns null if the parse fails.
        String format = simpleDate.format(timeMills);
        Date date = null;
        try {
            date = simpleDate.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static boolean isSameDayOfMillis(final long ms1, final long ms2) {
        long interval = ms1 - ms2;
        // The 24-hour window check turns away far-apart pairs before the two local day numbers are
        // compared.
        return interval < MILLIS_IN_DAY
                && interval > -1L * MILLIS_IN_DAY
                && toDay(ms1) == toDay(ms2);
    }
    public static long toDay(long millis) {
        // Adding the zone offset in force at that instant gives local wall-clock millis. Integer
        // division then yields a day number that changes at local midnight.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }



}
