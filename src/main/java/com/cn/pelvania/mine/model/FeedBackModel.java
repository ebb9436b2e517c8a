/*
 * Submits user feedback text and a contact value for the current user, and reports the server's
 * reply through a BaseListener.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

/** 意见反馈
 *
 *
 */
public class FeedBackModel {

    public void reply(String content, String contact, final BaseListener<BaseBean> listener){
        // The REPLY endpoint URL must be stored in preferences. If it is empty, the listener gets
        // an error synchronously and nothing is sent.
        String url = SharePreferenceUtil.getUrl(AddressEnum.REPLY.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        // content and contact are sent as given, with no emptiness check here, together with the
        // user id read from UserManager.
        HttpUtil.getInstance().getApiInterface().reply(url, UserManager.getInstance().getUserId(),content,contact).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                // Success requires a non-null body with error code 1001. Everything else reaches
                // onRequestError with null, the same as a network failure.
                if (response == null || 1001!=response.getErrorCode()){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }
}
