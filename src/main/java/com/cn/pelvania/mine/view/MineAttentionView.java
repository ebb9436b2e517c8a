/*
 * Extends BaseView with one callback, onRefreshAdapter, taking no arguments.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 我的关注页面接口
 */

public interface MineAttentionView extends BaseView {

    void onRefreshAdapter();
}
