/*
 * Wraps a list of RankFlagShipArticleBean responses with an isOpen flag, a startPos and a
 * modelOrder. Until they are set these read null, false, 0 and 0.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankMoreFlagShipArticleBean {
    private List<RankFlagShipArticleBean> data;
    private boolean isOpen;
    private int startPos;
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
     * The accessors isOpen and setOpen expose the isOpen field as a bean property named "open".
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<RankFlagShipArticleBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getData.
     */
    public void setData(List<RankFlagShipArticleBean> data) {
        this.data = data;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }
}
