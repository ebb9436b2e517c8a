/*
 * View contract that asks the shop-detail service page to refresh its adapter.
 */
package com.cn.pelvania.flagship.view;

import com.dratatec.ui.base.BaseView;

/**
 * 店铺详情
 */
public interface FlagshipDetailsServiceView extends BaseView {

     void onRefreshAdapter();

}
