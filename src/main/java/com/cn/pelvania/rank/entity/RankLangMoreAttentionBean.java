/*
 * Wraps a list of RankMoreAttentionBean responses with an isOpen flag, a modelOrder and a
 * startPos. Until they are set these read null, false, 0 and 0.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankLangMoreAttentionBean {
    private List<RankMoreAttentionBean> data;
    private boolean isOpen;
    private int modelOrder;

    public int getModelOrder() {
        return modelOrder;
    }

    public void setModelOrder(int modelOrder) {
        this.modelOrder = modelOrder;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The field is named isOpen, but the accessors are isOpen and setOpen, so the bean property is
     * "open".
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<RankMoreAttentionBean> getData() {
        return data;
    }

    public void setData(List<RankMoreAttentionBean> data) {
        this.data = data;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    /**
     * Declared after the accessors that use it. Field order has no effect on behaviour.
     */
    private int startPos;
}
