package com.cn.pelvania.programdetails.entity;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;

/**
 * Replies to a program comment; same list as for article comments.
 */
public class ProgramCommentedReplyDetailsBean extends ArticleCommentedReplyDetailsBean {
}
