// Stand-in for Android-PickerView's time picker: the builder the app calls; no caller shows it.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { YEAR_MONTH_DAY_HOUR_MIN }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Every setter here ignores its argument, and build returns a bare TimePickerView, unlike the
     * library's builder, which keeps each setting for the picker it builds.
     */
    public static class Builder {
        public Builder(Context context, OnTimeSelectListener listener) { }

        public Builder setType(Type type) { return this; }

        public Builder setCancelText(String s) { return this; }

        public Builder setSubmitText(String s) { return this; }

        public Builder setContentSize(int size) { return this; }

        public Builder setOutSideCancelable(boolean b) { return this; }

        public Builder isCyclic(boolean b) { return this; }

        public Builder setLineSpacingMultiplier(float m) { return this; }

        public Builder setTitleColor(int color) { return this; }

        public Builder setSubmitColor(int color) { return this; }

        public Builder setCancelColor(int color) { return this; }

        public Builder setTitleBgColor(int color) { return this; }

        public Builder setBgColor(int color) { return this; }

        public Builder setRange(int startYear, int endYear) { return this; }

        public Builder setDate(Calendar date) { return this; }

        public Builder setRangDate(Calendar start, Calendar end) { return this; }

        public Builder setLabel(String y, String mo, String d, String h, String mi, String s) { return this; }

        public Builder isDialog(boolean b) { return this; }

        public TimePickerView build() { return new TimePickerView(); }
    }
}
