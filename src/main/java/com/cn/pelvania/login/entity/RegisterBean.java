package com.cn.pelvania.login.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Besides the error code and message from BaseBean, the reply carries the new user's id.
 */
public class RegisterBean extends BaseBean {

    private LoginDataBean data;

    public LoginDataBean getData() {
        return data;
    }
}
