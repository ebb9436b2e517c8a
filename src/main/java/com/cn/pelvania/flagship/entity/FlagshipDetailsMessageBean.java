/*
 * Wraps a list of FlagshipMessageBean entries in data. Java serialization of this object also
 * needs the List object it holds to be serializable.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FlagshipDetailsMessageBean extends BaseBean implements Serializable {

    private List<FlagshipMessageBean> data;

    public List<FlagshipMessageBean> getData() {
        return data;
    }

    public void setData(List<FlagshipMessageBean> data) {
        this.data = data;
    }
}
