/*
 * Loads the details of a prize for a post and submits the winner's delivery details for it. Each
 * is a single asynchronous request whose outcome goes to the listener passed with that call. Both
 * methods read their endpoint from stored preferences and stop when it is empty. On an empty
 * address, getPrizeData stays silent while save reports an error. Code 1001 marks success, and
 * getPrizeData also requires non-null data before calling onRequestSuccess. The two methods do not
 * depend on each other and need no set order.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.cn.pelvania.programdetails.entity.PrizeBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

/**
 * 奖品详情 填写领奖地址信息
 */
public class PrizeModel {
    /**
     * The parameter of the same name in getPrizeData shadows this field, so the callbacks there
     * use the parameter, not this field.
     */
    private BaseListener baseListener;

    /*
        获取奖品数据
     */
    public void getPrizeData(final int postId, final BaseListener<PrizeBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_AWARD_DETAIL.toString());
        // An empty address ends the call without notifying the listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUtil.getInstance().getApiInterface().getPrizeDetails(url, UserManager.getInstance().getUserId(),
                postId).enqueue(new CallbackImple<PrizeBean>() {
            @Override
            public void onError(Call<PrizeBean> call, Throwable t) {
                LogUtil.i("获取失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<PrizeBean> call, PrizeBean response) {
                LogUtil.i("获取成功");
                // All three checks must pass for success. For example, a body with code 1001 but
                // null data goes to onRequestError with null.
                if (null != response && 1001 == response.getErrorCode() && null != response.getData()) {
                    baseListener.onRequestSuccess(response);
                } else {
                    baseListener.onRequestError(null);
                }
            }
        });
    }

    /**
     * 填写地址信息
     * @param userId        用户ID
     * @param postId        业务ID
     * @param userName      收货人姓名
     * @param userPhone     收货人联系电话
     * @param userAddress   收货人地址
     * @param userIdentity  收货人身份信息
     */
    public void save(String userId, int postId,
                                  String userName, String userPhone,
                                  String userAddress,String userIdentity, BaseListener<BaseBean> listener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ACCEPT_AWARD.toString());
        // Unlike getPrizeData, an empty address here is reported to the listener straight away.
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
            return;
        }
        HttpUtil.getInstance().getApiInterface().acceptAward(url,userId,postId,
                userName,userPhone,userAddress,userIdentity)
                .enqueue(new CallbackImple<BaseBean>() {
                    @Override
                    public void onError(Call<BaseBean> call, Throwable t) {
                        listener.onRequestError(null);
                    }

                    @Override
                    public void onSuccess(Call<BaseBean> call, BaseBean response) {
                        // A null body or any code other than 1001 is treated like a transport
                        // failure: onRequestError receives null in both cases.
                        if (response==null || 1001!=response.getErrorCode()) {
                            listener.onRequestError(null);
                            return;
                        }

                        listener.onRequestSuccess(response);
                    }
                });

    }
}
