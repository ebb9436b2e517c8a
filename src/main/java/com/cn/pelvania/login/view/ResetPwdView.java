/*
 * Contract that ResetPwdPresenter drives: input getters, the password visibility icon and type,
 * and the countdown label and color.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

/**
 * 忘记密码
 */
public interface ResetPwdView extends BaseView {
    String getPhone();

    String getPwd();

    String getCode();

    void showPwdText(int ima, int type);

    void refreshTime(String title, int color);
}
