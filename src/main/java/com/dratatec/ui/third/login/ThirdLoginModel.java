package com.dratatec.ui.third.login;

import android.text.TextUtils;

import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

/**
 * 第三方绑定: binds an account (type "0" a phone with its SMS code; "weixin" / "qq" / "sina" a platform account)
 * to the logged-in user through APIInterface.binding.
 */
public class ThirdLoginModel {

    /**
     * @param id       the account bound (phone number, or the platform's uid), sent as bundleId
     * @param content  the name shown for it
     */
    public void bindAccount(String id, String code, String type, String userInfo, String content,
                            final BaseListener<BaseBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.BINDING.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
            return;
        }
        HttpUtil.getInstance().getApiInterface().binding(url, UserManager.getInstance().getUserId(), content, type, code,
                userInfo, id).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response.getErrorCode() == 1001) {
                    listener.onRequestSuccess(response);
                } else {
                    listener.onRequestError(new Throwable(response.getErrorMessage()));
                }
            }

            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                listener.onRequestError(t);
            }
        });
    }
}
