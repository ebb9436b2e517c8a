/*
 * Pages through the current user's messages and marks single messages as read. The listener given
 * to the constructor is kept for the model's lifetime and receives every getMsgData result, while
 * msgRead uses no listener at all. A missing URL ends either call before any request is made: with
 * an error for getMsgData, and silently for msgRead.
 */
package com.cn.pelvania.mine.model;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.MsgBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class MsgModel {

    /**
     * Stored without its type argument. It receives MsgBean results from getMsgData only.
     */
    private BaseListener listener;

    public MsgModel(BaseListener<MsgBean> listener){
        this.listener = listener;
    }


    /**
     * page and pageSize are sent unchanged as strings. A reply is accepted when its data part is
     * non-null, whatever its error code.
     */
    public void getMsgData(String page, String pageSize){
        String url =  SharePreferenceUtil.getUrl(AddressEnum.GET_MSG.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
            return;
        }

        HttpUtil.getInstance().getApiInterface().getMsg(url, UserManager.getInstance().getUserId(),page,pageSize).enqueue(new CallbackImple<MsgBean>() {

            @Override
            public void onError(Call<MsgBean> call, Throwable t) {
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<MsgBean> call, MsgBean response) {
                if (response == null || response.getData() == null){
                    listener.onRequestError(null);
                    return;
                }
                listener.onRequestSuccess(response);
            }
        });
    }

    public void msgRead(String id){
        String url =  SharePreferenceUtil.getUrl(AddressEnum.MESSAGE_STATUS_READ.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }

        // Fire-and-forget: both callbacks are empty, so a failed read mark is neither reported nor
        // retried.
        HttpUtil.getInstance().getApiInterface().messageStatusRead(url, UserManager.getInstance().getUserId(),id).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
            }
        });
    }
}
