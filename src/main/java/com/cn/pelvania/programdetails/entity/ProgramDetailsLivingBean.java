/*
 * Holds the live-show list of a program. Each entry has its id, name, image, state, times, play
 * sources, counters and an appointment count. Only skanNum, appointNum and order have setters, so
 * these three can be changed on the client without reloading the list.
 */
package com.cn.pelvania.programdetails.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Live shows of a program. state: 0 live, 1 trailer, 2 replay. order is kept on the client.
 */
public class ProgramDetailsLivingBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Each live entry carries its own programId, unlike the basic-information bean, which has
         * none.
         */
        private int programId;
        private String name;
        private String image;
        private int state;
        private long startTime;
        private long endTime;
        private String sourceUrl;
        private String sourceMp4;
        private int skanNum;
        private int praiseNum;
        private int commentNum;
        /**
         * Appointment count; its setter lets the shown number be updated locally.
         */
        private int appointNum;
        private boolean order;

        public int getProgramId() { return programId; }

        public String getName() { return name; }

        public String getImage() { return image; }

        public int getState() { return state; }

        public long getStartTime() { return startTime; }

        public long getEndTime() { return endTime; }

        public String getSourceUrl() { return sourceUrl; }

        public String getSourceMp4() { return sourceMp4; }

        public int getSkanNum() { return skanNum; }

        public void setSkanNum(int skanNum) { this.skanNum = skanNum; }

        public int getPraiseNum() { return praiseNum; }

        public int getCommentNum() { return commentNum; }

        public int getAppointNum() { return appointNum; }

        public void setAppointNum(int appointNum) { this.appointNum = appointNum; }

        public void setOrder(boolean order) { this.order = order; }
    }
}
