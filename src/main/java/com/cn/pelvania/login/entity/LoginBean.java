/*
 * Login response: the BaseBean fields plus a LoginDataBean payload, which LoginModel requires to
 * hold a non-empty user id.
 */
package com.cn.pelvania.login.entity;

import com.dratatec.ui.entity.BaseBean;

public class LoginBean extends BaseBean {


    public LoginDataBean data;

    public LoginDataBean getData() {
        return data;
    }

    public void setData(LoginDataBean data) {
        this.data = data;
    }

}
