/*
 * Fetches one page of articles for a flagship and reports every result to the listener given at
 * construction, not to one passed per call. The endpoint URL comes from SharePreferenceUtil under
 * FLAGSHIP_TAB_DETAIL5; if it is empty, no request is queued and the listener hears nothing.
 */
package com.cn.pelvania.flagship.model;

import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDetailsArticleBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsArticleModel {
    /**
     * Raw-typed, but set only from the constructor's BaseListener<FlagshipDetailsArticleBean>, so
     * every call on one instance reports to the same listener.
     */
    private BaseListener baseListener;

    public FlagshipDetailsArticleModel(BaseListener<FlagshipDetailsArticleBean> baseListener) {
        this.baseListener = baseListener;
    }

    public void getFlagshipArticleData(String flagshipid, int page, int currentSize) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL5.toString());
        if (!TextUtils.isEmpty(path)) {

            // The user id comes from UserManager and the type argument is fixed at "5".
            Call<FlagshipDetailsArticleBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipArticle(path, UserManager.getInstance().getUserId(), flagshipid, "5", page, currentSize);

            call.enqueue(new CallbackImple<FlagshipDetailsArticleBean>() {
                @Override
                public void onError(Call<FlagshipDetailsArticleBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<FlagshipDetailsArticleBean> call, FlagshipDetailsArticleBean response) {
                    LogUtil.i("获取成功");
                    // A response with errorCode 1001 and data passes through; any other response
                    // is reported as onRequestSuccess(null).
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
