/*
 * Holds the winners of a luck draw as a list of WinningBean; FlagshipDetailsActivityBean.DataBean
 * keeps one of these through setWinningListBean.
 */
package com.cn.pelvania.flagship.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Reply of WINNER_LIST.
 */
public class WinningListBean extends BaseBean {
    private List<WinningBean> data;

    public List<WinningBean> getData() { return data; }
}
