/*
 * Sends a count report for a live programme and title to one of two configured addresses, chosen
 * by type, and reports the outcome to a BaseListener. The address is read from SharePreferenceUtil
 * before any request is made. The call is then queued asynchronously, so the listener is called
 * back later.
 */
package com.cn.pelvania.live.model;

import android.text.TextUtils;

import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class LiveModel {

    /**
     * Type 1 uses the COUNT_NUM address and type 2 the CUSTOM_LIVE_COUNT_NUM address. Any other
     * type leaves url null, so nothing is sent and the listener gets onRequestError(null).
     */
    public void customLiveCount(int type, String programmeId, String titleId, String count, final BaseListener<BaseBean> listener) {
        String url = null;
        if (type == 1) {
            url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        } else if (type == 2) {
            url = SharePreferenceUtil.getUrl(AddressEnum.CUSTOM_LIVE_COUNT_NUM.toString());
        }
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().customLiveCount(
                    url, UserManager.getInstance().getUserId(),
                    programmeId, titleId, count
            );
            call.enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    // A null body or any error code other than 1001 goes to onRequestError(null),
                    // the same call made for a missing address.
                    if (response != null && response.getErrorCode() == 1001) {
                        listener.onRequestSuccess(response);
                    } else {
                        listener.onRequestError(null);
                    }
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    listener.onRequestError(t);
                }
            });
        }
    }

}
