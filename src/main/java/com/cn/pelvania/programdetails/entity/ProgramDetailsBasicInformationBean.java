/*
 * Holds one program's details: name, image, start and end times, two play sources, skanNum, share,
 * praise and comment counts, its flagship's id, name and image, and a follow flag. Every field is
 * read-only except isAttention, whose setter lets the client change the follow state in place
 * without reloading the bean.
 */
package com.cn.pelvania.programdetails.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Program details. playOn (the play date shown for past shows) sits beside data.
 */
public class ProgramDetailsBasicInformationBean extends BaseBean {
    private String playOn;
    private DataBean data;

    public String getPlayOn() { return playOn; }

    public DataBean getData() { return data; }

    /**
     * The nested data object; playOn is not in it, so that value is read from the outer bean.
     */
    public static class DataBean {
        private String name;
        private String image;
        private long startTime;
        private long endTime;
        private String sourceUrl;
        private String sourceMp4;
        private int skanNum;
        private int shareNum;
        private int praiseNum;
        private int commentNum;
        private int flagShipId;
        private String flagShipName;
        private String flagShipImage;
        /**
         * Int flag and the only field here with a setter.
         */
        private int isAttention;

        public String getName() { return name; }

        public String getImage() { return image; }

        public long getStartTime() { return startTime; }

        public long getEndTime() { return endTime; }

        public String getSourceUrl() { return sourceUrl; }

        public String getSourceMp4() { return sourceMp4; }

        public int getSkanNum() { return skanNum; }

        public int getShareNum() { return shareNum; }

        public int getPraiseNum() { return praiseNum; }

        public int getCommentNum() { return commentNum; }

        public int getFlagShipId() { return flagShipId; }

        public String getFlagShipName() { return flagShipName; }

        public String getFlagShipImage() { return flagShipImage; }

        public int getIsAttention() { return isAttention; }

        public void setIsAttention(int isAttention) { this.isAttention = isAttention; }
    }
}
