/*
 * Loads a flagship's details, checks whether the current user follows it, and sends a follow or
 * unfollow request, each as an asynchronous Retrofit call with its own listener. URLs come from
 * SharePreferenceUtil by AddressEnum key. getFlagshipData and getIsFollow skip the request without
 * a callback when the URL is empty, while collectFlagShip reports onRequestError(null). The follow
 * check and the follow change share the COLLECT_FLAGSHIP address.
 */
package com.cn.pelvania.flagship.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDetailsBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsModel {
    private BaseListener baseListener;
    /**
     * Used only by collectFlagShip to open LoginActivity for a logged-out user.
     */
    private Context mContext;

    public FlagshipDetailsModel(Context context) {
        mContext = context;
    }

    public void getFlagshipData(String flagshipId, final BaseListener<FlagshipDetailsBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_DETAIL.toString());
        if (!TextUtils.isEmpty(path)) {
            // Sends the current user id from UserManager with the flagship id.
            Call<FlagshipDetailsBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipDetails(path, UserManager.getInstance().getUserId(), flagshipId);
            call.enqueue(new CallbackImple<FlagshipDetailsBean>() {
                @Override
                public void onError(Call<FlagshipDetailsBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<FlagshipDetailsBean> call, FlagshipDetailsBean response) {
                    LogUtil.i("获取成功");
                    // The details response is passed on as received, with no errorCode check.
                    baseListener.onRequestSuccess(response);
                }
            });
        }
    }

    //旗舰号是否关注
    public void getIsFollow(String followId, final BaseListener<BaseBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (!TextUtils.isEmpty(path)) {
            // Queries the COLLECT_FLAGSHIP URL with the user id, followId and a fixed last
            // argument of 2. The raw response goes to the listener, which must interpret it.
            Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().getIsFollow(path, UserManager.getInstance().getUserId(), followId, 2);
            call.enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    LogUtil.i("获取成功");
                    baseListener.onRequestSuccess(response);
                }
            });

        }
    }

    //旗舰号采集或取消
    public void collectFlagShip(String followId, String flagshipId, final BaseListener<BaseBean> listener) {

        // A logged-out user is sent to the login screen, and the listener is not called.
        if (!UserManager.getInstance().isUserLogged()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
            if (TextUtils.isEmpty(url)) {
                // An empty URL is reported as an error with a null Throwable, and the method
                // returns before building a call.
                listener.onRequestError(null);
                return;
            }

            Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().collectFlagship(url, followId,
                    UserManager.getInstance().getUserId(), flagshipId);
            call.enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    // The Throwable from the call is not forwarded; the listener receives null
                    // here, just as it does for an empty URL.
                    listener.onRequestError(null);
                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    if (null != response && 1001 == response.getErrorCode()) {
                        listener.onRequestSuccess(response);
                    } else {
                        // Any reply other than a non-null response with errorCode 1001 becomes an
                        // error. For example, code 1002 with errorMessage "exists" yields a
                        // Throwable whose message is "exists", while an empty or missing message
                        // yields a Throwable with a null message.
                        listener.onRequestError(new Throwable((null != response && !TextUtils.isEmpty(response.getErrorMessage())) ? response.getErrorMessage() : null));
                    }
                }
            });
        }
    }
}
