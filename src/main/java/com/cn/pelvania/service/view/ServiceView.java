/*
 * Service-list screen contract; onRefreshAdapter runs after the list changes.
 */
package com.cn.pelvania.service.view;

import com.dratatec.ui.base.BaseView;

public interface ServiceView extends BaseView {
    void onRefreshAdapter();
}
