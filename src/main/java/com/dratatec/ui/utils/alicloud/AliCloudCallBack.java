package com.dratatec.ui.utils.alicloud;

public interface AliCloudCallBack extends AliCloudBaseCallBack {
    /**
     * 上传成功的返回地址
     * @param url 上传后的文件地址
     */
    void onSuccess(String url);

    /**
     * 上传失败
     */
    void onFailure();
}
