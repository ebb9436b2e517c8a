/*
 * Loads the paged answer list for a flagship and posts a reply to an answer. Both requests are
 * queued as asynchronous Retrofit calls, so each method returns at once and reports later through
 * the BaseListener passed with that call. Each method first reads its endpoint URL from
 * SharePreferenceUtil by an AddressEnum key; when that URL is empty nothing is sent and the
 * listener is never called. Before sending a reply, the code checks UserManager and, for a
 * logged-out user, opens LoginActivity through the stored Context.
 */
package com.cn.pelvania.flagship.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDetailsAnswersBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsAnswersModel {
    /**
     * Used only to start LoginActivity when a reply is attempted without a logged-in user, so it
     * must be non-null for that branch.
     */
    private Context mContext;

    public FlagshipDetailsAnswersModel(Context context) {
        this.mContext = context;
    }

    /**
     * Fetches one page of answers with the type argument fixed at "6"; page and currentSize are
     * passed to the server unchanged.
     */
    public void getFlagshipArticleData(String flagshipid, int page, int currentSize,
                                       final BaseListener<FlagshipDetailsAnswersBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL6.toString());
        if (!TextUtils.isEmpty(path)) {

            Call<FlagshipDetailsAnswersBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipAnswers(path, flagshipid, "6", page, currentSize);

            call.enqueue(new CallbackImple<FlagshipDetailsAnswersBean>() {
                @Override
                public void onError(Call<FlagshipDetailsAnswersBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<FlagshipDetailsAnswersBean> call, FlagshipDetailsAnswersBean response) {
                    LogUtil.i("获取成功");
                    // Only errorCode 1001 with non-null data reaches the listener as the bean. Any
                    // other code, or 1001 with null data, arrives as onRequestSuccess(null), so
                    // callers must treat null as a failed or empty page rather than wait for
                    // onRequestError.
                    if (response.getErrorCode() == 1001 && response.getData() != null) {
                        baseListener.onRequestSuccess(response);
                    } else {
                        baseListener.onRequestSuccess(null);
                    }
                }
            });
        }
    }

    public void getAnswersComment(String articlId, String replyId,String replyContent,
                                  final BaseListener<FlagshipDetailsMessageBean> baseListener) {
        // A logged-out user gets the login screen and an immediate onRequestSuccess(null), the
        // same null a bad answer page produces, and no request is made.
        if (!UserManager.getInstance().isUserLogged()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            baseListener.onRequestSuccess(null);
        } else {
            String path = SharePreferenceUtil.getUrl(AddressEnum.ASK.toString());
            if (!TextUtils.isEmpty(path)) {
                Call<FlagshipDetailsMessageBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipAnswersComment(path,UserManager.getInstance().getUserId(), articlId, replyContent,replyId);

                call.enqueue(new CallbackImple<FlagshipDetailsMessageBean>() {
                    @Override
                    public void onError(Call<FlagshipDetailsMessageBean> call, Throwable t) {
                        LogUtil.i("获取失败");
                        baseListener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<FlagshipDetailsMessageBean> call, FlagshipDetailsMessageBean response) {
                        LogUtil.i("获取成功");
                        // The reply response is passed on as received, with no errorCode check.
                        baseListener.onRequestSuccess(response);
                    }
                });
            }
        }
    }
}
