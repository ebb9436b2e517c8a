/*
 * Models a response made of one DataBean holding an askCount and a list of ListBean rows, where
 * each row carries ask fields and answer fields side by side. Callers reach a row through
 * getData().getList(). Each step of that chain returns whatever was last set, so an unset data or
 * list yields null and an unset askCount reads 0. No accessor computes, copies or checks anything,
 * and nothing ties askCount to the size of list.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class FlagshipDetailsAnswersBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without an enclosing FlagshipDetailsAnswersBean
     * instance.
     */
    public static class DataBean {

        /**
         * Stored separately from list. To get the row count, use list.size() rather than assume it
         * equals askCount, because nothing here keeps the two in step.
         */
        private int askCount;
        /**
         * The getter returns and the setter stores this exact reference, so changes a caller makes
         * to the list are seen through this bean.
         */
        private List<ListBean> list;

        public int getAskCount() {
            return askCount;
        }

        public void setAskCount(int askCount) {
            this.askCount = askCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row pairs an ask (askId, askContent, askImages) with an answer (answerId,
         * answerContent, answerImages, answerUserId, answerUserName, answerUserImage), while
         * userId, userName, userImage, parentId and voiceUrl sit beside them without either
         * prefix.
         */
        public static class ListBean {

            private String answerId;
            /**
             * answerCreateDate is a String while createDate below is a long, so the two cannot be
             * compared or sorted together without converting one of them.
             */
            private String answerCreateDate;
            private String answerImages;
            private String answerUserId;
            private String userName;
            private String userId;
            private String parentId;
            private String answerUserName;
            private String voiceUrl;
            private String userImage;
            private String answerContent;
            private String answerUserImage;
            /**
             * askId is the only int identifier in the row; answerId, userId, answerUserId and
             * parentId are Strings, so matching askId against any of those needs a conversion.
             */
            private int askId;
            private String askImages;
            private String askContent;
            /**
             * A primitive long, so an absent value reads as 0 rather than null.
             */
            private long createDate;

            public String getAnswerId() {
                return answerId;
            }

            public void setAnswerId(String answerId) {
                this.answerId = answerId;
            }

            public String getAnswerCreateDate() {
                return answerCreateDate;
            }

            public void setAnswerCreateDate(String answerCreateDate) {
                this.answerCreateDate = answerCreateDate;
            }

            public String getAnswerImages() {
                return answerImages;
            }

            public void setAnswerImages(String answerImages) {
                this.answerImages = answerImages;
            }

            public String getAnswerUserId() {
                return answerUserId;
            }

            public void setAnswerUserId(String answerUserId) {
                this.answerUserId = answerUserId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getAnswerUserName() {
                return answerUserName;
            }

            public void setAnswerUserName(String answerUserName) {
                this.answerUserName = answerUserName;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public String getAnswerContent() {
                return answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public String getAnswerUserImage() {
                return answerUserImage;
            }

            public void setAnswerUserImage(String answerUserImage) {
                this.answerUserImage = answerUserImage;
            }

            public int getAskId() {
                return askId;
            }

            public void setAskId(int askId) {
                this.askId = askId;
            }

            public String getAskImages() {
                return askImages;
            }

            public void setAskImages(String askImages) {
                this.askImages = askImages;
            }

            public String getAskContent() {
                return askContent;
            }

            public void setAskContent(String askContent) {
                this.askContent = askContent;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }
}
