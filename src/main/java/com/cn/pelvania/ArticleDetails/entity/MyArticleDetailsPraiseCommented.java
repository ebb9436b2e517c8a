/*
 * Holds a praise count and a comment count, readable as public fields or through getters.
 */
package com.cn.pelvania.ArticleDetails.entity;

public class MyArticleDetailsPraiseCommented {
    public int praiseNumber;
    public int commentedNum;

    /**
     * Stores both counts as given; for example (12, 3) reads back as 12 praises and 3 comments.
     */
    public MyArticleDetailsPraiseCommented(int praiseNumber, int commentedNum) {
        this.praiseNumber = praiseNumber;
        this.commentedNum = commentedNum;
    }

    public MyArticleDetailsPraiseCommented(int praiseNumber) {
        this.praiseNumber = praiseNumber;
        this.commentedNum = commentedNum;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public int getCommentedNum() {
        return commentedNum;
    }
}
