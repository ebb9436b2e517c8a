package com.cn.pelvania.live.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * One page of live comments or host messages.
 */
public class MessageBean extends BaseBean {

    private List<MessageDataBean> data;

    public List<MessageDataBean> getData() {
        return data;
    }
}
