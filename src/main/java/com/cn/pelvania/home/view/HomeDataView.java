/*
 * View contract for a home data screen: ending refresh, redrawing, and reacting to a follow
 * change.
 */
package com.cn.pelvania.home.view;

import com.dratatec.ui.base.BaseView;

public interface HomeDataView extends BaseView {

    void stopRefreshLoading();

    void notifyDataSetChanged();

    void addCancelFollow();
}
