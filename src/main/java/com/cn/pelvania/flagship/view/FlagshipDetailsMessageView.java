/*
 * View contract through which a presenter hands over a loaded message result, stops refreshing,
 * hides views or refreshes the list.
 */
package com.cn.pelvania.flagship.view;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.base.BaseView;

public interface FlagshipDetailsMessageView extends BaseView {
    void notifyData(FlagshipMessageBean result);

    void stopRefreshLoading();

    void hideAllView();

    void notifyDataSetChanged();

}
