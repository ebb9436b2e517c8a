/*
 * A user profile record, readable only through getters. Every field is a String, including sex and
 * the three third-party account fields, so null or empty values are left for callers to handle.
 */
package com.cn.pelvania.mine.entity;

public class UserInfoDataBean {

    private String userName;
    private String userPhoto;
    private String userPhone;
    private String userAddress;
    private String userSex;
    private String userWechat;
    private String userQQ;
    private String userSina;

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserWechat() {
        return userWechat;
    }

    public String getUserQQ() {
        return userQQ;
    }

    public String getUserSina() {
        return userSina;
    }
}
