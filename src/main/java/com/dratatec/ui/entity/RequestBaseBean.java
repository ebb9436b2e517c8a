/*
 * Common response fields: an int error code, a long sTime value and an error message. Each field
 * has a plain getter and setter, with no checks.
 */
package com.dratatec.ui.entity;

public class RequestBaseBean {

    private int errorCode;
    private long sTime;
    private String errorMessage;
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The accessor names keep the lowercase s from the field name sTime.
     */
    public long getsTime() {
        return sTime;
    }

    public void setsTime(long sTime) {
        this.sTime = sTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
