/*
 * Contract for the login screen: phone and password input plus the password visibility toggle.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

public interface LoginView extends BaseView {
    String getPhone();
    String getPwd();

    void showPwdText(int ima, int type);
}
