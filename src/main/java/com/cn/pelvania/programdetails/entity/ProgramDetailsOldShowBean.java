/*
 * Holds the past-show list of a program. Each entry has an id, name, image, mp4 source, times and
 * counters, and one playOn string serves the whole list.
 */
package com.cn.pelvania.programdetails.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Past shows of a program. playOn is copied in from the program details.
 */
public class ProgramDetailsOldShowBean extends BaseBean {
    private String playOn;
    private List<DataBean> data;

    public String getPlayOn() { return playOn; }

    /**
     * The only setter in the bean; playOn is the one value written on the client.
     */
    public void setPlayOn(String playOn) { this.playOn = playOn; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int programId;
        /**
         * The name field here is programName, not name as in the live and details beans.
         */
        private String programName;
        private String image;
        private String sourceMp4;
        private long startTime;
        private long endTime;
        private int skanNum;
        private int praiseNum;
        private int commentNum;

        public int getProgramId() { return programId; }

        public String getProgramName() { return programName; }

        public String getImage() { return image; }

        public String getSourceMp4() { return sourceMp4; }

        public long getStartTime() { return startTime; }

        public long getEndTime() { return endTime; }

        public int getSkanNum() { return skanNum; }

        public int getPraiseNum() { return praiseNum; }

        public int getCommentNum() { return commentNum; }
    }
}
