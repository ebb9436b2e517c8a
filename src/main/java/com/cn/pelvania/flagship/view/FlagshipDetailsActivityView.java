package com.cn.pelvania.flagship.view;

import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.dratatec.ui.base.BaseView;

/**
 * 店铺详情节目单的Activity对应的View层接口，用于Activity对数据的展示和交互控件的操作
 */
public interface FlagshipDetailsActivityView extends BaseView {

    // 暂无详情时隐藏所有View
    void hideAllView();

    // 重新初始化Activity的AppBarLayout和ViewPager页面的数据
    void sendData(FlagshipDetailsActivityBean.DataBean dataBean);

    // 暂停刷新视图
    void stopRefreshLoading();

    // 切换数据后刷新整个界面的数据
    void notifyDataSetChanged();

    // 切换数据时刷新顶部的菜单和节目单页面的RecycleView的数据
    void dataChanged(int recycleViewVisibility, String tvDetailsProgram);
}
