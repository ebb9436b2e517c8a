/*
 * Adds to BaseView the refresh, adapter and hide callbacks that MessagePresenter calls.
 */
package com.cn.pelvania.live.view;

import com.dratatec.ui.base.BaseView;

public interface MessageView extends BaseView {
    void stopRefreshAndLoadMore();

    void refreshAdapter();

    void hideAllView();
}
