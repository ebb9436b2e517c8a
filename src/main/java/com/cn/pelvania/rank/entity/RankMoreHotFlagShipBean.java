/*
 * Wraps a list of RankHotFlagShipBean responses with an isOpen flag, a modelOrder and a startPos.
 * Until they are set these read null, false, 0 and 0.
 */
package com.cn.pelvania.rank.entity;

import java.util.List;

public class RankMoreHotFlagShipBean {
    private List<RankHotFlagShipBean> data;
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
     * The accessors isOpen and setOpen expose the isOpen field as a bean property named "open".
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<RankHotFlagShipBean> getData() {
        return data;
    }

    public void setData(List<RankHotFlagShipBean> data) {
        this.data = data;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    /**
     * Declared after its accessors. It starts at 0 until setStartPos runs.
     */
    private int startPos;
}
