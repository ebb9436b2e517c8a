/*
 * Response wrapper whose data field holds a list of MsgDataBean entries. getData returns null
 * until setData is called.
 */
package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class MsgBean extends BaseBean {

    private List<MsgDataBean> data;

    public List<MsgDataBean> getData() {
        return data;
    }

    public void setData(List<MsgDataBean> data) {
        this.data = data;
    }

}
