package com.dratatec.ui.customview.intput.listener;

import java.util.List;

/**
 *
 * @describe 输入发送监听
 *
 */
public interface onInputListener {
    /**
     * 发送输入的内容
     */
    void send(String content, int type, List<String> images, String voiceUrl);
}
