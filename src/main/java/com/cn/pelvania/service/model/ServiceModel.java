/*
 * Fetches the service list over HTTP from a URL kept in preferences and reports the result to a
 * BaseListener. A reply that is empty or has no data part is turned into an error with a null
 * throwable.
 */
package com.cn.pelvania.service.model;

import android.text.TextUtils;

import com.cn.pelvania.service.entity.ServiceBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ServiceModel {
    public void getData(final BaseListener<ServiceBean> listener) {
        String serviceUrl = SharePreferenceUtil.getUrl(AddressEnum.SERVICE.toString());
        // No request is sent, and the listener gets no callback, while no service URL has been
        // stored.
        if (!TextUtils.isEmpty(serviceUrl)) {
            HttpUtil.getInstance().getApiInterface().service(serviceUrl).enqueue(new CallbackImple<ServiceBean>() {
                @Override
                public void onError(Call<ServiceBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ServiceBean> call, ServiceBean response) {
                    // A reply without data goes to onRequestError(null). A transport failure
                    // passes its real Throwable, so callers can tell the two apart.
                    if (response == null || response.getData() == null) {
                        listener.onRequestError(null);
                    } else {
                        listener.onRequestSuccess(response);
                    }
                }
            });
        }
    }
}
