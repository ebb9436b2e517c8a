/*
 * Holds one comment entry: author fields, content, time, comment id, praise values and counts. It
 * is Serializable, matching FlagshipDetailsMessageBean, which holds a list of these and is
 * Serializable too. Each accessor reads or writes only its own field.
 */
package com.cn.pelvania.flagship.entity;

import java.io.Serializable;

public class FlagshipMessageBean implements Serializable {
    private String userImage;
    private int commentId;
    /**
     * The int isPraise and the boolean praise below are separate fields. isPraise() reads praise,
     * not this one, so setting either field leaves the other unchanged.
     */
    private int isPraise;
    private int commentCommentNum;
    private String commentContent;
    private String userName;
    private long commentTime;
    private String userId;

    /**
     * Under JavaBeans naming, this getter and setPraise form a property named praise, while
     * getIsPraise and setIsPraise form a separate property named isPraise.
     */
    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    private boolean praise;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getCommentPraiseNum() {
        return commentPraiseNum;
    }

    public void setCommentPraiseNum(int commentPraiseNum) {
        this.commentPraiseNum = commentPraiseNum;
    }

    private int commentPraiseNum;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getCommentCommentNum() {
        return commentCommentNum;
    }

    public void setCommentCommentNum(int commentCommentNum) {
        this.commentCommentNum = commentCommentNum;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
