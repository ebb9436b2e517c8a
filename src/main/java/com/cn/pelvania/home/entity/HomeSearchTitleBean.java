/*
 * Stores one TITLE_TYPE value, which stays null until set_title_type is called; the enum names
 * five result categories plus ITEM_TYPE_ALL.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchTitleBean {
    private HomeSearchTitleBean.TITLE_TYPE title_type;

    public TITLE_TYPE get_title_type() {
        return title_type;
    }

    public void set_title_type(TITLE_TYPE group_title_type) {
        this.title_type = group_title_type;
    }

    public enum TITLE_TYPE {
        ITEM_TYPE_PROGRAM,
        ITEM_TYPE_LIVE,
        ITEM_TYPE_FLAGSHIP,
        ITEM_TYPE_USER,
        ITEM_TYPE_ARTICLES,
        ITEM_TYPE_ALL
    }
}
