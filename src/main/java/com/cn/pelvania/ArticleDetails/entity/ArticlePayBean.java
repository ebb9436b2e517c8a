package com.cn.pelvania.ArticleDetails.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Reply of ARTICLE_PAY: the pay parameters (params is the Alipay order string).
 */
public class ArticlePayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String params;

        public String getParams() { return params; }
    }
}
