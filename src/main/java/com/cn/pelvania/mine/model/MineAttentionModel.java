/*
 * Loads the current user's followed items and toggles the collected state of one flagship item.
 * Each of the two methods has its own endpoint stored in preferences and its own BaseListener.
 * They share no state and may be called in any order. Each fails synchronously when its URL is
 * missing; otherwise it reports once, asynchronously, from the queued call.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.AttentionBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class MineAttentionModel {
    public void getData(final BaseListener<AttentionBean> listener){
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_ATTENTION.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().getAttention(url, UserManager.getInstance().getUserId()).enqueue(new CallbackImple<AttentionBean>() {

            @Override
            public void onError(Call<AttentionBean> call, Throwable t) {
                // Unlike the other failure paths in this file, the transport throwable is
                // forwarded as is.
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<AttentionBean> call, AttentionBean response) {
                // An empty list counts as an error, so the success branch always gets at least one
                // item. The error code is not checked.
                if (response == null || response.getData() == null || response.getData().size() <= 0){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }

    public void collectFlagShip(String id, String flag, final BaseListener<BaseBean> listener){
        String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        // id names the item to toggle, flag is sent unchanged, and the user id is read from
        // UserManager at send time.
        HttpUtil.getInstance().getApiInterface().collectFlagship(url, id, UserManager.getInstance().getUserId(), flag).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response == null || 1001 != response.getErrorCode()){
                    // The failure carries the server's message when there is one. For example,
                    // code 1002 with message "x" yields a Throwable with message "x". A null body
                    // or a blank message gives a Throwable whose message is null.
                    listener.onRequestError(new Throwable(response != null && !TextUtils.isEmpty(response.getErrorMessage()) ? response.getErrorMessage() : null));
                    return;
                }
                listener.onRequestSuccess(response);
            }
        });
    }
}
