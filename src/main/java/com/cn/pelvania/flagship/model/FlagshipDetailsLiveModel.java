/*
 * Loads a page of live items for a flagship and sends a count request for a live program. Each
 * goes out as an asynchronous Retrofit call whose outcome goes to the listener passed with that
 * call. Both methods read their URL from SharePreferenceUtil first and do nothing, calling no
 * listener, when it is empty.
 */
package com.cn.pelvania.flagship.model;

import android.text.TextUtils;

import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsLiveModel {
    private BaseListener baseListener;

    public void getFlagshipLiveData(String flagshipid, int page, int currentSize,
                                    final BaseListener<HomeHotLiveBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL7.toString());
        if (!TextUtils.isEmpty(path)) {

            // The user id comes from UserManager and the type argument is fixed at "7"; page and
            // currentSize are passed through unchanged.
            Call<HomeHotLiveBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipLive(path, UserManager.getInstance().getUserId(), flagshipid, "7", page, currentSize);

            call.enqueue(new CallbackImple<HomeHotLiveBean>() {
                @Override
                public void onError(Call<HomeHotLiveBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeHotLiveBean> call, HomeHotLiveBean response) {
                    LogUtil.i("获取成功");
                    // A response with errorCode 1001 and data is passed on; anything else becomes
                    // onRequestSuccess(null).
                    if (response.getErrorCode() == 1001 && response.getData() != null) {
                        baseListener.onRequestSuccess(response);
                    } else {
                        baseListener.onRequestSuccess(null);
                    }
                }
            });
        }
    }

    //初始化计数：旗舰号详情页直播
    public void getCustomLiveCountNum(int customType, String progrmId, final BaseListener<BaseBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.CUSTOM_LIVE_COUNT_NUM.toString());
        if (!TextUtils.isEmpty(path)) {
            // Sends progrmId and customType with a fixed last argument of 1; no user id is
            // included in this request.
            Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().getProgramCountNum(path, progrmId, customType,1);
            call.enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    LogUtil.i("获取成功");
                    // Only a non-null response with errorCode 1001 reaches the listener. Other
                    // replies produce no callback at all, so callers should not block on this for
                    // a result.
                    if (null != response && 1001 == response.getErrorCode()) {
                        baseListener.onRequestSuccess(response);
                    }
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }
            });
        }
    }
}
