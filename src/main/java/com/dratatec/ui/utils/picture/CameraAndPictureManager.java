/*
 * Starts CameraAndPictureActivity for either a camera shot or a gallery pick. The crop flag and an
 * action type go in as intent extras. The caller's callback is kept in a lazily created shared
 * instance, from which getListener returns it.
 */
package com.dratatec.ui.utils.picture;

import android.content.Context;
import android.content.Intent;

/**
 *
 * 调用相机或者照片选择的方法
 */
public class CameraAndPictureManager {

    public static CameraAndPictureManager manager ;

    private OnCameraAndPictureListener listener;

    /**
     * Creates the instance on the first call and returns that same one afterwards, unless the
     * public field is reassigned.
     */
    public static CameraAndPictureManager getInstance(){
        if (manager == null){
            manager = new CameraAndPictureManager();
        }

        return manager;
    }

    public OnCameraAndPictureListener getListener() {
        return listener;
    }

    /**
     * 直接调用相机
     *
     * @param context
     * @param isCanCrop 是否要裁剪功能
     * @param listener  回调
     */
    public void doCamera(Context context, boolean isCanCrop, OnCameraAndPictureListener listener) {
        // Only one listener is held, so a later doCamera or doPicture call replaces the callback
        // passed by an earlier one.
        this.listener = listener;
        Intent intent = new Intent(context, CameraAndPictureActivity.class);
        intent.putExtra("crop", isCanCrop);
        // The value is "camera" here and "picture" in doPicture; the two methods differ only in
        // this extra.
        intent.putExtra("action_type", "camera");
        context.startActivity(intent);
    }

    /**
     * 直接调用相册
     *
     * @param context
     * @param isCanCrop
     * @param listener
     */
    public void doPicture(Context context, boolean isCanCrop, OnCameraAndPictureListener listener) {
        this.listener = listener;
        Intent intent = new Intent(context, CameraAndPictureActivity.class);
        intent.putExtra("crop", isCanCrop);
        intent.putExtra("action_type", "picture");
        context.startActivity(intent);
    }


}
