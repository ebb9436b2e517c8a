/*
 * Extends BaseView with a single no-argument refreshAdapter callback.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 我的收藏页面接口
 */

public interface MineCollectView extends BaseView {

    void refreshAdapter();
}
