/*
 * Requests one page of reward records granted to the current user, following the same flow as the
 * prize-claim list but against the GET_GRANT_REWARD_LIST endpoint.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.RecordRewardBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class RecordRewardModel {
    // 获取奖励记录
    public void getRecordList(String page, final BaseListener<RecordRewardBean> listener){
        // With no URL stored for this key, the listener errors immediately and nothing is sent.
        String url =  SharePreferenceUtil.getUrl(AddressEnum.GET_GRANT_REWARD_LIST.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().getGrantRewardList(url, page, UserManager.getInstance().getUserId()).enqueue(new CallbackImple<RecordRewardBean>() {
            @Override
            public void onError(Call<RecordRewardBean> call, Throwable t) {
                // The transport throwable is dropped, so callers see null for both network and
                // server failures.
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<RecordRewardBean> call, RecordRewardBean response) {
                // Success needs a non-null body, error code 1001 and non-null data. A body with
                // code 1001 but no data is rejected.
                if (response == null || 1001!= response.getErrorCode() || response.getData() == null){
                    listener.onRequestError(null);
                    return;
                }

                listener.onRequestSuccess(response);
            }
        });
    }
}
