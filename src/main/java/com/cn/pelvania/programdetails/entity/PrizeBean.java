/*
 * Holds the prize reply read by ReceivePrizesActivity: type and isReceive pick the shown state,
 * and postId and rewardId are the ids it carries.
 */
package com.cn.pelvania.programdetails.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Reply of GET_AWARD_DETAIL. type 0 with isReceive 0 is claimed at once.
 */
public class PrizeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int postId;
        private int rewardId;
        /**
         * 0 marks a virtual prize.
         */
        private int type;
        private int isReceive;

        public int getPostId() { return postId; }

        public int getRewardId() { return rewardId; }

        public int getType() { return type; }

        public int getIsReceive() { return isReceive; }
    }
}
