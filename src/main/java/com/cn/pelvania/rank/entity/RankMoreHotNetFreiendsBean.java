package com.cn.pelvania.rank.entity;

import java.util.List;

/**
 * The "more" row of the net-friends section; holds the whole list of the section.
 */
public class RankMoreHotNetFreiendsBean {

    private List<RankHotNetFreiendsBean> data;

    public List<RankHotNetFreiendsBean> getData() {
        return data;
    }

    public void setData(List<RankHotNetFreiendsBean> data) {
        this.data = data;
    }
}
