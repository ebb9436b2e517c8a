/*
 * Holds the users of a prize list under data, each with a name and an image.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Users listed under a comment's prize list.
 */
public class PrizeListBean extends BaseBean {
    /**
     * Null until filled, and returned as stored.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String userImage;
        private String userName;

        public String getUserImage() { return userImage; }

        public String getUserName() { return userName; }
    }
}
