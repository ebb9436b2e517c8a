/*
 * Contract for a change-password screen giving original, new and confirmation passwords.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

public interface ChangePwdView extends BaseView {
    String getOriginalPwd();

    String getNewPwd();

    String getConfirmPwd();
}
