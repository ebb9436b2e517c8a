/*
 * Callback that receives the file path of the resulting image.
 */
package com.dratatec.ui.utils.picture;

/**
 * 获取图片保存的路径的回调
 */
public interface OnCameraAndPictureListener {
    void resultCall(String filePath);
}
