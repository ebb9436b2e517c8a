/*
 * Holds one flagship result from a search, with id, image, name, description and attention fields
 * kept and returned through plain accessors; it does not extend BaseBean.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchFlagshipItemBean {

    /**
     * A String id, unlike the int flagShipId in HomeSearchAritcleItemBean.
     */
    private String flagShipId;
    private String flagShipImage;
    private String flagShipName;
    private String flagShipDescript;
    /**
     * isAttention is an int that reads 0 if never set, while attentionNum is a String that reads
     * null, so callers formatting them must handle each default differently.
     */
    private int isAttention;
    private String attentionNum;

    public String getFlagShipId() {
        return flagShipId;
    }

    public void setFlagShipId(String flagShipId) {
        this.flagShipId = flagShipId;
    }

    public String getFlagShipImage() {
        return flagShipImage;
    }

    public void setFlagShipImage(String flagShipImage) {
        this.flagShipImage = flagShipImage;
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

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }
}
