/*
 * Sends one article payment request and reports the result to the listener passed with each call,
 * not to a stored one. The address comes from stored preferences under ARTICLE_PAY. If it is
 * empty, the listener gets an error with a null Throwable and nothing is sent. Every body,
 * including a null one, goes to onRequestSuccess without any code check.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticlePayBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PayModel {

    private BaseListener<ArticlePayBean.DataBean> listener;

    private List<Object> data=new ArrayList<>();


    /**
     * The listener parameter shadows the field, so both callbacks use the argument. The values go
     * out in the order url, userId, articleId, price, percent.
     */
    public void getArticlePay(int articleId, String userId, int price, int percent, final BaseListener<ArticlePayBean> listener){
        String url= SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_PAY.toString());
        if (TextUtils.isEmpty(url)){
            listener.onRequestError(null);
        }else {
            HttpUtil.getInstance().getApiInterface().getArticlePay(url,userId,articleId, price,percent).enqueue(new CallbackImple<ArticlePayBean>() {
                @Override
                public void onError(Call<ArticlePayBean> call, Throwable t) {
                    // Network failures also arrive as a null Throwable, so the listener cannot
                    // tell them apart from a missing address.
                    listener.onRequestError(null);
                }

                @Override
                public void onSuccess(Call<ArticlePayBean> call, ArticlePayBean response) {
                    listener.onRequestSuccess(response);
                }
            });
        }
    }

}
