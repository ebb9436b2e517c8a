/*
 * Carries one string item used as the title of a comment detail, exposed through a plain getter
 * and setter pair.
 */
package com.cn.pelvania.programdetails.entity;

/**
 * 评论详情的标题的bean
 */
public class ProgramDetailsComentedTittleBean {
    private String commentedItem;

    public String getCommentedItem() {
        return commentedItem;
    }

    public void setCommentedItem(String commentedItem) {
        this.commentedItem = commentedItem;
    }
}
