/*
 * View contract for all-type search results: stop loading, redraw, show or hide a hint, and clear.
 */
package com.cn.pelvania.home.view;

import com.dratatec.ui.base.BaseView;

public interface HomeSearchAllTypeResultView extends BaseView {
    void stopRefreshLoading();

    void notifyDataChange();

    void hintText(String hintText);

    void hideHintText();

    void clearData();
}
