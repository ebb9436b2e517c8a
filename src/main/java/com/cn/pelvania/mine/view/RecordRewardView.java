/*
 * Extends BaseView with two no-argument callbacks: adapter refresh and stopping refresh/load-more.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

public interface RecordRewardView extends BaseView {
    void refreshAdapter();

    void stopRefreshAndLoadMore();

}
