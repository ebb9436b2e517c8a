/*
 * Holds a flat list of live-program entries, each a DataBean with program, flagship, timing,
 * counter, media and booking fields. Unlike the nested data in HomeCommonPagesBean, the data list
 * here has a single level, so each element is one entry. The class only stores and returns values;
 * it extends BaseBean and does no parsing, validation or conversion.
 */
package com.cn.pelvania.home.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class HomeHotLiveBean extends BaseBean {

    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int programId;
        private String programName;
        private String programImage;
        private String flagShipId;
        private String flagShipName;
        private String flagShipImage;
        /**
         * Two start/end pairs are kept as longs; nothing checks that an end is after its start or
         * relates one pair to the other.
         */
        private long programStartTime;
        private long programEndTime;
        private long startTime;
        private long endTime;
        /**
         * praiseNum, skanNum and commentNum are ints but shareNum is a String, so code that adds
         * or compares share counts must parse it first and handle a null or non-numeric value.
         */
        private int praiseNum;
        private int skanNum;
        private String shareNum;
        private int commentNum;
        /**
         * type and programType are both Strings, while type is an int in HomeCommonPagesBean, so
         * the two classes' type values are not interchangeable as they stand.
         */
        private String type;
        private String descript;
        /**
         * sourceUrl and sourceMp4 are separate strings; neither is derived from the other, and
         * either may be null.
         */
        private String sourceUrl;
        private String programType;
        /**
         * Defaults to false. By JavaBeans naming, isOrder() and setOrder() describe a property
         * called order while the field itself is named isOrder, so tools working from field names
         * and tools working from accessor names see different keys.
         */
        private boolean isOrder;//是否预约
        /**
         * appointNum is a String, not an int, so any count arithmetic needs parsing first.
         */
        private String appointNum;
        private String sourceMp4;

        public String getSourceMp4() {
            return sourceMp4;
        }

        public void setSourceMp4(String sourceMp4) {
            this.sourceMp4 = sourceMp4;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getProgramEndTime() {
            return programEndTime;
        }

        public void setProgramEndTime(long programEndTime) {
            this.programEndTime = programEndTime;
        }

        public long getProgramStartTime() {
            return programStartTime;
        }

        public void setProgramStartTime(long programStartTime) {
            this.programStartTime = programStartTime;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getAppointNum() {
            return appointNum;
        }

        public void setAppointNum(String appointNum) {
            this.appointNum = appointNum;
        }

        public boolean isOrder() {
            return isOrder;
        }

        public void setOrder(boolean order) {
            isOrder = order;
        }

        public String getFlagShipId() {
            return flagShipId;
        }

        public void setFlagShipId(String flagShipId) {
            this.flagShipId = flagShipId;
        }

        public String getProgramType() {
            return programType;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getSkanNum() {
            return skanNum;
        }

        public void setSkanNum(int skanNum) {
            this.skanNum = skanNum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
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

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getProgramImage() {
            return programImage;
        }

        public void setProgramImage(String programImage) {
            this.programImage = programImage;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
        }
    }
}
