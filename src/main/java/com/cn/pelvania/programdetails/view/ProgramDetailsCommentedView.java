package com.cn.pelvania.programdetails.view;

import com.dratatec.ui.base.BaseView;

/**
 * 内容：写评论
 */

public interface ProgramDetailsCommentedView extends BaseView {

    /**
     * 显示短吐司（字符串）
     *
     * @param message
     */
    @Override
    void showShortToast(String message);

    /**
     * 显示短吐司（资源资源ID）
     *
     * @param resourcesId
     */
    @Override
    void showShortToast(int resourcesId);

}
