/*
 * Extends BaseView with one no-argument callback, refreshAdapter.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

public interface AddressView extends BaseView{
    /**
     * 刷新适配器
     */
    void refreshAdapter();
}
