/*
 * Read-only holder for a reply's data: a page of comments as FlagshipMessageBean items, plus a
 * count. There are getters and no setters, so the values come only from the parsed reply.
 */
package com.cn.pelvania.ArticleDetails.entity;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * One page of an article's comments and the article's comment count.
 */
public class ArticleCommentedListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int commentCount;
        private List<FlagshipMessageBean> list;

        public int getCommentCount() { return commentCount; }

        public List<FlagshipMessageBean> getList() { return list; }
    }
}
