/*
 * Holds a list of HomeSearchProgramItemBean under data, returned as stored.
 */
package com.cn.pelvania.home.entity;

import java.util.List;

public class HomeSearchProgramBean {

    private List<HomeSearchProgramItemBean> data;

    public List<HomeSearchProgramItemBean> getData() {
        return data;
    }
}
