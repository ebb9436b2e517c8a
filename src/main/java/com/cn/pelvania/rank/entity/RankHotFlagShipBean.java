/*
 * Holds a hot flagship ranking response: an error code, an error message, an sTime stamp and a
 * list of DataBean rows, one per flagship. RankHotFlagShipAdapter takes items of this type. All
 * members are plain accessors with no checks, so unset numbers read 0 and unset references read
 * null.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankHotFlagShipBean {
    private int errorCode;
    private String errorMessage;
    /**
     * A long stamp read through getSTime and set through setSTime; it starts at 0 until set.
     */
    private long sTime;
    /**
     * Null until setData is called. The list is stored and returned as the same reference, with no
     * copy made.
     */
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public long getSTime() {
        return sTime;
    }

    public void setSTime(long sTime) {
        this.sTime = sTime;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One hot flagship row. It holds the flagship's id, name, sub name, image and type, its
     * attention count, whether it is attended, and a number.
     */
    public static class DataBean {
        private int attentionNum;
        private int flagShipId;
        private String flagShipImage;
        private String flagShipName;
        private String flagShipSubName;
        /**
         * An int code that this class never checks against any range.
         */
        private int flagShipType;
        /**
         * Kept as an int, not a boolean. Callers have to compare it to a value, and any value not
         * yet set reads 0.
         */
        private int isAttention;
        /**
         * A plain int with no check on its range or on duplicates across rows.
         */
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public int getFlagShipId() {
            return flagShipId;
        }

        public void setFlagShipId(int flagShipId) {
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

        public String getFlagShipSubName() {
            return flagShipSubName;
        }

        public void setFlagShipSubName(String flagShipSubName) {
            this.flagShipSubName = flagShipSubName;
        }

        public int getFlagShipType() {
            return flagShipType;
        }

        public void setFlagShipType(int flagShipType) {
            this.flagShipType = flagShipType;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }
    }
}
