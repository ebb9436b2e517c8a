/*
 * Holds a single integer activity type value, read and written through a plain getter and setter
 * pair.
 */
package com.cn.pelvania.programdetails.entity;

/**
 * 参与类型的bean
 */
public class ProgramDetailsActivityTypeBean {
    private int activityType;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
