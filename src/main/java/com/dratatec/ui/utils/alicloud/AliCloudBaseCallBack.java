package com.dratatec.ui.utils.alicloud;

public interface AliCloudBaseCallBack {
    /**
     * 上传进度
     * @param currentSize 当前上传量
     * @param totalSize 上传文件总量
     */
    void onProgress(long currentSize, long totalSize);
}
