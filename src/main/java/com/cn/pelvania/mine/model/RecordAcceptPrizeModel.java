/*
 * Requests one page of the current user's prize-claim records and returns it through a
 * BaseListener.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.RecordAcceptPrizeBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class RecordAcceptPrizeModel {

    //领奖记录
    public void getRecordList(String page, final BaseListener<RecordAcceptPrizeBean> listener){
        // A missing GET_REWARD_LIST URL fails at once with a null throwable, and no request is
        // queued.
        String url =  SharePreferenceUtil.getUrl(AddressEnum.GET_REWARD_LIST.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        // The page comes before the user id in this call's argument list.
        HttpUtil.getInstance().getApiInterface().getRewardList(url, page, UserManager.getInstance().getUserId()).enqueue(new CallbackImple<RecordAcceptPrizeBean>() {
            @Override
            public void onError(Call<RecordAcceptPrizeBean> call, Throwable t) {
                // Network failures are flattened to a null throwable, the same as a rejected
                // reply.
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<RecordAcceptPrizeBean> call, RecordAcceptPrizeBean response) {
                // Success needs all three conditions: a body, error code 1001 and non-null data.
                // For example, code 1001 with null data still fails.
                if (response == null || 1001!= response.getErrorCode() || response.getData() == null){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }
}
