package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 我的消息页面接口
 */

public interface MineMsgView extends BaseView{

    /**
     * 刷新适配器
     */
    void notifyDataSetChanged();

    /**
     * 停止刷新/加载更多
     */
    void stopRefreshLoading();

    /**
     * 隐藏无网络/无数据页面
     */
    void hideAllView();
}
