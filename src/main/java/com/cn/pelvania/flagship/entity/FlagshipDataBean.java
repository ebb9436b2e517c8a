/*
 * Holds one flagship entry's summary fields as plain private fields behind getter and setter
 * pairs: id, name, sub name, image, type, isAttention and attentionNum. Each accessor only reads
 * or writes its own field, so there is no shared state and no required call order. Unset Strings
 * read as null and unset ints as 0. FlagshipListBean carries a list of these.
 */
package com.cn.pelvania.flagship.entity;

public class FlagshipDataBean {

    private String flagShipSubName;
    private String flagShipId;
    private String flagShipName;
    private String flagShipImage;
    /**
     * The type is kept as a String here, unlike the int flagShipType in
     * FlagshipDetailsBean.DataBean, so copying a value between the two needs a conversion.
     */
    private String flagShipType;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    private int isAttention;

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    private int attentionNum;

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
}
