/*
 * Extends BaseView with a single no-argument refreshAdapter callback.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 意见反馈页面接口
 */

public interface FeedBackView extends BaseView{

    void   refreshAdapter();
}
