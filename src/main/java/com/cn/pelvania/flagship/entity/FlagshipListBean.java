/*
 * Wraps a list of FlagshipDataBean summary entries in data, returning the same reference that was
 * set, or null if none was.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class FlagshipListBean extends BaseBean {

    private List<FlagshipDataBean> data;

    public List<FlagshipDataBean> getData() {
        return data;
    }

    public void setData(List<FlagshipDataBean> data) {
        this.data = data;
    }
}
