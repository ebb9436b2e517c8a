/*
 * Screen operations that presenters call: a loading dialog, placeholders for no network and no
 * data, and toasts. The int overloads take string resource ids.
 */
package com.dratatec.ui.base;

/**
 * view层抽象接口
 */

public interface BaseView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示无网络提示图
     */
    void setNoNetworkUIVisiable(int visiable);

    /**
     * 显示无数据提示图
     */
    void setNoDataUIVisiable(int visiable);

    /**
     * 设置显示内容
     */
    void setNoDataUITxt(String url);

    /**
     * Resource-id overload; BaseActivity resolves the string and uses the String version.
     */
    void setNoDataUITxt(int id);

    /**
     * 显示短toast
     */
    void showShortToast(String msg);

    void showShortToast(int id);

    /**
     * 显示长toast
     */
    void showLongToast(String msg);

    void showLongToast(int id);
}
