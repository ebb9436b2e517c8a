/*
 * Data holder for one entry whose id, name, sub name, description, image and type are all strings,
 * plus a mutable isCollect flag. Every string field stays null until it is set.
 */
package com.cn.pelvania.mine.entity;

public class AttentionDataBean {


    private String flagShipSubName;
    /**
     * flagShipId is a String here, while RecordRewardDataBean holds a field of the same name as an
     * int.
     */
    private String flagShipId;
    private String flagShipName;
    private String flagShipDescript;
    private String flagShipImage;
    private String flagShipType;
    /**
     * isCollect starts as true, so an entry that is never given the flag through setCollect counts
     * as collected.
     */
    private boolean isCollect=true;

    public String getFlagShipSubName() {
        return flagShipSubName;
    }

    public void setFlagShipSubName(String flagShipSubName) {
        this.flagShipSubName = flagShipSubName;
    }

    public String getFlagShipId() {
        return flagShipId;
    }

    public void setFlagShipId(String flagShipId) {
        this.flagShipId = flagShipId;
    }

    public String getFlagShipName() {
        return flagShipName;
    }

    public void setFlagShipName(String flagShipName) {
        this.flagShipName = flagShipName;
    }

    public String getFlagShipDescript() {
        return flagShipDescript;
    }

    public void setFlagShipDescript(String flagShipDescript) {
        this.flagShipDescript = flagShipDescript;
    }

    public String getFlagShipImage() {
        return flagShipImage;
    }

    public void setFlagShipImage(String flagShipImage) {
        this.flagShipImage = flagShipImage;
    }

    public String getFlagShipType() {
        return flagShipType;
    }

    public void setFlagShipType(String flagShipType) {
        this.flagShipType = flagShipType;
    }

    /**
     * The boolean uses isCollect() and setCollect(), the standard bean accessor names for a
     * boolean property.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
