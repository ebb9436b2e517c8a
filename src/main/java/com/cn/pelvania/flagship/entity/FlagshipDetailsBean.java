/*
 * Models a response holding a single DataBean with one flagship's detail fields: id, names,
 * images, descript, column sound, tabList, attention values, type and creation time. The outer
 * class only wraps that object. Every accessor reads or writes its own field, so nothing is
 * derived and calls may come in any order. Fields left unset read as null for Strings and 0 for
 * the int and long fields.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

public class FlagshipDetailsBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built on its own without an enclosing FlagshipDetailsBean.
     */
    public static class DataBean {
        private int attentionNum;
        /**
         * Like the int fields, createDate is primitive, so an absent value reads as 0 and cannot
         * be told apart from a real 0.
         */
        private long createDate;

        private String flagShipBackImage;
        private String flagShipColumnSound;
        private String flagShipDescript;
        private String flagShipId;
        private String flagShipImage;
        private String flagShipName;
        private String flagShipSubName;
        /**
         * flagShipType is an int here but a String in FlagshipDataBean, so moving the type between
         * the summary and detail beans needs Integer.parseInt or String.valueOf.
         */
        private int flagShipType;
        private int isAttention;
        /**
         * tabList is held as one String, not a List, and no method here splits it into parts.
         */
        private String tabList;

        public String getFlagShipBackImage() {
            return flagShipBackImage;
        }

        public void setFlagShipBackImage(String flagShipBackImage) {
            this.flagShipBackImage = flagShipBackImage;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getFlagShipSubName() {
            return flagShipSubName;
        }

        public void setFlagShipSubName(String flagShipSubName) {
            this.flagShipSubName = flagShipSubName;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getFlagShipId() {
            return flagShipId;
        }

        public void setFlagShipId(String flagShipId) {
            this.flagShipId = flagShipId;
        }

        public String getTabList() {
            return tabList;
        }

        public void setTabList(String tabList) {
            this.tabList = tabList;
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

        public int getFlagShipType() {
            return flagShipType;
        }

        public void setFlagShipType(int flagShipType) {
            this.flagShipType = flagShipType;
        }

        public String getFlagShipColumnSound() {
            return flagShipColumnSound;
        }

        public void setFlagShipColumnSound(String flagShipColumnSound) {
            this.flagShipColumnSound = flagShipColumnSound;
        }
    }
}
