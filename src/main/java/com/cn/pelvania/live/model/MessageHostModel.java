/*
 * Fetches pages of live comments and posts a new comment for the current user. Each request uses
 * an address read from SharePreferenceUtil and an asynchronously queued Retrofit call, and results
 * go back through a BaseListener. MessagePresenter and LivePresenter call both methods and read
 * the error code themselves.
 */
package com.cn.pelvania.live.model;

import android.text.TextUtils;

import com.cn.pelvania.live.entity.MessageBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class MessageHostModel {

    /**
     * 获取直播评论数据
     *
     * @param programmeId  节目id
     * @param typeId       类型
     * @param pageNo       页码
     * @param pageSize     条目数
     * @param baseListener mvp成功或失败的回调
     */
    public void getMessageHost(int programmeId, int typeId, int pageNo, int pageSize, final BaseListener<MessageBean> baseListener) {
        // With no configured address the method returns without sending and without calling the
        // listener, so the caller receives no callback at all.
        String url = SharePreferenceUtil.getUrl(AddressEnum.GETLIVE_HOST_COMMENT.toString());
        if (!TextUtils.isEmpty(url)) {
            Call<MessageBean> call = HttpUtil.getInstance().getApiInterface().getMessageHost(url, programmeId, typeId, pageNo, pageSize);
            call.enqueue(new CallbackImple<MessageBean>() {


                @Override
                public void onSuccess(Call<MessageBean> call, MessageBean response) {
                    LogUtil.i("获取成功");
                    // Both branches hand the body on as success whatever its error code or data,
                    // so MessagePresenter checks the code and data itself.
                    if (response.getErrorCode() == 1001 && response.getData() != null) {

                        baseListener.onRequestSuccess(response);
                    } else {

                        baseListener.onRequestSuccess(response);
                    }
                }

                @Override
                public void onError(Call<MessageBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    // The transport Throwable is passed on unchanged, unlike the data outcomes
                    // above.
                    baseListener.onRequestError(t);
                }
            });
        }
    }

    /**
     * 提交评论
     *
     * @param ezpId
     * @param commentContent
     * @param baseListener
     */
    public void getComment(int ezpId, String commentContent, final BaseListener<BaseBean> baseListener) {
        // With no configured address nothing is sent and the listener receives null, as for a failed post.
        String url = SharePreferenceUtil.getUrl(AddressEnum.USER_LIVE_COMMENT.toString());
        if (!TextUtils.isEmpty(url)) {
            // The user id is read from UserManager at call time, so the comment is posted for
            // whoever is signed in when this runs.
            Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().getComment(
                    url, UserManager.getInstance().getUserId(),
                    ezpId, commentContent
            );
            call.enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                    LogUtil.i("获取失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                    LogUtil.i("获取成功");
                    // Any error code other than 1001 reaches the listener as
                    // onRequestSuccess(null), so callers must null-check the bean. Only transport
                    // failures arrive through onRequestError.
                    if (response.getErrorCode() == 1001) {
                        baseListener.onRequestSuccess(response);
                    } else {
                        baseListener.onRequestSuccess(null);
                    }
                }
            });
        } else {
            baseListener.onRequestSuccess(null);
        }
    }

}
