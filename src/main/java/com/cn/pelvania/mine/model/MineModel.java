/*
 * Fetches two counters for the current user: flagship items and unread messages, each from an
 * endpoint URL stored in preferences. Both methods follow the same path. A missing URL fails at
 * once with a null throwable, a transport failure forwards its throwable, and a reply is accepted
 * only when its data part is present. The methods share no state, so both may be in flight
 * together, each calling its own listener once.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.MineFlagshipUnmBean;
import com.cn.pelvania.mine.entity.MineUnreadMsgNumBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class MineModel {

    public void getFlagshipNum(final BaseListener<MineFlagshipUnmBean> listener){
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_FLAGSHIP_NUM.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().getFlagshipNum(url, UserManager.getInstance().getUserId()).enqueue(new CallbackImple<MineFlagshipUnmBean>() {
            @Override
            public void onError(Call<MineFlagshipUnmBean> call, Throwable t) {
                // The transport throwable is forwarded, so callers can tell a network failure from
                // a reply without data, which arrives as null.
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<MineFlagshipUnmBean> call, MineFlagshipUnmBean response) {
                // The error code is not checked here. Any body whose getData() is non-null counts
                // as success, whatever its code.
                if (response == null || response.getData() == null){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }

    public void getUnreadMsgNum(final BaseListener<MineUnreadMsgNumBean> listener){
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_UNREAD_MSG_NUM.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().getUnreadMsgNum(url, UserManager.getInstance().getUserId()).enqueue(new CallbackImple<MineUnreadMsgNumBean>() {
            @Override
            public void onError(Call<MineUnreadMsgNumBean> call, Throwable t) {
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<MineUnreadMsgNumBean> call, MineUnreadMsgNumBean response) {
                // Same acceptance rule as getFlagshipNum: only a null body or null data is
                // rejected.
                if (response == null || response.getData() == null){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }
}
