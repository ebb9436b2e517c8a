package com.cn.pelvania.flagship.view;

import com.dratatec.ui.base.BaseView;

/**
 * 收藏与店铺列表Activity的视图
 */
public interface CollectListView extends BaseView{
    // 刷新适配器
    void notifyDataSetChanged();

    // 停止刷新
    void stopRefreshLoading();
}
