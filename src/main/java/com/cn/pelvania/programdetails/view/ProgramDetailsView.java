/*
 * View contract that program-details presenters call back into: stopping the refresh, updating
 * list data by position or in full, hiding menus, and setting live-video state.
 */
package com.cn.pelvania.programdetails.view;

import com.dratatec.ui.base.BaseView;

public interface ProgramDetailsView extends BaseView {


    /**
     * 停止刷新
     */
    void stopRefreshLoading();

    /**
     * 数据改变
     *
     * @param position
     * @param flag
     */
    void dataChanged(int position, String flag);

    /**
     * 数据改变了
     */
    void notifyDataSetChanged();

    /**
     * 隐藏全部菜单
     */
    void hideAllView();

    /**
     * 视频是否直播
     */
    void setVideoIsLive(boolean is);

}
