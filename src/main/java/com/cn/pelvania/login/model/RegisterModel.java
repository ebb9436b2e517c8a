/*
 * Requests an SMS verification code for a phone number, and registers an account using that code.
 * Each request goes to an address read from SharePreferenceUtil. Both methods report through a
 * BaseListener: a missing address fails at once with onRequestError(null); otherwise the call is
 * queued and answered later.
 */
package com.cn.pelvania.login.model;

import android.text.TextUtils;

import com.cn.pelvania.login.entity.RegisterBean;
import com.cn.pelvania.login.entity.RegisterCodeBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class RegisterModel {


    /**
     * 获取注册的验证码
     * @param mobilephone
     * @param listener
     */
    public void getCode(String mobilephone, final BaseListener<RegisterCodeBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.SMS_CODE.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            Call<RegisterCodeBean> call =HttpUtil.getInstance().getApiInterface().getCode(url, mobilephone);
            call.enqueue(new CallbackImple<RegisterCodeBean>() {

                @Override
                public void onError(Call<RegisterCodeBean> call, Throwable t) {
                    // The transport Throwable is passed on here, unlike register, which reports
                    // null.
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<RegisterCodeBean> call, RegisterCodeBean codeBean) {
                    // Any non-null body counts as success whatever its error code, so the caller
                    // has to check the code itself.
                    if (codeBean!=null) {
                        listener.onRequestSuccess(codeBean);
                    }else {
                        listener.onRequestError(null);
                    }
                }
            });
        }
    }

    /**
     * 注册
     * @param verifyCode
     * @param userName
     * @param userPsw
     * @param listener mvp回调
     */
    public void register(String verifyCode, String userName, String userPsw,
                         final BaseListener<RegisterBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.USER_APP_REG.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            Call<RegisterBean> call =HttpUtil.getInstance().getApiInterface().register(url, verifyCode, userName, userPsw);
            call.enqueue(new CallbackImple<RegisterBean>() {

                @Override
                public void onError(Call<RegisterBean> call, Throwable t) {
                    listener.onRequestError(null);
                }

                @Override
                public void onSuccess(Call<RegisterBean> call, RegisterBean registerBean) {
                    // Only error code 1001 counts as success. Other codes become a Throwable
                    // carrying the server's error message, or empty text for a null body.
                    if (registerBean!=null&& 1001 == registerBean.getErrorCode()) {
                        listener.onRequestSuccess(registerBean);
                    }else {
                        listener.onRequestError(new Throwable(registerBean!=null?registerBean.getErrorMessage():""));
                    }
                }

            });
        }
    }

}
