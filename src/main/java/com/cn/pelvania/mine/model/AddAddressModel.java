/*
 * Saves an address for the current user on the server and reports the result through a
 * BaseListener, asynchronously unless the endpoint URL is missing.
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

public class AddAddressModel {

    public void save(String addressId, String type, String name, String phone, String id, String address,final BaseListener<BaseBean> listener){
        // The endpoint comes from preferences by an AddressEnum key. An empty or missing URL fails
        // at once, on the caller's thread, with a null throwable and no request.
        String url =  SharePreferenceUtil.getUrl(AddressEnum.SAVE_USER_address.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        // The user id is read from UserManager at send time. addressId and type are passed last
        // here, in a different order from this method's parameters.
        HttpUtil.getInstance().getApiInterface().saveUserAddress(url,UserManager.getInstance().getUserId(),name,phone,id,address,addressId,type).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                // A null body, or any error code other than 1001, is reported as an error, so the
                // listener hears exactly once either way.
                if (response  == null || 1001 != response.getErrorCode()){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }
}
