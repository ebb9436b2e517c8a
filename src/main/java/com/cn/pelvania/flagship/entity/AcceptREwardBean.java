package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Reply of HAS_ACCEPT_REWARD: isReceive is 0 while the prize is not yet claimed.
 */
public class AcceptREwardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int isReceive;

        public int getIsReceive() { return isReceive; }
    }
}
