package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 账号与安全 接口
 */

public interface AccountAndSafeView extends BaseView {

    /**
     * 更新页面信息
     * @param mobileNumber
     * @param email
     * @param wxName
     * @param wbName
     */
    void updataMsg(String mobileNumber,String email,String wxName,String wbName);
}
