/*
 * Requests only the program's basic information, using the same endpoint as the first step of the
 * full detail chain. It passes the response bean straight to the listener instead of collecting it
 * in a list, and no further requests follow.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.cn.pelvania.programdetails.entity.ProgramDetailsBasicInformationBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ProgramDetailsVideoModel {
    private BaseListener baseListener;

    public ProgramDetailsVideoModel(BaseListener<ProgramDetailsBasicInformationBean> baseListener) {
        this.baseListener = baseListener;
    }

    public void getProgramDetailBasicData(final String programId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.API_PROGRAM_DETAILS.toString());
        // An empty URL means no request is made and no callback is sent.
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance()
                    .getApiInterface()
                    .getProgramDetailsTopVideo(url, UserManager.getInstance().getUserId(), programId)
                    .enqueue(new CallbackImple<ProgramDetailsBasicInformationBean>() {
                        @Override
                        public void onError(Call<ProgramDetailsBasicInformationBean> call, Throwable t) {
                            LogUtil.i("获取节目详情页中顶部基本信息的数据失败");
                            baseListener.onRequestError(t);
                        }

                        @Override
                        public void onSuccess(Call<ProgramDetailsBasicInformationBean> call, ProgramDetailsBasicInformationBean response) {
                            LogUtil.i("获取节目详情页中顶部基本信息的数据成功");
                            // Success is reported only for a non-null body with code 1001 and
                            // non-null data; in every other case the listener is not called. A
                            // transport failure still reaches onRequestError.
                            if (response != null) {
                                if (response.getErrorCode() == 1001) {
                                    if (response.getData() != null) {
                                        baseListener.onRequestSuccess(response);

                                    }
                                }
                            }
                        }
                    });
        }
    }




}
