/*
 * Contract for registration: phone, password and code input, password visibility, and the resend
 * countdown label.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

/**
 * 用户注册
 */
public interface RegisterView extends BaseView {
    String getPhone();

    String getPwd();

    String getCode();

    void showPwdText(int ima, int type);

    void refreshTime(String title, int color);
}
