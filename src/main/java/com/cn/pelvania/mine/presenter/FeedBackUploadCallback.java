/*
 * Receives the result of a multi-file upload, then sends the feedback through
 * FeedBackPresenter.repley using the message and contact captured at construction.
 */
package com.cn.pelvania.mine.presenter;

import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.alicloud.AliCloudUploadMoreFileCallBack;
import com.umeng.common.message.Log;

import java.util.List;

class FeedBackUploadCallback implements AliCloudUploadMoreFileCallBack{
    final FeedBackPresenter presenter;
    final String msg;
    final String phoneOrEmail;

    FeedBackUploadCallback(FeedBackPresenter presenter, String msg, String phoneOrEmail) {
        this.presenter = presenter;
        this.msg = msg;
        this.phoneOrEmail = phoneOrEmail;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {

    }

    @Override
    public void complete(List<String> successList, List<String> errorList) {
        // Logs the success and failure counts, hides the loading indicator and passes on only the
        // successfully uploaded entries. repley shows loading again, so the indicator reappears
        // for the feedback request.
        LogUtil.e("upload", "成功次数 = " + successList.size());
        LogUtil.e("upload", "失败次数 = " + errorList.size());
        presenter.mView.hideLoading();
        presenter.repley(msg, phoneOrEmail, successList);
    }

    @Override
    public void onFail(String url) {
        // A single failed file is only logged here.
        Log.e("upload", "失败" + url);
    }
}
