package com.dratatec.ui.third.login;

import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;

/**
 * SHELL: completed by the login issue.
 */
public class ThirdLoginModel {

    public void bindAccount(String phone, String code, String type, String userInfo, String content, BaseListener<BaseBean> listener) {
    }
}
