/*
 * Holds the entries of a flagship's program tab in one list. Each DataBean has both program fields
 * and video fields, and type tells which set an entry uses.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Program tab entries: type "1" is a program, "2" a video. tag is a comma list of tag ids.
 */
public class FlagshipProgramListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * A String, so compare with "1".equals(type) rather than as a number.
         */
        private String type;
        private String programId;
        private String programName;
        private String programImage;
        private long programStartTime;
        private long programEndTime;
        private String videoId;
        private String videoName;
        private String videoImage;
        private long videoPublishTime;
        /**
         * The ids are text inside one string, while TabBean.DataBean.tagId is an int. Matching an
         * entry to a tag means splitting on commas and converting one side.
         */
        private String tag;

        public String getType() { return type; }

        public String getProgramId() { return programId; }

        public String getProgramName() { return programName; }

        public String getProgramImage() { return programImage; }

        public long getProgramStartTime() { return programStartTime; }

        public long getProgramEndTime() { return programEndTime; }

        public String getVideoId() { return videoId; }

        public String getVideoName() { return videoName; }

        public String getVideoImage() { return videoImage; }

        public long getVideoPublishTime() { return videoPublishTime; }

        public String getTag() { return tag; }
    }
}
