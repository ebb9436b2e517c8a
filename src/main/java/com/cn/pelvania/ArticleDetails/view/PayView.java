/*
 * Extends BaseView with callbacks to refresh for a checked id and redraw data.
 */
package com.cn.pelvania.ArticleDetails.view;

import com.dratatec.ui.base.BaseView;

public interface PayView extends BaseView {
    void refreshView(int checkedId);

    void notifyDataSetChanged();

}
