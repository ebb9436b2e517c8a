/*
 * Holds the home page's live-program module: one DataBean with the program's id, name, end time
 * and image, and a list of its activities. Unlike the list beans, data is a single object and has
 * a setter.
 */
package com.cn.pelvania.home.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * The live-program module at the top of the home page. programId "0" means no program is live.
 */
public class HomeLiveProgramBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so the "0" check is "0".equals(programId), not a number comparison.
         */
        private String programId;
        private String programName;
        private long endTime;
        private String image;
        private List<ActivityListBean> activityList;

        public String getProgramId() {
            return programId;
        }

        public String getProgramName() {
            return programName;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getImage() {
            return image;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean {

            private int isLive;//1为直播
            /**
             * type is kept as text, so compare it with equals.
             */
            private String type;
            private String activityName;
            /**
             * Each activity carries its own programId as text, so it can be compared with the
             * parent's programId using equals.
             */
            private String programId;
            private int activityId;

            public int getIsLive() {
                return isLive;
            }

            public String getType() {
                return type;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getProgramId() {
                return programId;
            }

            public int getActivityId() {
                return activityId;
            }
        }
    }
}
