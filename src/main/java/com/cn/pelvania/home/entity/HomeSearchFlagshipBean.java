/*
 * Holds a list of HomeSearchFlagshipItemBean under data, returned as stored.
 */
package com.cn.pelvania.home.entity;

import java.util.List;

public class HomeSearchFlagshipBean {

    private List<HomeSearchFlagshipItemBean> data;

    public List<HomeSearchFlagshipItemBean> getData() {
        return data;
    }
}
