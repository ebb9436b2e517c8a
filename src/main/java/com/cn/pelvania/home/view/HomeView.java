/*
 * View contract for the home screen: data updates, stopping the loaders, and redrawing.
 */
package com.cn.pelvania.home.view;

import com.dratatec.ui.base.BaseView;

public interface HomeView extends BaseView {

    // 告诉视图层数据更新
    void dataChanged(int dataSize, String pubDate);

    // 停止刷新和加载更多
    void stopRefreshLoading();

    void notifyDataSetChanged();
}
