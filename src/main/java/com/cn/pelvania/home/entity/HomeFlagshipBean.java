/*
 * Extends BaseBean with one field, a list of lists of FlagshipDataBean (outer list for groups,
 * inner lists for entries), returned without copying.
 */
package com.cn.pelvania.home.entity;

import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class HomeFlagshipBean extends BaseBean {

    private List<List<FlagshipDataBean>> data;

    public List<List<FlagshipDataBean>> getData() {
        return data;
    }

    public void setData(List<List<FlagshipDataBean>> data) {
        this.data = data;
    }
}
