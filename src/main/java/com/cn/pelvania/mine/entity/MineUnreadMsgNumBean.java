package com.cn.pelvania.mine.entity;

/**
 * Number of unread messages; only a non-null data counts.
 */
public class MineUnreadMsgNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int messageNum;

        public int getMessageNum() {
            return messageNum;
        }
    }
}
