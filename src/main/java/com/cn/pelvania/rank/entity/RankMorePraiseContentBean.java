/*
 * Holds a "more praise content" ranking response: an error code, an error message, an sTime stamp
 * and a list of DataBean rows. RankMorePraiseContentAdapter and RankLangMorePraiseContentBean use
 * this type. All members are plain accessors, so unset numbers read 0 and unset references read
 * null.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankMorePraiseContentBean {
    private int errorCode;
    private String errorMessage;
    /**
     * A long stamp read through getSTime and set through setSTime. It starts at 0 until set.
     */
    private long sTime;
    /**
     * Null until setData is called. The same list reference is stored and returned, with no copy
     * made.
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
     * One article row. It differs from the other article DataBeans in two ways: the publish time
     * is a long, and the flagship id is named flagship_id instead of flagShipId.
     */
    public static class DataBean {
        private int articleCommentNum;
        private int articleId;
        private int articlePraiseNum;
        /**
         * A long, so values above Integer.MAX_VALUE fit here, unlike the int field of the same
         * name in RankFlagShipArticleBean.DataBean.
         */
        private long articlePublishTime;
        private int articleSkanNum;
        private String articleTitle;
        /**
         * The snake_case name carries into the accessors getFlagship_id and setFlagship_id. Any
         * code that reads flagShipId by name from the other beans will not find it here.
         */
        private int flagship_id;
        private String flagShipName;
        /**
         * A plain int with no check on its range or on duplicates across rows.
         */
        private int number;
        private String flagShipImage;

        public String getFlagShipImage() {
            return flagShipImage;
        }

        public void setFlagShipImage(String flagShipImage) {
            this.flagShipImage = flagShipImage;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getArticleCommentNum() {
            return articleCommentNum;
        }

        public void setArticleCommentNum(int articleCommentNum) {
            this.articleCommentNum = articleCommentNum;
        }

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getArticlePraiseNum() {
            return articlePraiseNum;
        }

        public void setArticlePraiseNum(int articlePraiseNum) {
            this.articlePraiseNum = articlePraiseNum;
        }

        public long getArticlePublishTime() {
            return articlePublishTime;
        }

        public void setArticlePublishTime(long articlePublishTime) {
            this.articlePublishTime = articlePublishTime;
        }

        public int getArticleSkanNum() {
            return articleSkanNum;
        }

        public void setArticleSkanNum(int articleSkanNum) {
            this.articleSkanNum = articleSkanNum;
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

        public int getFlagship_id() {
            return flagship_id;
        }

        public void setFlagship_id(int flagship_id) {
            this.flagship_id = flagship_id;
        }
    }
}
