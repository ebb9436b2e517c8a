/*
 * Data holder for one tip record. RecordRewardAdapter reads flagShipName, rewardNum, flagShipImage
 * and createDate, while awardId, flagShipId and articleId are not used by it.
 */
package com.cn.pelvania.mine.entity;

public class RecordRewardDataBean {


    private int awardId;
    private int flagShipId;
    private String flagShipName;
    /**
     * A whole number that the adapter prints unchanged after a minus sign, so 10 appears as
     * "-10元".
     */
    private int rewardNum;
    private int articleId;
    private String flagShipImage;
    /**
     * A long handed to TimeUtil.convertTimeMillisToFormatTime for display. It stays 0 if it is
     * never set.
     */
    private long createDate;

    public int getAwardId() {
        return awardId;
    }

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public int getFlagShipId() {
        return flagShipId;
    }

    public void setFlagShipId(int flagShipId) {
        this.flagShipId = flagShipId;
    }

    public String getFlagShipName() {
        return flagShipName;
    }

    public void setFlagShipName(String flagShipName) {
        this.flagShipName = flagShipName;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getFlagShipImage() {
        return flagShipImage;
    }

    public void setFlagShipImage(String flagShipImage) {
        this.flagShipImage = flagShipImage;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
