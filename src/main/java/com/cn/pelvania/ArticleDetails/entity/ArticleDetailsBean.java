/*
 * Read-only holder for one article and its source's data, filled from the parsed reply. Only the
 * like count and the follow state have setters, so both can change locally without a reload.
 */
package com.cn.pelvania.ArticleDetails.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Article details. articlePraiseNum is a String (the adapter tests it for "" and "null").
 */
public class ArticleDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int articleId;
        private String articleImage;
        private String articleTitle;
        private String articleContent;
        /**
         * Passed to sharing only when contentSource is not 0; otherwise the link is empty.
         */
        private String contentLink;
        private int contentSource;
        private long articlePublishTime;
        private int articleSkanNum;
        /**
         * ArticleDetailActivity.onPraiseEvent parses this, adds the event's number, and writes it
         * back as text.
         */
        private String articlePraiseNum;
        private int articleCommentNum;
        private int flagShipId;
        private String flagShipImage;
        private String flagShipName;
        private String flagShipDescript;
        private int attentionNum;
        /**
         * Kept as an int and settable, so the follow state can be flipped locally after a follow
         * request.
         */
        private int isAttention;
        private int rewardNum;
        /**
         * Reward entries carry only the user's image.
         */
        private List<RewardListBean> rewardList;

        public int getArticleId() { return articleId; }

        public String getArticleImage() { return articleImage; }

        public String getArticleTitle() { return articleTitle; }

        public String getArticleContent() { return articleContent; }

        public String getContentLink() { return contentLink; }

        public int getContentSource() { return contentSource; }

        public long getArticlePublishTime() { return articlePublishTime; }

        public int getArticleSkanNum() { return articleSkanNum; }

        public String getArticlePraiseNum() { return articlePraiseNum; }

        /**
         * The only writer shown is onPraiseEvent, which stores the new count as decimal text.
         */
        public void setArticlePraiseNum(String articlePraiseNum) { this.articlePraiseNum = articlePraiseNum; }

        public int getArticleCommentNum() { return articleCommentNum; }

        public int getFlagShipId() { return flagShipId; }

        public String getFlagShipImage() { return flagShipImage; }

        public String getFlagShipName() { return flagShipName; }

        public String getFlagShipDescript() { return flagShipDescript; }

        public int getAttentionNum() { return attentionNum; }

        public int getIsAttention() { return isAttention; }

        public void setIsAttention(int isAttention) { this.isAttention = isAttention; }

        public int getRewardNum() { return rewardNum; }

        public List<RewardListBean> getRewardList() { return rewardList; }

        public static class RewardListBean {
            private String userImage;

            public String getUserImage() { return userImage; }
        }
    }
}
