package com.cn.pelvania.ArticleDetails.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Plain reply: only errorCode is read.
 */
public class ArticleDetailsViewsSharePraiseBean extends BaseBean {
}
