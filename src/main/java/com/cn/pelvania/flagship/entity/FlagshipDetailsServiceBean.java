/*
 * Wraps a list of FlagshipDetailsServiceBeanData entries in data, storing and returning the list
 * reference as given, with null until it is set.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class FlagshipDetailsServiceBean extends BaseBean {

    private List<FlagshipDetailsServiceBeanData> data;

    public List<FlagshipDetailsServiceBeanData> getData() {
        return data;
    }

    public void setData(List<FlagshipDetailsServiceBeanData> data) {
        this.data = data;
    }
}
