package com.cn.pelvania.programdetails.entity;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;

/**
 * Reply of GET_COMMENT_BY_ID: a comment list like the reply list (the first entry is the comment).
 */
public class CommentedDetailsTopInformationBean extends ArticleCommentedReplyDetailsBean {
}
