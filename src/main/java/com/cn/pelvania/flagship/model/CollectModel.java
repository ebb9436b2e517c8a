/*
 * Requests the collected entries for an activity and sends a like on one entry. Both go through
 * the shared HttpUtil API interface, using an endpoint URL looked up from SharePreferenceUtil by
 * an AddressEnum key. Both methods are asynchronous: the call is enqueued, and the result reaches
 * the caller only through the BaseListener passed in, never as a return value. When the stored URL
 * is empty, the method returns without sending a request and the listener is never called. Liking
 * needs a logged-in user; otherwise the login screen opens instead.
 */
package com.cn.pelvania.flagship.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.CollectListBean;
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

public class CollectModel {
    private BaseListener baseListener;
    private Context mContext;

    /**
     * The context is kept only so getPraise can start LoginActivity for a logged-out user.
     */
    public CollectModel(Context mContext) {

        this.mContext = mContext;
    }

    /**
     * activityId, page and size go into the list request unchanged; no bounds are checked here.
     */
    public void getCollectData(int activityId, int page, int size, final BaseListener<CollectListBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.SOLICITATION_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getCollectList(url, activityId, page, size)
                    .enqueue(new CallbackImple<CollectListBean>(){

                        @Override
                        public void onSuccess(Call<CollectListBean> call, CollectListBean response) {
                            LogUtil.i("获取成功");
                            // Both branches hand the raw response to the listener, so callers also
                            // receive error codes other than 1001 and null data, and must check
                            // them themselves.
                            if (response.getErrorCode() == 1001 && response.getData() != null) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(response);
                            }
                        }

                        @Override
                        public void onError(Call<CollectListBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            // Transport failures reach the listener's error callback with the
                            // throwable from the HTTP layer.
                            baseListener.onRequestError(t);
                        }


                    });
        }
    }

    /**
     * When logged out, only the login screen opens and the listener gets no callback. Otherwise
     * the comment id from data is sent together with the current user id from UserManager.
     */
    public void getPraise(final CollectListBean.DataBean data,final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.SOLICITATION_PRAISE.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getCollectPrize(url, UserManager.getInstance().getUserId(), data.getCommentId())
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // The response is passed through whatever its error code.
                                baseListener.onRequestSuccess(response);
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }
                        });
            }
        }
    }
}
