/*
 * Holds one message as read-only values: the sender's id, name and image, the text, and createDate
 * as a long. It has getters and no setters.
 */
package com.cn.pelvania.live.entity;

public class MessageDataBean {

    private String userId;
    private String userName;
    private String userImage;
    private String content;
    private long createDate;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }
}
