/*
 * Backs the message tab of a flagship: it loads a page of messages, posts a new message and sends
 * a praise for one message. Each is an asynchronous Retrofit call that reports to the listener
 * passed with that call. Every method first reads its URL from SharePreferenceUtil by an
 * AddressEnum key and sends nothing when that URL is empty. Posting and praising check UserManager
 * first and, for a logged-out user, start LoginActivity through mContext instead of sending.
 */
package com.cn.pelvania.flagship.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDetailsMessageModel {
    private BaseListener baseListener;
    /**
     * Set only by the Context constructor. The logged-out branches of getFlagshipCommentData and
     * getPraise use it to start LoginActivity, so those paths need an instance built with a
     * Context.
     */
    private Context mContext;

    public FlagshipDetailsMessageModel(BaseListener<FlagshipDetailsMessageBean> baseListener) {
        this.baseListener = baseListener;
    }


    public FlagshipDetailsMessageModel(Context context) {
        this.mContext = context;

    }

    /**
     * Fetches one page of messages with the type argument fixed at "4" and the current user id
     * from UserManager.
     */
    public void getFlagshipArticleData(String flagshipId, int page, int currentSize,
                                       final BaseListener<FlagshipDetailsMessageBean> baseListener) {
        String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL4.toString());
        if (!TextUtils.isEmpty(path)) {
            Call<FlagshipDetailsMessageBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipMessage(path, UserManager.getInstance().getUserId(), flagshipId, "4", page, currentSize);
            call.enqueue(new CallbackImple<FlagshipDetailsMessageBean>() {
                @Override
                public void onError(Call<FlagshipDetailsMessageBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<FlagshipDetailsMessageBean> call, FlagshipDetailsMessageBean response) {
                    LogUtil.i("获取成功");
                    // Both branches pass the response through, so the listener gets it even when
                    // errorCode is not 1001 or data is null, and must check both itself.
                    if (response.getErrorCode() == 1001 && response.getData() != null) {
                        baseListener.onRequestSuccess(response);
                    } else {
                        baseListener.onRequestSuccess(response);
                    }
                }
            });

        }
    }

    public void getFlagshipCommentData(String flagshipid, String comment,
                                       final BaseListener<FlagshipDetailsMessageBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            // A logged-out user gets the login screen and an immediate onRequestSuccess(null); no
            // comment is sent.
            baseListener.onRequestSuccess(null);
        } else {
            String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_COMMENT.toString());
            if (!TextUtils.isEmpty(path)) {
                Call<FlagshipDetailsMessageBean> call = HttpUtil.getInstance().getApiInterface().getFlagshipComment(path,
                        UserManager.getInstance().getUserId(),
                        flagshipid, comment);
                call.enqueue(new CallbackImple<FlagshipDetailsMessageBean>() {
                    @Override
                    public void onError(Call<FlagshipDetailsMessageBean> call, Throwable t) {
                        LogUtil.i("获取失败");
                        baseListener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<FlagshipDetailsMessageBean> call, FlagshipDetailsMessageBean response) {
                        LogUtil.i("获取成功");
                        // The response goes to the listener as received, without any errorCode
                        // check.
                        baseListener.onRequestSuccess(response);
                    }
                });
            }
        }

    }


    public void getPraise(String flagshipId, FlagshipMessageBean flagshipMessageBean,
                          final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            // Unlike the comment path, a logged-out user only gets the login screen here; the
            // listener is never called, so the caller receives no result.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            String path = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_COMMENT_PRAISE.toString());
            if (!TextUtils.isEmpty(path)) {
                // The comment id taken from the bean is sent in its String form, so a commentId of
                // 42 goes out as "42".
                Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().getPraise(path, UserManager.getInstance().getUserId(), flagshipId, "" + flagshipMessageBean.getCommentId());
                call.enqueue(new CallbackImple<BaseBean>() {
                    @Override
                    public void onError(Call<BaseBean> call, Throwable t) {
                        LogUtil.i("获取失败");
                        baseListener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<BaseBean> call, BaseBean response) {
                        LogUtil.i("获取成功");
                        baseListener.onRequestSuccess(response);
                    }
                });
            }
        }

    }
}
