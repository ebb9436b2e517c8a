/*
 * Response wrapper that holds a single UserInfoDataBean in data rather than a list.
 */
package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

public class UserInfoBean extends BaseBean {

    private UserInfoDataBean data;

    public UserInfoDataBean getData() {
        return data;
    }

    public void setData(UserInfoDataBean data) {
        this.data = data;
    }

}
