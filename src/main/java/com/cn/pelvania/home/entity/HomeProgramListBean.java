/*
 * Holds today's programs as a list of DataBean, each with an id, a name, a start and end time and
 * a booking flag.
 */
package com.cn.pelvania.home.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Today's program list.
 */
public class HomeProgramListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String programId;
        private String programName;
        private long startTime;
        private long endTime;
        /**
         * Reads false for each entry until setOrder(true) is called; the getter and the setter
         * drop the "is" prefix of the field name.
         */
        private boolean isOrder;//是否预约, set on the client

        public String getProgramId() {
            return programId;
        }

        public String getProgramName() {
            return programName;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isOrder() {
            return isOrder;
        }

        public void setOrder(boolean order) {
            isOrder = order;
        }
    }
}
