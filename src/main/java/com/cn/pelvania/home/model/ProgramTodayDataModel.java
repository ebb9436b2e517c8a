/*
 * Loads the program list for the home page, choosing between the general list and one flagship's
 * list by whether a flagship id is given. The listener passed to the constructor receives every
 * outcome. It gets the reply on code 1001 with data, null for any other reply, and the throwable
 * when the request fails. An empty stored URL sends nothing and produces no callback.
 */
package com.cn.pelvania.home.model;

import android.text.TextUtils;

import com.cn.pelvania.home.entity.HomeProgramListBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ProgramTodayDataModel {

    private BaseListener baseListener;

    /**
     * The listener is kept for all later calls, so one instance reports every load to the same
     * place.
     */
    public ProgramTodayDataModel(BaseListener<HomeProgramListBean> baseListener) {
        this.baseListener = baseListener;

    }

    public void getProgramTodayData(String flagshipId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.PROGRAM_LIST.toString());

        if (!TextUtils.isEmpty(url)) {

            // A null or empty flagshipId selects the general program list, and any other value is
            // sent with the flagship request. Both requests send the fixed string "1" and handle
            // replies the same way.
            if (TextUtils.isEmpty(flagshipId)) {
                HttpUtil.getInstance().getApiInterface().getProgramList(url, "1").enqueue(new CallbackImple<HomeProgramListBean>() {
                    @Override
                    public void onError(Call<HomeProgramListBean> call, Throwable t) {
                        LogUtil.i("获取失败");
                        baseListener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<HomeProgramListBean> call, HomeProgramListBean response) {
                        LogUtil.i("获取成功");
                        // Example: a reply with code 1001 but no data is passed on as
                        // onRequestSuccess(null), which the listener cannot tell apart from a
                        // reply with another code.
                        if (response.getErrorCode() == 1001 && response.getData() != null) {
                            baseListener.onRequestSuccess(response);

                        } else {
                            baseListener.onRequestSuccess(null);
                        }
                    }
                });

            } else {
                HttpUtil.getInstance().getApiInterface().getFlagShipProgramList(url, flagshipId, "1").enqueue(new CallbackImple<HomeProgramListBean>() {
                    @Override
                    public void onError(Call<HomeProgramListBean> call, Throwable t) {
                        LogUtil.i("获取失败");
                        baseListener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<HomeProgramListBean> call, HomeProgramListBean response) {
                        LogUtil.i("获取成功");
                        // The flagship branch applies the same 1001-and-data rule, so both
                        // branches deliver null in the same cases.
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
}
