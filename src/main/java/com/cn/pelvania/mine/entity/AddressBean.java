package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * Response carrying the user's addresses next to BaseBean's fields.
 */
public class AddressBean extends BaseBean {

    private List<AddressDataBean> data;

    public List<AddressDataBean> getData() {
        return data;
    }
}
