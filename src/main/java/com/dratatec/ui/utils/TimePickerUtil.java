/*
 * Builds a year-to-minute wheel picker from the bigkoo pickerview library, with a selectable range
 * that starts in early 2013 and ends today. A confirmed choice is passed to a TimeListener as a
 * "yyyy-MM-dd HH:mm:ss" string. A lazily created shared instance exposes the builder method.
 * showTimePicker only builds and returns the view, so showing it is up to the caller.
 */
package com.dratatec.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerUtil {
    private static TimePickerUtil picker = null;
    private TimePickerUtil(){
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TimePickerUtil getInstance(){
        if(picker == null){
            picker = new TimePickerUtil();
        }

        return picker;
    }

    public TimePickerView showTimePicker(Context context, final TimeListener listener){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February. The lower bound is 1 February 2013
        // at the current time of day, because set(year, month, day) leaves the hour and minute as
        // they are.
        startDate.set(2013, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The end bound is the last minute of the current day.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);

        //时间选择器
         TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
               // The listener runs on each confirmed selection, so a null listener only fails at
               // that point, with a NullPointerException.
               listener.setTime(getTime(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setLineSpacingMultiplier(1.8f)
                .setTitleColor(Color.parseColor("#FF3D3D"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF3D3D"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FF3D3D"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setRange(startDate.get(Calendar.YEAR) - 20, endDate.get(Calendar.YEAR) + 20)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")
                .isDialog(false)//是否显示为对话框样式
                .build();

         return pvTime;

    }

    /**
     * A new SimpleDateFormat is made on every call, so the same pattern string always applies and
     * no formatter is shared.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public interface TimeListener{
        void setTime(String time);
    }
}
