/*
 * Adds nothing to BaseView; LivePresenter calls only its loading methods.
 */
package com.cn.pelvania.live.view;

import com.dratatec.ui.base.BaseView;

public interface LiveView extends BaseView {
}
