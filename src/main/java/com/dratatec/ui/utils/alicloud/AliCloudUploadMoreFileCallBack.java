package com.dratatec.ui.utils.alicloud;

import java.util.List;

public interface AliCloudUploadMoreFileCallBack extends AliCloudBaseCallBack {
    /**
     * 全部完成信息
     * @param SucceedList 上传成功的ossFileUrl
     * @param ErrorList 上传失败文件的文件路径
     */
    void complete(List<String> SucceedList, List<String> ErrorList);

    /**
     * 上传失败文件信息
     * @param fileInfo 失败文件的文件路径
     */
    void onFail(String fileInfo);
}
