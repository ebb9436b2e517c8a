/*
 * Holds a MessageDataBean list in a public field, also reachable through getmList and setmList.
 */
package com.dratatec.ui.event;

import com.cn.pelvania.live.entity.MessageDataBean;

import java.util.List;

public class MessageListEvent {
    public List<MessageDataBean> mList;

    public List<MessageDataBean> getmList() {
        return mList;
    }

    public void setmList(List<MessageDataBean> mList) {
        this.mList = mList;
    }
}
