/*
 * Loads a page of comments for a program and sends a like for one comment, reporting results to
 * the listener passed with each call. The comment-list request sends the page and size strings
 * unchanged to the stored COMMENT_LIST address, and forwards only a body that has code 1001 and
 * data. Liking first checks login. A logged-out user is sent to the login screen through the
 * stored Context instead, so that path needs the Context constructor. The request callbacks use
 * the listener parameters, not the fields set by the constructors.
 */
package com.cn.pelvania.programdetails.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedBean;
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
 *   栏目评论详情 点赞 对栏目的评论等的操作
 */

public class ProgramAllCommentedListModel {
    private BaseListener baseListener;
    private Context mContext;

    public ProgramAllCommentedListModel(BaseListener<ProgramDetailsComentedBean> baseListener) {
        this.baseListener = baseListener;
    }

    /**
     * Only this constructor sets mContext, which getPraiseProgram needs whenever the user is not
     * logged in.
     */
    public ProgramAllCommentedListModel(Context mContext) {
        this.mContext = mContext;
    }

    public void getProgramDetailComentedData(String programId, String page, String size,
                                             final BaseListener<ProgramDetailsComentedBean> baseListener) {
        // No empty-address check is made here, so the stored value is passed to the request as
        // read.
        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_LIST.toString());
        HttpUtil.getInstance().getApiInterface().getProgramDetailsComented(url,
                UserManager.getInstance().getUserId(), programId, page, size).enqueue(new CallbackImple<ProgramDetailsComentedBean>() {
            @Override
            public void onError(Call<ProgramDetailsComentedBean> call, Throwable t) {
                LogUtil.i("获取节目详情页中的评论列表数据失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<ProgramDetailsComentedBean> call, ProgramDetailsComentedBean response) {
                LogUtil.i("获取节目详情页中的评论列表数据成功");
                // A null body, a code other than 1001, or null data ends the callback with no
                // listener call, so the caller gets neither success nor error.
                if (null == response || 1001 != response.getErrorCode() || null == response.getData()) {
                    return;
                }
                baseListener.onRequestSuccess(response);
            }
        });

    }


    /*
        获取点赞的数据
     */
    public void getPraiseProgram(String programId, FlagshipMessageBean bean, final BaseListener<BaseBean> baseListener) {

        // A logged-out user is routed to LoginActivity, no like request is sent, and the listener
        // is never called.
        if (!UserManager.getInstance().isUserLogged()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {

            String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_PRAISE.toString());
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The comment ID from the bean is turned into a string by concatenation with an empty
            // string. For example, commentId 42 is sent as "42".
            HttpUtil.getInstance().getApiInterface().getPraiseProgram(url, UserManager.getInstance().getUserId(),
                    programId, "" + bean.getCommentId()).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    LogUtil.i("获取成功");
                    // The response is forwarded without checking for null or for code 1001, so the
                    // listener must inspect it itself.
                    baseListener.onRequestSuccess(response);

                }
            });
        }
    }

}
