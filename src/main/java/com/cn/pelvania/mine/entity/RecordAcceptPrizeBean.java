/*
 * Response wrapper for prize records. Its data list holds the same element type that
 * RecordAcceptPrizeAdapter binds to rows.
 */
package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class RecordAcceptPrizeBean extends BaseBean {


    private List<RecordAcceptPrizeDataBean> data;

    public List<RecordAcceptPrizeDataBean> getData() {
        return data;
    }

    public void setData(List<RecordAcceptPrizeDataBean> data) {
        this.data = data;
    }

}
