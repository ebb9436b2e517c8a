/*
 * Submits a prize recipient's name, phone, address and identity details for a post to the
 * ACCEPT_AWARD endpoint, and reports the outcome through the listener passed in. The endpoint
 * address is read from stored preferences first. If it is empty, no request is made and the
 * listener gets an error at once. Otherwise the call is enqueued asynchronously and ends in either
 * onRequestSuccess with the response or onRequestError with null.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

/**
 * 填写地址信息
 */
public class AddressInfoModel{
    /**
     * 填写地址信息
     * @param userId        用户ID
     * @param postId        业务ID
     * @param userName      收货人姓名
     * @param userPhone     收货人联系电话
     * @param userAddress   收货人地址
     * @param userIdentity  收货人身份信息
     */
    public void save(String userId, int postId,
                     String userName, String userPhone,
                     String userAddress,String userIdentity, BaseListener<BaseBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ACCEPT_AWARD.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
            return;
        }
        HttpUtil.getInstance().getApiInterface().acceptAward(url,userId,postId,
                userName,userPhone,userAddress,userIdentity)
                .enqueue(new CallbackImple<BaseBean>() {
                    @Override
                    public void onError(Call<BaseBean> call, Throwable t) {
                        listener.onRequestError(null);
                    }

                    @Override
                    public void onSuccess(Call<BaseBean> call, BaseBean response) {
                        // Only error code 1001 counts as success. A null body or any other code
                        // goes to onRequestError with null, the same value as a transport failure,
                        // so the listener cannot tell the two apart.
                        if (response==null || 1001!=response.getErrorCode()) {
                            listener.onRequestError(null);
                            return;
                        }

                        listener.onRequestSuccess(response);
                    }
                });
    }
}
