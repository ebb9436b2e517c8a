/*
 * A single message record, readable only through getters. Which fields are filled depends on type.
 * There are groups for the sender, the comment, a program, a flagship, an article and an activity
 * post.
 */
package com.cn.pelvania.mine.entity;

/**
 * Single message. type "1".."9" decides which fields are shown and where a tap leads.
 */
public class MsgDataBean {

    private int messageId;
    /**
     * type is a String, so it is compared with equals against "1".."9" and not as a number.
     */
    private String type;
    private int isRead;//1已读
    private long time;
    private String userName;
    private String userImage;
    private String commentContent;
    private String myCommentId;
    private String programId;
    private String programName;
    private String programImage;
    private String flagShipId;
    private String flagShipName;
    private String flagShipImage;
    private String articleId;
    private String articleTitle;
    private String articleImage;
    /**
     * Unlike programId, flagShipId and articleId, this id is an int.
     */
    private int postId;//活动id
    private String postTitle;

    public int getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public int getIsRead() {
        return isRead;
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getMyCommentId() {
        return myCommentId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramImage() {
        return programImage;
    }

    public String getFlagShipId() {
        return flagShipId;
    }

    public String getFlagShipName() {
        return flagShipName;
    }

    public String getFlagShipImage() {
        return flagShipImage;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public int getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }
}
