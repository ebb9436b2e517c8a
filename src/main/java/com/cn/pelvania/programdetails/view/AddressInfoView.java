package com.cn.pelvania.programdetails.view;

import com.dratatec.ui.base.BaseView;

/**
 * 内容： 收件人信息 管理页view
 */

public interface AddressInfoView extends BaseView {
}
