/*
 * View contract for the shop-detail program page: it takes the detail data bean, stops refreshing
 * and refreshes its adapter.
 */
package com.cn.pelvania.flagship.view;

import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.dratatec.ui.base.BaseView;

public interface FlagshipDetailsProgramView extends BaseView{
    void sendData(FlagshipDetailsActivityBean.DataBean dataBean);
    void stopRefreshLoading();
    void notifyDataSetChanged();
}
