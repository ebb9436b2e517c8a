package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 用户编辑页面接口
 */

public interface UserEditView extends BaseView {

    /**
     * 设置显示图片
     *
     * @param url
     */
    void setPhotoImage(String url);

    /**
     * 设置显示性别
     *
     * @param sex
     */
    void setUserSex(String sex);

    /**
     * 设置显示地址
     * @param address
     */
    void setUserAddress(String address);

    /**
     * 设置显示用户名
     * @param name
     */
    void setUserName(String name);
}
