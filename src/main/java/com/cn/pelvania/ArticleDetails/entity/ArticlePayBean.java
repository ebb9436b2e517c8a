package com.cn.pelvania.ArticleDetails.entity;

import com.dratatec.ui.entity.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of ARTICLE_PAY: the pay parameters. params is the Alipay order string; the other fields are
 * WeChat Pay's request fields, which PayPresenter hands to WXPay as this bean's JSON.
 */
public class ArticlePayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String params;
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getParams() { return params; }
    }
}
