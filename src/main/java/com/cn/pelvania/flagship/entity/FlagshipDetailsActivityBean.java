/*
 * Carries the activity list of a flagship or program as DataBean entries, each with its own
 * OptionListBean choices and JoinItemsBean entries. Most fields have getters only and keep the
 * values they were filled with. Setters exist just for isAttention, isReceive, canHttp and
 * winningListBean on an activity, and for praiseNum, activityId, endTime and the checked flag on
 * an option. Those are the values the client can change in place.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Activities of a flagship or program. activityType: 1 vote, 2 guess, 3 luck draw, 4 solicitation,
 * 5 collect likes, 6 external link. canHttp and winningListBean are kept on the client.
 */
public class FlagshipDetailsActivityBean extends BaseBean {
    /**
     * Stays null until filled; getData hands back this same list, so changes made through it show
     * in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * One activity with its counters, its flags and its option and entry lists.
     */
    public static class DataBean {
        private int activityId;
        private int activityType;
        private String title;
        private String descript;
        private String image;
        private String sharedImage;
        private String rules;
        private String remarks;
        private String externalLink;
        private long endTime;
        /**
         * isEnd through isJoinImage are int codes, not booleans, so callers test them against
         * numbers.
         */
        private int isEnd;
        private int isAttention;
        private int isReward;
        private int isReceive;
        private int isJoinImage;
        private int joinNum;
        private int joinUserType;
        private int rewardNum;
        private int selectNum;
        /**
         * Both are Strings, like OptionListBean.optionId, so an option is matched to the user's
         * pick or to the right answer with equals, not ==.
         */
        private String joinOptionId;
        private String rightOptionId;
        private List<OptionListBean> optionList;
        private List<JoinItemsBean> joinItems;
        /**
         * Only the client sets canHttp and winningListBean; until then they read false and null.
         */
        private boolean canHttp;
        private WinningListBean winningListBean;

        public int getActivityId() { return activityId; }

        public int getActivityType() { return activityType; }

        public String getTitle() { return title; }

        public String getDescript() { return descript; }

        public String getImage() { return image; }

        public String getSharedImage() { return sharedImage; }

        public String getRules() { return rules; }

        public String getRemarks() { return remarks; }

        public String getExternalLink() { return externalLink; }

        public long getEndTime() { return endTime; }

        public int getIsEnd() { return isEnd; }

        public int getIsAttention() { return isAttention; }

        /**
         * The bean is held by reference, so setting it here updates every list that holds this
         * same DataBean.
         */
        public void setIsAttention(int isAttention) { this.isAttention = isAttention; }

        public int getIsReward() { return isReward; }

        public int getIsReceive() { return isReceive; }

        public void setIsReceive(int isReceive) { this.isReceive = isReceive; }

        public int getIsJoinImage() { return isJoinImage; }

        public int getJoinNum() { return joinNum; }

        public int getJoinUserType() { return joinUserType; }

        public int getRewardNum() { return rewardNum; }

        public int getSelectNum() { return selectNum; }

        public String getJoinOptionId() { return joinOptionId; }

        public String getRightOptionId() { return rightOptionId; }

        public List<OptionListBean> getOptionList() { return optionList; }

        public List<JoinItemsBean> getJoinItems() { return joinItems; }

        public boolean isCanHttp() { return canHttp; }

        public void setCanHttp(boolean canHttp) { this.canHttp = canHttp; }

        public WinningListBean getWinningListBean() { return winningListBean; }

        public void setWinningListBean(WinningListBean winningListBean) { this.winningListBean = winningListBean; }

        /**
         * activityId and endTime repeat the parent's values and can be set, so an option can carry
         * them on its own once they are copied from the DataBean.
         */
        public static class OptionListBean {
            private String optionId;
            private String optionTitle;
            private String image;
            private int joinNum;
            /**
             * An int, so a share such as 33.3 percent is held as a whole number.
             */
            private int joinPercent;
            private int praiseNum;
            private int activityId;
            private long endTime;
            private boolean ischecked;

            public String getOptionId() { return optionId; }

            public String getOptionTitle() { return optionTitle; }

            public String getImage() { return image; }

            public int getJoinNum() { return joinNum; }

            public int getJoinPercent() { return joinPercent; }

            public int getPraiseNum() { return praiseNum; }

            public void setPraiseNum(int praiseNum) { this.praiseNum = praiseNum; }

            public int getActivityId() { return activityId; }

            public void setActivityId(int activityId) { this.activityId = activityId; }

            public long getEndTime() { return endTime; }

            public void setEndTime(long endTime) { this.endTime = endTime; }

            /**
             * Named ischecked() rather than isIschecked(); it reads false for every option until
             * setIschecked(true) is called.
             */
            public boolean ischecked() { return ischecked; }

            public void setIschecked(boolean ischecked) { this.ischecked = ischecked; }
        }

        /**
         * A solicitation entry, the same record as in the solicitation list.
         */
        public static class JoinItemsBean extends CollectListBean.DataBean {
        }
    }
}
