/*
 * Holds one article result from a search, pairing article counters, image, title and publish time
 * with flagship fields and an isAttention value. Unlike most beans here it does not extend
 * BaseBean; it is the element type of the article list in HomeSearchAllBean.DataBean.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchAritcleItemBean {


    private int articleCommentNum;
    private int articleId;
    private String articleImage;
    private int articlePraiseNum;
    /**
     * A long here, while HomeCommonPagesBean keeps articlePublishTime as an int, so copying a
     * value from this bean into that one can lose range.
     */
    private long articlePublishTime;
    private int articleSkanNum;
    private String flagShipDescript;
    /**
     * flagShipId is an int here but a String in HomeSearchFlagshipItemBean and
     * HomeCommonPagesBean, so comparisons across them need conversion.
     */
    private int flagShipId;
    private String flagShipImage;
    private String flagShipName;
    /**
     * An int that reads 0 when never set; HomeCommonPagesBean holds the same-named field as a
     * String.
     */
    private int isAttention;
    /**
     * Named title rather than articleTitle as in HomeCommonPagesBean.
     */
    private String title;

    public String getArticleImage() {
        return articleImage;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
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

    public String getFlagShipDescript() {
        return flagShipDescript;
    }

    public void setFlagShipDescript(String flagShipDescript) {
        this.flagShipDescript = flagShipDescript;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getArticlePublishTime() {
        return articlePublishTime;
    }

    public void setArticlePublishTime(long articlePublishTime) {
        this.articlePublishTime = articlePublishTime;
    }
}
