/*
 * Response body whose data field holds a list of AttentionDataBean entries, along with whatever
 * BaseBean carries.
 */
package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class AttentionBean extends BaseBean {


    private List<AttentionDataBean> data;

    public List<AttentionDataBean> getData() {
        return data;
    }

    public void setData(List<AttentionDataBean> data) {
        this.data = data;
    }

}
