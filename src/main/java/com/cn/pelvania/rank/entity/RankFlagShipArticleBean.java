/*
 * Holds a flagship article ranking response: an error code, an error message, an sTime stamp and a
 * list of DataBean rows, one per ranked article. Every member is a plain getter or setter with no
 * checks, so the numeric fields stay 0 and the references stay null until they are set.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankFlagShipArticleBean {
    /**
     * Starts at 0 until setErrorCode runs, so an unset bean reads the same as one that was given
     * 0.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * A long, unlike the int counters; its getter and setter are spelled getSTime and setSTime.
     */
    private long sTime;
    /**
     * Null until setData is called. setData stores the list reference it receives without copying
     * it, and getData returns that same list, so a caller's changes to it show up in this bean.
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
     * One ranked article row. It holds article counters and ids together with the name, id and
     * image of the flagship it belongs to. The same field set appears in
     * RankMoreAttentionBean.DataBean.
     */
    public static class DataBean {
        private int articleCommentNum;
        private int articleId;
        private int articlePraiseNum;
        /**
         * Stored as an int here, while RankMorePraiseContentBean.DataBean keeps the same value as
         * a long.
         */
        private int articlePublishTime;
        private int articleSkanNum;
        private String articleTitle;
        private int flagShipId;
        private String flagShipName;
        /**
         * A plain int with no check on its range or on duplicates across rows.
         */
        private int number;
        /**
         * An image reference kept as a String. It is null until set, and the bean never loads or
         * checks it.
         */
        private String flagShipImage;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getArticlePraiseNum() {
            return articlePraiseNum;
        }

        public void setArticlePraiseNum(int articlePraiseNum) {
            this.articlePraiseNum = articlePraiseNum;
        }

        public int getFlagShipId() {
            return flagShipId;
        }

        public void setFlagShipId(int flagShipId) {
            this.flagShipId = flagShipId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getFlagShipName() {
            return flagShipName;
        }

        public void setFlagShipName(String flagShipName) {
            this.flagShipName = flagShipName;
        }

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getArticleCommentNum() {
            return articleCommentNum;
        }

        public void setArticleCommentNum(int articleCommentNum) {
            this.articleCommentNum = articleCommentNum;
        }

        public String getFlagShipImage() {
            return flagShipImage;
        }

        public void setFlagShipImage(String flagShipImage) {
            this.flagShipImage = flagShipImage;
        }

        public int getArticleSkanNum() {
            return articleSkanNum;
        }

        public void setArticleSkanNum(int articleSkanNum) {
            this.articleSkanNum = articleSkanNum;
        }

        public int getArticlePublishTime() {
            return articlePublishTime;
        }

        public void setArticlePublishTime(int articlePublishTime) {
            this.articlePublishTime = articlePublishTime;
        }
    }
}
