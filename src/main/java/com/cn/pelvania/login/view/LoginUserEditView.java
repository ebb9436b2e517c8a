/*
 * Contract for a user-edit screen: it reads the nickname and displays a phone number.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

public interface LoginUserEditView extends BaseView {
    String getNikeName();

    void setImagePhone(String phone);
}
