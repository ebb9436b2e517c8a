/*
 * Sends an activity join request for a user id the caller supplies, and hands a successful
 * response to the listener inside a list.
 */
package com.cn.pelvania.programdetails.model;

import com.cn.pelvania.programdetails.entity.ProgramDetailsParticipateActivityBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProgramDetailsParticipateActivityModel {

    BaseListener listener;

    /**
     * Initialized once and never cleared, so each successful call appends another response and the
     * listener receives all of them together.
     */
    private List<Object> data = new ArrayList<>();

    public ProgramDetailsParticipateActivityModel(BaseListener<List<Object>> listener) {
        this.listener = listener;
    }

    /**
     *
     * @param userId
     * @param activityId    活动id
     * @param optionId      提交的
     */
    public void getParticipateActivityData(String userId, String activityId, String optionId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.JOIN_ACTIVITY.toString());


        HttpUtil.getInstance().getApiInterface().getProgramDetailsParticipateActivity(url, userId, activityId, optionId)
                .enqueue(new CallbackImple<ProgramDetailsParticipateActivityBean>() {
                    @Override
                    public void onError(Call<ProgramDetailsParticipateActivityBean> call, Throwable t) {
                        // Transport failures are only logged. The listener gets neither a success
                        // nor an error, so a caller waiting on it is never notified.
                        LogUtil.i("获取参与活动失败"+t);

                    }

                    @Override
                    public void onSuccess(Call<ProgramDetailsParticipateActivityBean> call, ProgramDetailsParticipateActivityBean response) {
                        LogUtil.i("获取参与活动数据成功");
                        // Code 1001 adds the response and delivers the list. Anything else
                        // delivers null rather than an error.
                        if (response != null && response.getErrorCode() == 1001) {
                            data.add(response);
                            listener.onRequestSuccess(data);
                        } else {
                            listener.onRequestSuccess(null);
                        }
                    }
                });

    }
}
