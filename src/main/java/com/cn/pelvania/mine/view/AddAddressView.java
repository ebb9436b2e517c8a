/*
 * Declares no methods of its own; it only extends BaseView.
 */
package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

public interface AddAddressView extends BaseView{
}
