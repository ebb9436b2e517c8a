/*
 * Contract for an image-browsing screen: it supplies its launch Intent and Context, and takes the
 * image list and starting position.
 */
package com.cn.pelvania.flagship.view;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public interface ImageBrowseView {
    // 获取数据Intent
    Intent getDataIntent();

    // 获取上下文
    Context getMyContext();

    // 设置具体图片
    void setImageBrowse(ArrayList<String> listImage,int iPostion);
}
