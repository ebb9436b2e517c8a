/*
 * Models a response whose data is a list of DataBean entries, each carrying article fields
 * together with flagShipId, flagShipName and flagShipImage. Every counter in an entry is a String
 * and only the publish time is numeric, so any sorting or arithmetic on the counts must parse them
 * first. The getters return the stored references as they are. An unset list or String field reads
 * as null, and an unset publish time as 0.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class FlagshipDetailsArticleBean extends BaseBean {

    /**
     * Unlike FlagshipDetailsBean, data here is a list, so callers may need to handle an empty list
     * and a null list as two distinct states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, like articleShareNum, articleCommentNum and articleSkanNum. Converting
         * with Integer.parseInt throws NumberFormatException on null or non-digit text, so callers
         * should guard before parsing.
         */
        private String articlePraiseNum;
        private String flagShipId;
        private String articleTitle;
        private String articleImage;
        private String flagShipName;
        private String articleId;
        private String articleShareNum;
        private String articleCommentNum;
        private String flagShipImage;
        private String articleSkanNum;
        /**
         * The only primitive field in the entry: it cannot be null, and an absent value leaves it
         * at 0.
         */
        private long articlePublishTime;

        public String getArticlePraiseNum() {
            return articlePraiseNum;
        }

        public void setArticlePraiseNum(String articlePraiseNum) {
            this.articlePraiseNum = articlePraiseNum;
        }

        public String getFlagShipId() {
            return flagShipId;
        }

        public void setFlagShipId(String flagShipId) {
            this.flagShipId = flagShipId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleImage() {
            return articleImage;
        }

        public void setArticleImage(String articleImage) {
            this.articleImage = articleImage;
        }

        public String getFlagShipName() {
            return flagShipName;
        }

        public void setFlagShipName(String flagShipName) {
            this.flagShipName = flagShipName;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getArticleShareNum() {
            return articleShareNum;
        }

        public void setArticleShareNum(String articleShareNum) {
            this.articleShareNum = articleShareNum;
        }

        public String getArticleCommentNum() {
            return articleCommentNum;
        }

        public void setArticleCommentNum(String articleCommentNum) {
            this.articleCommentNum = articleCommentNum;
        }

        public String getFlagShipImage() {
            return flagShipImage;
        }

        public void setFlagShipImage(String flagShipImage) {
            this.flagShipImage = flagShipImage;
        }

        public String getArticleSkanNum() {
            return articleSkanNum;
        }

        public void setArticleSkanNum(String articleSkanNum) {
            this.articleSkanNum = articleSkanNum;
        }

        public long getArticlePublishTime() {
            return articlePublishTime;
        }

        public void setArticlePublishTime(long articlePublishTime) {
            this.articlePublishTime = articlePublishTime;
        }
    }
}
