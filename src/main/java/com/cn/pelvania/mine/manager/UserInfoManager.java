/*
 * Fetches a user's profile from the server and, on success, hands it to the caller and stores it
 * as the user's own info; callers reach it through a lazily created, synchronized shared instance.
 */
package com.cn.pelvania.mine.manager;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.UserInfoBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class UserInfoManager {
    private static UserInfoManager manager;

    public static synchronized UserInfoManager getInstance() {
        if (manager == null) {
            manager = new UserInfoManager();
        }
        return manager;
    }

    public void updateUserInfo() {

    }

    /**
     * 获取用户信息
     *
     * @param userId
     * @param listener
     */
    public void getUserInfo(final String userId, final BaseListener<UserInfoBean> listener) {
        // The endpoint comes from shared preferences, keyed by GET_USER_INFO's string form. With
        // no stored URL or an empty userId, the listener gets onRequestError(null) at once and no
        // request is sent.
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_USER_INFO.toString());
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(userId)) {
            listener.onRequestError(null);
            return;
        }
        HttpUtil.getInstance().getApiInterface()
                .getUserInfo(url, userId)
                .enqueue(new CallbackImple<UserInfoBean>() {
                    @Override
                    public void onError(Call<UserInfoBean> call, Throwable t) {
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<UserInfoBean> call, UserInfoBean response) {
                        // A response without data counts as an error. The listener is called
                        // before the info is saved, so it runs before UserManager holds the new
                        // data.
                        if (response != null && response.getData() != null) {
                            listener.onRequestSuccess(response);
                            //将用户自己的信息存下来
                            UserManager.getInstance().saveUserInfo(response, userId);
                        } else {
                            listener.onRequestError(null);
                        }
                    }
                });
    }
}
