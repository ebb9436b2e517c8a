/*
 * Data holder for one prize record, read by RecordAcceptPrizeAdapter. activityId and activityType
 * go into intent extras, rewardStatus selects the status text, and the title, name, prize and
 * image strings fill the row. rewardId and activityDescript are not read by that adapter.
 */
package com.cn.pelvania.mine.entity;

public class RecordAcceptPrizeDataBean {


    /**
     * The int fields default to 0 and the String fields to null when they are not set.
     */
    private int activityId;
    private int activityType;
    private int rewardId;
    private String activityTitle;
    private String flagShipName;
    private String rewardContent;
    private String flagShipImage;
    private String activityDescript;
    /**
     * rewardStatus defaults to 0, which is not 1, 2 or 3, so the adapter treats a record without a
     * status as not received and shows its award button.
     */
    private int rewardStatus;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getFlagShipName() {
        return flagShipName;
    }

    public void setFlagShipName(String flagShipName) {
        this.flagShipName = flagShipName;
    }

    public String getRewardContent() {
        return rewardContent;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public String getFlagShipImage() {
        return flagShipImage;
    }

    public void setFlagShipImage(String flagShipImage) {
        this.flagShipImage = flagShipImage;
    }

    public String getActivityDescript() {
        return activityDescript;
    }

    public void setActivityDescript(String activityDescript) {
        this.activityDescript = activityDescript;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(int rewardStatus) {
        this.rewardStatus = rewardStatus;
    }
}
