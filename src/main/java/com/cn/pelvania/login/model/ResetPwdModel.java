/*
 * Resets a password using a user number, a verification code and the new password. The request is
 * posted to the RESET_PASSWORD address, and the outcome is reported asynchronously to a
 * BaseListener.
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

public class ResetPwdModel {

    public void resetPwd(String usreNum, String verifyCode, String userPwd,
                         final BaseListener<ResetPwdBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.RESET_PASSWORD.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            Call<ResetPwdBean> call =HttpUtil.getInstance().getApiInterface().resetPwd(url, usreNum, verifyCode, userPwd);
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
                        // The message falls back to empty text when the body is null or its error
                        // message is empty. Transport failures above give a null Throwable
                        // instead.
                        listener.onRequestError(new Throwable(resetPwdBean!=null&&!TextUtils.isEmpty(resetPwdBean.getErrorMessage())?resetPwdBean.getErrorMessage():""));
                    }
                }
            });
        }
    }

}
