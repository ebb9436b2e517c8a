/*
 * Wraps a list of RankMorePraiseContentBean responses with an isOpen flag, a modelOrder and a
 * startPos. Until they are set these read null, false, 0 and 0.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankLangMorePraiseContentBean {
    private List<RankMorePraiseContentBean> data;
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
     * The parameter is named open and the field isOpen, so the assignment needs no "this." prefix.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<RankMorePraiseContentBean> getData() {
        return data;
    }

    public void setData(List<RankMorePraiseContentBean> data) {
        this.data = data;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    /**
     * Declared after the accessors that use it. It starts at 0 until setStartPos runs.
     */
    private int startPos;
}
