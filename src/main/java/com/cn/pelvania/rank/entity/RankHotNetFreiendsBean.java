/*
 * Holds the list of most-discussed comments. Each entry has the comment, its praise count and
 * time, the author's name and image, and the article and flagship it belongs to.
 */
package com.cn.pelvania.rank.entity;

import com.dratatec.ui.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Most discussed user comments.
 */
public class RankHotNetFreiendsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable: the list travels to RankCommentDetailActivity in an Intent.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a primitive or a String, so an entry serializes without needing any other
         * Serializable type.
         */
        private int commentId;
        private String commentContent;
        private int commentPraiseNum;
        private long commentTime;
        private String userName;
        private String userImage;
        /**
         * Together with articleTitle, this identifies the article the comment sits under.
         */
        private int articleId;
        private String articleTitle;
        private String flagShipName;
        private int number;//排名, set on the client

        public int getCommentId() {
            return commentId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentPraiseNum() {
            return commentPraiseNum;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getFlagShipName() {
            return flagShipName;
        }

        public int getNumber() {
            return number;
        }

        /**
         * The only setter in the entry.
         */
        public void setNumber(int number) {
            this.number = number;
        }
    }
}
