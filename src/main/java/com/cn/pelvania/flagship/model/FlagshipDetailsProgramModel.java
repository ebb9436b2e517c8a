/*
 * Loads a page of a flagship's programs and the list of program tags, each through an asynchronous
 * Retrofit call reported to the listener passed in. Each method reads its URL from
 * SharePreferenceUtil first and queues nothing, calling no listener, when the URL is empty. The
 * two results are handled differently: the program page always reaches the listener as received,
 * while the tag list becomes null unless it passes its check.
 */
package com.cn.pelvania.flagship.model;

import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipProgramListBean;
import com.cn.pelvania.flagship.entity.TabBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsProgramModel {

    public void getFlagshipProgramData(String flagshipid, int page, int currentSize,
                                       final BaseListener<FlagshipProgramListBean> listener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL.toString());
        if (!TextUtils.isEmpty(path)) {


            // The type argument is fixed at "1"; page and currentSize are passed to the server
            // unchanged along with the UserManager user id.
            Call<FlagshipProgramListBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipProgram(path, UserManager.getInstance().getUserId(), flagshipid, "1", page, currentSize);

            call.enqueue(new CallbackImple<FlagshipProgramListBean>() {
                @Override
                public void onError(Call<FlagshipProgramListBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<FlagshipProgramListBean> call, FlagshipProgramListBean response) {
                    LogUtil.i("获取成功");
                    // Both branches hand over the response, so the listener must check errorCode
                    // and data itself.
                    if (response.getErrorCode() == 1001 && response.getData() != null) {
                        listener.onRequestSuccess(response);
                    } else {
                        listener.onRequestSuccess(response);
                    }
                }
            });
        }
    }

    public void getFlagshipTag(final BaseListener<TabBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.GET_TAB_LIST.toString());
        if (!TextUtils.isEmpty(path)) {
            // No user id or paging values are sent for the tag list.
            Call<TabBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipProgramTag(path);
            call.enqueue(new CallbackImple<TabBean>() {
                @Override
                public void onError(Call<TabBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<TabBean> call, TabBean response) {
                    LogUtil.i("获取成功");
                    // Tags reach the listener only with errorCode 1001 and non-null data;
                    // otherwise onRequestSuccess(null) is sent.
                    if (response.getErrorCode() == 1001 && response.getData() != null) {
                        baseListener.onRequestSuccess(response);
                    } else {
                        baseListener.onRequestSuccess(null);
                    }
                }
            });
        }
    }
}
