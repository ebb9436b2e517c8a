package com.cn.pelvania.mine.entity;

/**
 * Reply of GET_FLAGSHIP_NUM; only a non-null data counts.
 */
public class MineFlagshipUnmBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int flagShipNum;

        public int getFlagShipNum() {
            return flagShipNum;
        }
    }
}
