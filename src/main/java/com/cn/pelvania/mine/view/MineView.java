package com.cn.pelvania.mine.view;

/**
 * 个人页面接口
 */

public interface MineView {

    /**
     * 设置用户昵称
     * @param name
     */
    void setUserName(String name);

    /**
     * 设置性别
     * @param sex
     */
    void setSex(String sex);

    /**
     * 设置用户照片
     */
    void setUserPhoto(String url);

    /**
     * 设置未登录用户照片
     */
    void setNoLoginxUerPhoto();

    /**
     * 启动登录界面
     */
    void startLogin();

    /**
     * 设置用户地址
     */
    void setUserAddress(String url,int locNum);

    /**
     * 设置收藏数量
     *
     * @param num
     */
    void setCollectNum(int num);

    /**
     * 设置关注数量
     *
     * @param num
     */
    void setFlagshipNum(int num);


    /**
     * 设置未读消息数量
     * @param num
     */
    void setUnreadMsgNum(int type,int num);


    /**
     * 设置编辑权限
     * @param isEnble
     */
    void setEditUserVisibile(int isEnble);

    /**
     * 设置性别展示
     * @param isEnble
     */
    void setSexVisibile(int isEnble);

    /**
     * 设置波浪背景展示
     * @param isEnble
     */
    void setWaveVisibile(int isEnble);

}
