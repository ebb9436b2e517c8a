/*
 * Sends a login request to the configured LOGIN address and reports the result asynchronously to a
 * BaseListener. A missing address fails at once with onRequestError(null).
 */
package com.cn.pelvania.login.model;

import android.text.TextUtils;

import com.cn.pelvania.login.entity.LoginBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class LoginModel {

    public void login(String id, String type, String userName, String pwdJiaMi, final BaseListener<LoginBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.LOGIN.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            Call<LoginBean> call =HttpUtil.getInstance().getApiInterface().login(url, id, type, userName, pwdJiaMi);
            call.enqueue(new CallbackImple<LoginBean>() {
                @Override
                public void onSuccess(Call<LoginBean> call, LoginBean response) {
                    // Success requires a body, error code 1001, a data object and a non-empty user
                    // id. Anything else becomes an error carrying the server's error message, or
                    // empty text when there is no body.
                    if (response!=null&& 1001==response.getErrorCode()
                            &&response.getData()!=null&& !TextUtils.isEmpty(response.getData().getUserId())) {
                        listener.onRequestSuccess(response);
                    }else {
                        listener.onRequestError(new Throwable(response!=null?response.getErrorMessage():""));
                    }
                }

                @Override
                public void onError(Call<LoginBean> call, Throwable t) {
                    // Transport failures are reported with a null Throwable, so the cause is not
                    // passed on.
                    listener.onRequestError(null);
                }
            });
        }
    }

}
