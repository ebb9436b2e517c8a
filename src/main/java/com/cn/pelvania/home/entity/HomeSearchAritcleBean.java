/*
 * Holds a list of HomeSearchAritcleItemBean under data, returned as stored.
 */
package com.cn.pelvania.home.entity;

import java.util.List;

public class HomeSearchAritcleBean {

    private List<HomeSearchAritcleItemBean> data;

    public List<HomeSearchAritcleItemBean> getData() {
        return data;
    }
}
