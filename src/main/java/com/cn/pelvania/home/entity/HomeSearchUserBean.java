package com.cn.pelvania.home.entity;

import java.util.List;

/**
 * Holds a list of HomeSearchUserItemBean under data, returned as stored.
 */
public class HomeSearchUserBean {

    private List<HomeSearchUserItemBean> data;

    public List<HomeSearchUserItemBean> getData() {
        return data;
    }
}
