/*
 * Declares two no-argument callbacks for updating praise and comment counts.
 */
package com.cn.pelvania.ArticleDetails.view;

public interface ArticleDetailsView {
    void setPraiseNum();

    void setCommentNum();
}
