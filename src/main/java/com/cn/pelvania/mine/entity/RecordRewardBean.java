/*
 * Response wrapper whose data list holds RecordRewardDataBean entries, the element type that
 * RecordRewardAdapter binds to rows.
 */
package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class RecordRewardBean extends BaseBean {

    private List<RecordRewardDataBean> data;

    public List<RecordRewardDataBean> getData() {
        return data;
    }

    public void setData(List<RecordRewardDataBean> data) {
        this.data = data;
    }

}
