package com.cn.pelvania.ArticleDetails.entity;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * A list of comments (replies to a comment). Each entry has the fields of FlagshipMessageBean.
 */
public class ArticleCommentedReplyDetailsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean extends FlagshipMessageBean {
    }
}
