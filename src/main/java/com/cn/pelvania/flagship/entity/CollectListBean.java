/*
 * Response model for a solicitation's entries: a list of DataBean rows under data. Most fields are
 * read-only, with setters only for the praise count and the checked flag, so the client can change
 * them after parsing.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Entries of a solicitation activity. image is a comma list; checked is kept on the client.
 */
public class CollectListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * The id is a number here, so callers that need text must convert it.
         */
        private int commentId;
        private String userName;
        private String userImage;
        private String commentContent;
        /**
         * Held as a long, so large time values fit.
         */
        private long commentTime;
        private int praiseNum;
        /**
         * Stored as an int flag rather than a boolean.
         */
        private int isSelected;
        private String image;
        private boolean checked;

        public int getCommentId() { return commentId; }

        public String getUserName() { return userName; }

        public String getUserImage() { return userImage; }

        public String getCommentContent() { return commentContent; }

        public long getCommentTime() { return commentTime; }

        public int getPraiseNum() { return praiseNum; }

        /**
         * Lets the client adjust the count in place without reloading the list.
         */
        public void setPraiseNum(int praiseNum) { this.praiseNum = praiseNum; }

        public int getIsSelected() { return isSelected; }

        public String getImage() { return image; }

        public boolean isChecked() { return checked; }

        /**
         * A purely local flag: it is not sent or refreshed by anything in this class.
         */
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
