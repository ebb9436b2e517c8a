/*
 * Contract for SetPwdPresenter: it supplies the password entry and its confirmation.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

public interface SetPwdView extends BaseView {
    String getOnePwd();

    String getTwoPwd();
}
