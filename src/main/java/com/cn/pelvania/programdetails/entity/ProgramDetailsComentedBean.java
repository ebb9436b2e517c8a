/*
 * Holds one page of a program's comments as FlagshipMessageBean entries, the same type the
 * all-comments list holds.
 */
package com.cn.pelvania.programdetails.entity;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * One page of a program's comments and the total count.
 */
public class ProgramDetailsComentedBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Count over all pages, not the size of this page's commentList.
         */
        private int totalNum;
        private List<FlagshipMessageBean> commentList;

        public int getTotalNum() { return totalNum; }

        public List<FlagshipMessageBean> getCommentList() { return commentList; }
    }
}
