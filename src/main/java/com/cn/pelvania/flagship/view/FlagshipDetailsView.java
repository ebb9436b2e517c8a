package com.cn.pelvania.flagship.view;

import com.cn.pelvania.flagship.entity.FlagshipDetailsBean;
import com.dratatec.ui.base.BaseView;

/**
 * 店铺详情页的Activity的View层，用于对数据的展示和交互控件的操作
 */
public interface FlagshipDetailsView extends BaseView {

    //停止刷新视图
    void stopRefreshLoading();


    /*
    * 显示数据
    * 包括AppBarLayout头部的整个界面和ViewPager界面的数据
    *
    * */
    void setViewData(FlagshipDetailsBean.DataBean dataBean);

    // 刷新数据适配器
    void notifyDataSetChanged();

    // 添加或取消关注回调
    void addCancelFollow(int follwStatus, int follwCount);
}
