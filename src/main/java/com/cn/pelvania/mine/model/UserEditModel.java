/*
 * Sends one change to the current user's profile (a new value, the old one and a type) and returns
 * the server's UserEditBean through a BaseListener.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.UserEditBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class UserEditModel {

    public void updateUserInfo(String newOne, String oldOne, String type, final BaseListener<UserEditBean> listener){
        // An empty UPDATE_USER_INFO URL ends the call synchronously with a null throwable.
        String url = SharePreferenceUtil.getUrl(AddressEnum.UPDATE_USER_INFO.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().updateUserInfo(url, UserManager.getInstance().getUserId(),newOne,oldOne,type).enqueue(new CallbackImple<UserEditBean>() {

            @Override
            public void onError(Call<UserEditBean> call, Throwable t) {
                // Network failures pass their throwable on, while a rejected reply below arrives
                // as null, so callers can tell the two apart.
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<UserEditBean> call, UserEditBean response) {
                // Only a non-null body with error code 1001 succeeds. The body's data is not
                // inspected.
                if (response == null || 1001 != response.getErrorCode() ){
                    listener.onRequestError(null);
                    return;
                }
                listener.onRequestSuccess(response);
            }
        });
    }
}
