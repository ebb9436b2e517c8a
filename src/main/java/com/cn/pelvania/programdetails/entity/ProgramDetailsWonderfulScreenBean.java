/*
 * Holds a program's highlight clips. Each entry has a video id, name, image, skanNum, and praise
 * and comment counts, with no setters.
 */
package com.cn.pelvania.programdetails.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Highlight clips of a program.
 */
public class ProgramDetailsWonderfulScreenBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Entries are keyed by videoId, not programId as the live and past-show entries are.
         */
        private int videoId;
        private String videoName;
        private String videoImage;
        private int skanNum;
        private int praiseNum;
        private int commentNum;

        public int getVideoId() { return videoId; }

        public String getVideoName() { return videoName; }

        public String getVideoImage() { return videoImage; }

        public int getSkanNum() { return skanNum; }

        public int getPraiseNum() { return praiseNum; }

        public int getCommentNum() { return commentNum; }
    }
}
