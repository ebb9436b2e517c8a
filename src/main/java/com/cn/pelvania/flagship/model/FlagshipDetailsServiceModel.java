/*
 * Fetches the service tab of a flagship as one asynchronous Retrofit call whose result goes to the
 * listener passed in. The request uses the same FLAGSHIP_TAB_DETAIL address as the program list,
 * with type "3", page 1 and size 10, all fixed.
 */
package com.cn.pelvania.flagship.model;

import com.cn.pelvania.flagship.entity.FlagshipDetailsServiceBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsServiceModel {
    public void getData(String flagshipId, final BaseListener<FlagshipDetailsServiceBean> listener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL.toString());

        Call<FlagshipDetailsServiceBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipService(path, UserManager.getInstance().getUserId(), flagshipId, "3", 1, 10);
        call.enqueue(new CallbackImple<FlagshipDetailsServiceBean>() {
            @Override
            public void onError(Call<FlagshipDetailsServiceBean> call, Throwable t) {
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<FlagshipDetailsServiceBean> call, FlagshipDetailsServiceBean response) {
                // Both branches pass the response through unchanged, so a null response or null
                // data still arrives as onRequestSuccess.
                if (response != null && response.getData() != null) {
                    listener.onRequestSuccess(response);
                } else {
                    listener.onRequestSuccess(response);
                }
            }
        });
    }

}
