/*
 * Sets a password through the same RESET_PASSWORD address and API call as ResetPwdModel, taking a
 * phone number, verification code and password and reporting to a BaseListener.
 */
package com.cn.pelvania.login.model;

import android.text.TextUtils;

import com.cn.pelvania.login.entity.ResetPwdBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class SetPwdModel {

    public void mSetPwd(String phoneNum, String verifyCode, String userPwd,
                        final BaseListener<ResetPwdBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.RESET_PASSWORD.toString());
        // A missing address fails immediately with onRequestError(null), and nothing is sent.
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            Call<ResetPwdBean> call =HttpUtil.getInstance().getApiInterface().resetPwd(url, phoneNum, verifyCode, userPwd);
            call.enqueue(new CallbackImple<ResetPwdBean>() {

                @Override
                public void onError(Call<ResetPwdBean> call, Throwable t) {
                    listener.onRequestError(null);
                }

                @Override
                public void onSuccess(Call<ResetPwdBean> call, ResetPwdBean resetPwdBean) {
                    if (resetPwdBean!=null&& 1001 == resetPwdBean.getErrorCode()) {
                        listener.onRequestSuccess(resetPwdBean);
                    }else {
                        // Codes other than 1001 become a Throwable carrying the server's error
                        // message as given, or empty text for a null body.
                        listener.onRequestError(new Throwable(resetPwdBean!=null?resetPwdBean.getErrorMessage():""));
                    }
                }
            });
        }
    }

}
