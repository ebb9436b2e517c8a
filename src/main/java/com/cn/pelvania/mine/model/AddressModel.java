/*
 * Fetches the current user's stored addresses from the server and hands the parsed AddressBean to
 * a BaseListener.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.AddressBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class AddressModel {

    public void getData(final BaseListener<AddressBean> listener){
        // If no endpoint URL is stored in preferences, the call fails immediately with a null
        // throwable, before any request is built.
        String url =  SharePreferenceUtil.getUrl(AddressEnum.GET_USER_COMMEN_ADDRESS.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().getUserCommonAddress(url, UserManager.getInstance().getUserId()).enqueue(new CallbackImple<AddressBean>() {
            @Override
            public void onError(Call<AddressBean> call, Throwable t) {
                // Transport failures are passed on with a null throwable, so callers cannot tell
                // them apart from a rejected response.
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<AddressBean> call, AddressBean response) {
                // Only error code 1001 passes. The data inside the body is not checked here, so a
                // successful reply may still hold no addresses.
                if (response == null || 1001!=response.getErrorCode()){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }
}
