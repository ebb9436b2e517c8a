/*
 * Extends BaseView with one refreshAdapter callback and nothing else.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

public interface LiveBookingView extends BaseView {

    void refreshAdapter();

}
