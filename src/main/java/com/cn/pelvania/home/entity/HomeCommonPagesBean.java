/*
 * Holds a page of mixed home-feed entries as a list of lists of DataBean, where each DataBean
 * carries program, article, video and flagship fields side by side. Nothing here chooses among
 * those field groups; whatever fields are filled in are kept and read back through plain getters
 * and setters. The class extends BaseBean and adds only the nested data list, so any other state
 * lives in the parent. Fields never assigned keep Java defaults: 0 for numbers and null for
 * strings and the list.
 */
package com.cn.pelvania.home.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class HomeCommonPagesBean extends BaseBean {


    /**
     * Two levels of nesting: the outer list holds groups and each inner list holds the entries of
     * one group, so callers index data.get(group).get(entry); either level can be null or empty if
     * never set, and nothing here checks for that.
     */
    private List<List<DataBean>> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by every holder of this bean.
     */
    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * One entry with several parallel field sets; the same kind of count can appear up to three
     * times, for example praiseNum, articlePraiseNum and videoPraiseNum, and each is stored and
     * returned on its own with no summing or fallback between them.
     */
    public static class DataBean {

        /**
         * Held as an int here, whereas HomeHotLiveBean stores its type as a String, so type values
         * cannot be passed between the two without conversion.
         */
        private int type;
        /**
         * startTime and endTime are separate from programStartTime and programEndTime; both pairs
         * are longs and no ordering between start and end is checked.
         */
        private long startTime;
        private long endTime;
        private String displayTag;
        private int programId;
        private String programName;
        private String programImage;
        private int columnId;
        private int skanNum;
        private String articleTitle;
        private int articleId;
        /**
         * Stored as an int, unlike the long articlePublishTime in HomeSearchAritcleItemBean, so it
         * can hold values only up to 2147483647; a larger value would not fit this field.
         */
        private int articlePublishTime;
        private String articleImage;
        /**
         * commentNum, shareNum and praiseNum carry no article or video prefix and sit alongside
         * the prefixed counters; a 0 may be a real zero or a field that was never set.
         */
        private int commentNum;
        private int shareNum;
        private int praiseNum;
        private int articleSkanNum;
        private int articleShareNum;
        private int articleCommentNum;
        private int articlePraiseNum;
        private String videoName;
        private int videoPraiseNum;
        private int videoCommentNum;
        private int videoShareNum;
        private int videoSkanNum;
        private int videoId;
        private String videoImage;
        private String flagShipName;
        /**
         * flagShipId is a String here but an int in HomeSearchAritcleItemBean, so matching ids
         * across the two needs an explicit conversion.
         */
        private String flagShipId;
        /**
         * A generic image string kept apart from programImage, articleImage, videoImage and
         * flagShipImage; no getter falls back from one to another.
         */
        private String image;

        /**
         * isAttention and attentionNum are both Strings here, while the search item beans hold
         * isAttention as an int; null here means the value was never set.
         */
        private String isAttention;
        private String attentionNum;
        private long programStartTime;
        private long programEndTime;
        private String flagShipDescript;
        private String flagShipImage;

        public String getDisplayTag() {
            return displayTag;
        }

        public void setDisplayTag(String displayTag) {
            this.displayTag = displayTag;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public String getArticleImage() {
            return articleImage;
        }

        public void setArticleImage(String articleImage) {
            this.articleImage = articleImage;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        public String getFlagShipId() {
            return flagShipId;
        }

        public void setFlagShipId(String flagShipId) {
            this.flagShipId = flagShipId;
        }

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getSkanNum() {
            return skanNum;
        }

        public void setSkanNum(int skanNum) {
            this.skanNum = skanNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public long getProgramStartTime() {
            return programStartTime;
        }

        public void setProgramStartTime(long programStartTime) {
            this.programStartTime = programStartTime;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getFlagShipName() {
            return flagShipName;
        }

        public void setFlagShipName(String flagShipName) {
            this.flagShipName = flagShipName;
        }

        public String getFlagShipDescript() {
            return flagShipDescript;
        }

        public void setFlagShipDescript(String flagShipDescript) {
            this.flagShipDescript = flagShipDescript;
        }

        public String getFlagShipImage() {
            return flagShipImage;
        }

        public void setFlagShipImage(String flagShipImage) {
            this.flagShipImage = flagShipImage;
        }

        public String getProgramImage() {
            return programImage;
        }

        public void setProgramImage(String programImage) {
            this.programImage = programImage;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
        }

        public long getProgramEndTime() {
            return programEndTime;
        }

        public void setProgramEndTime(long programEndTime) {
            this.programEndTime = programEndTime;
        }

        public int getArticlePraiseNum() {
            return articlePraiseNum;
        }

        public void setArticlePraiseNum(int articlePraiseNum) {
            this.articlePraiseNum = articlePraiseNum;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getArticleShareNum() {
            return articleShareNum;
        }

        public void setArticleShareNum(int articleShareNum) {
            this.articleShareNum = articleShareNum;
        }

        public int getArticleCommentNum() {
            return articleCommentNum;
        }

        public void setArticleCommentNum(int articleCommentNum) {
            this.articleCommentNum = articleCommentNum;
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

        public int getVideoCommentNum() {
            return videoCommentNum;
        }

        public void setVideoCommentNum(int videoCommentNum) {
            this.videoCommentNum = videoCommentNum;
        }

        public int getVideoShareNum() {
            return videoShareNum;
        }

        public void setVideoShareNum(int videoShareNum) {
            this.videoShareNum = videoShareNum;
        }

        public int getVideoSkanNum() {
            return videoSkanNum;
        }

        public void setVideoSkanNum(int videoSkanNum) {
            this.videoSkanNum = videoSkanNum;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getVideoPraiseNum() {
            return videoPraiseNum;
        }

        public void setVideoPraiseNum(int videoPraiseNum) {
            this.videoPraiseNum = videoPraiseNum;
        }
    }
}
