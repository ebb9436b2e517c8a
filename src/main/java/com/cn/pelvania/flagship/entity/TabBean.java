/*
 * Holds program tags as DataBean entries, each an int id and a name.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Program tags: id and name.
 */
public class TabBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int tagId;
        private String tagName;

        /**
         * tagId is an int, while FlagshipProgramListBean keeps tag ids as text.
         */
        public int getTagId() { return tagId; }

        public String getTagName() { return tagName; }
    }
}
