package com.cn.pelvania.ArticleDetails.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Reply to a posted comment reply. data is only checked for null, so any JSON value is kept.
 */
public class ArticleCommentedReplyBean extends BaseBean {
    private Object data;

    public Object getData() { return data; }
}
