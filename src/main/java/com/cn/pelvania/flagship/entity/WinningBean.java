/*
 * Holds one luck-draw winner: a phone number, a name and the reward won, all as Strings.
 */
package com.cn.pelvania.flagship.entity;

/**
 * One winner of a luck draw.
 */
public class WinningBean {
    private String phoneNum;
    private String userName;
    private String rewardContent;

    public String getPhoneNum() { return phoneNum; }

    public String getUserName() { return userName; }

    public String getRewardContent() { return rewardContent; }
}
