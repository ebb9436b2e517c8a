/*
 * View contract for the shop-detail answers page, through which a presenter pushes pages of answer
 * items, refreshes the list, stops refreshing and hides views.
 */
package com.cn.pelvania.flagship.view;

import com.cn.pelvania.flagship.entity.FlagshipDetailsAnswersBean;
import com.dratatec.ui.base.BaseView;

import java.util.List;

public interface FlagshipDetailsAnswersView extends BaseView{

    // 适配器数据刷新用于加载更多
    void setnotifyDataList(List<FlagshipDetailsAnswersBean.DataBean.ListBean> list, int page);
    void notifyDataSetChanged(int page);
    void stopRefreshLoading();

    void hideAllView();
}
