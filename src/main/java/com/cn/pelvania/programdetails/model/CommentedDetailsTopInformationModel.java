/*
 * Fetches the top-of-page information for one comment, identified by commentId, and hands it to
 * the listener passed in. The endpoint comes from stored preferences under the COMMENT_RETURN_LIST
 * key, and the user ID comes from UserManager at request time. The request runs asynchronously
 * through HttpUtil's API interface. A response counts as success only when the body is non-null
 * and has code 1001; every other response or failure reaches onRequestError.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.cn.pelvania.programdetails.entity.CommentedDetailsTopInformationBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

/**
 * 点击查看评论跳转下一层页面   获取栏目评论顶部的数据的接口类
 */

public class CommentedDetailsTopInformationModel {
    public void getProgramDetailBasicData(String commentId, final BaseListener<Object> listener) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_RETURN_LIST.toString());
        // With no stored address the method returns without calling the listener, so a caller
        // waiting on it receives no callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUtil.getInstance().getApiInterface().getCommentedDetailsTopInformation(url,
                UserManager.getInstance().getUserId(), commentId)
                .enqueue(new CallbackImple<CommentedDetailsTopInformationBean>() {
                    @Override
                    public void onError(Call<CommentedDetailsTopInformationBean> call, Throwable t) {
                        LogUtil.i("获取评论详情 回复评论的数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<CommentedDetailsTopInformationBean> call, CommentedDetailsTopInformationBean response) {
                        LogUtil.i("获取评论详情 回复评论的数据成功");
                        // A null body or any code other than 1001 is reported to the listener
                        // as an error, like the onError path.
                        if (null == response || 1001 != response.getErrorCode()) {
                            // Unlike onError, which forwards the throwable from the transport,
                            // this path always builds a new exception, so the listener gets a
                            // non-null throwable for a rejected response.
                            listener.onRequestError(new Exception("comment detail request failed"));
                            return;
                        }
                        listener.onRequestSuccess(response);
                    }
                });

    }

}
