package com.cn.pelvania.mine.view;

import com.dratatec.ui.base.BaseView;

/**
 * 设置页面接口
 */

public interface SettingView extends BaseView {

    /**
     * 设置显示缓存
     *
     * @param cacheSize
     */
    void setCacheSize(String cacheSize);

    /**
     * 设置推送开关
     *
     * @param flag
     */
    void setPushCheck(boolean flag);

    /**
     * 设置移动网络播放/下载开关
     *
     * @param flag
     */
    void setPlayMobile(boolean flag);

    /**
     * 设置登录/退出
     */
    void setLoginAndExitText(String text);

    /**
     * 安全设置列表是否显示
     * @param isVisibile
     */
    void setSafeLayoutVisibile(int isVisibile);
}
