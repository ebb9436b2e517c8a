/*
 * Holds a list of HomeSearchLiveItemBean under data, returned as stored.
 */
package com.cn.pelvania.home.entity;

import java.util.List;

public class HomeSearchLiveBean {

    private List<HomeSearchLiveItemBean> data;

    public List<HomeSearchLiveItemBean> getData() {
        return data;
    }
}
