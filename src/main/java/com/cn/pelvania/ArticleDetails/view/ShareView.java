/*
 * Adds no members of its own beyond those inherited from BaseView.
 */
package com.cn.pelvania.ArticleDetails.view;

import com.dratatec.ui.base.BaseView;

public interface ShareView extends BaseView {
}
