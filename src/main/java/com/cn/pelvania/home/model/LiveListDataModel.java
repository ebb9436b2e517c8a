/*
 * Fetches the live list and requests a custom live count. Each call takes its own listener rather
 * than one kept by the instance. A live-list reply counts as usable only when its error code is
 * 1001 and it carries data; anything else is delivered as a success with null, so callers must
 * check for null. The count request reports success only for a 1001 reply.
 */
package com.cn.pelvania.home.model;

import android.text.TextUtils;

import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class LiveListDataModel {

    private BaseListener baseListener;

    /**
     * 获取直播列表信息
     */
    public void getHotLive(final int type, int page, int size, final BaseListener<HomeHotLiveBean> baseListener) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_COMMON_PAGES.toString());

        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getHotLiveList(url, type, page, size).enqueue(new CallbackImple<HomeHotLiveBean>() {
                @Override
                public void onError(Call<HomeHotLiveBean> call, Throwable t) {
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeHotLiveBean> call, HomeHotLiveBean response) {
                    // Example: errorCode 1001 with null data still yields onRequestSuccess(null),
                    // the same outcome as a non-1001 code.
                    if (response.getErrorCode() == 1001 && response.getData() != null) {
                        baseListener.onRequestSuccess(response);
                    } else {
                        baseListener.onRequestSuccess(null);
                    }
                }
            });
        }
    }

    /**
     * 获取自定义直播计数
     */
    public void getCustomLiveCountNum(final int type, String id, final BaseListener<BaseBean> baseListener) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.CUSTOM_LIVE_COUNT_NUM.toString());

        if (!TextUtils.isEmpty(url)) {

            // The id and type are sent together with a fixed 1 as the last argument.
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(url, id, type, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);

                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    LogUtil.i("获取成功");
                    // A null reply, or any code other than 1001, calls neither success nor error,
                    // so the listener gets no callback.
                    if (response != null && 1001 == response.getErrorCode()) {
                        baseListener.onRequestSuccess(response);
                    }
                }
            });
        }
    }
}
