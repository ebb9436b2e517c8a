/*
 * Sends a collect request for a flagship item and reports the outcome to the listener given at
 * construction. The address comes from stored preferences under COLLECT_FLAGSHIP. An empty address
 * reports an error at once, without sending a request. The call carries the item id, the current
 * user id from UserManager and the type argument. Any non-null body is passed on as a success,
 * whatever its error code.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArticleIsAttentionFlagShipModel {
    private BaseListener<ArticleIsAttentionFlagShipBean> listener;

    private List<Object> data = new ArrayList<>();

    public ArticleIsAttentionFlagShipModel(BaseListener<ArticleIsAttentionFlagShipBean> listener) {
        this.listener = listener;

    }


    public void collectFlagShip(String id, String type) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (TextUtils.isEmpty(url)) {
            // The error is reported with a null Throwable, here and on network failure, so
            // listeners cannot read a cause or message from it.
            listener.onRequestError(null);
        } else {
            HttpUtil.getInstance().getApiInterface().articleIsAttentionFlagship(url, id, UserManager.getInstance().getUserId(), type).enqueue(new CallbackImple<ArticleIsAttentionFlagShipBean>() {
                @Override
                public void onError(Call<ArticleIsAttentionFlagShipBean> call, Throwable t) {
                    listener.onRequestError(null);
                }

                @Override
                public void onSuccess(Call<ArticleIsAttentionFlagShipBean> call, ArticleIsAttentionFlagShipBean response) {
                    // The error code is not checked, so a body that reports failure still reaches
                    // onRequestSuccess and the listener must inspect it.
                    if (response != null) {
                        listener.onRequestSuccess(response);
                    } else {
                        // This branch is reached only for a null body. The ternary's condition is
                        // then false, so the Throwable is built with a null message.
                        listener.onRequestError(new Throwable(response!=null && !TextUtils.isEmpty(response.getErrorMessage()) ? response.getErrorMessage() : null));
                    }
                }
            });
        }
    }
}
