/*
 * Response holder extending BaseBean, whose data field wraps the like count praiseNum, kept as a
 * String rather than a number.
 */
package com.dratatec.ui.video.live;

import com.dratatec.ui.entity.BaseBean;

public class LiveLikeNumBean extends BaseBean {

    private LiveLikeNumDataBean data;


    public LiveLikeNumDataBean getData() {
        return data;
    }

    public void setData(LiveLikeNumDataBean data) {
        this.data = data;
    }



    /**
     * Non-static inner class, so each instance belongs to an enclosing LiveLikeNumBean.
     */
    public class LiveLikeNumDataBean{

        private String praiseNum;


        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }
    }
}
