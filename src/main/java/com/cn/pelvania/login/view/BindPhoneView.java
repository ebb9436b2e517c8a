/*
 * Contract for a phone-binding screen: it supplies phone and code and shows the resend countdown.
 */
package com.cn.pelvania.login.view;

import com.dratatec.ui.base.BaseView;

/**
 * 三方绑定手机
 */
public interface BindPhoneView extends BaseView {
    void refreshTime(String time, int color);

    String getPhone();

    String getCode();
}
