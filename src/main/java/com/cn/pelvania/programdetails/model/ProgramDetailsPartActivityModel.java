/*
 * Sends a user's activity actions to the server: joining with a chosen option, fetching the winner
 * list, claiming a reward, and submitting a solicitation entry with content and images. Each
 * method takes its own listener and reports through it from the Retrofit enqueue callback. Joining
 * and submitting first check the login state; for a logged-out user they open LoginActivity
 * through the stored Context instead of sending anything. The two constructors fill different
 * fields: one stores a listener, the other stores the Context that the login redirect needs.
 */
package com.cn.pelvania.programdetails.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.AcceptREwardBean;
import com.cn.pelvania.flagship.entity.WinningListBean;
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

public class ProgramDetailsPartActivityModel {

    private BaseListener<BaseBean> baseListener;
    /**
     * Set only by the Context constructor. It is used only to start LoginActivity for logged-out
     * users.
     */
    private Context mContext;

    public ProgramDetailsPartActivityModel(BaseListener<BaseBean> baseListener) {
        this.baseListener = baseListener;
    }

    public ProgramDetailsPartActivityModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param activityId    活动id
     * @param optionId      提交的
     * @param baseListener1
     */
    public void getParticipateActivityData(int activityId, String optionId, final BaseListener<BaseBean> baseListener1) {
        // A logged-out user is sent to login, and the listener immediately gets a success with
        // null. Callers must therefore treat null as "not joined" rather than wait for an error.
        if (!UserManager.getInstance().isUserLogged()) {
            //未登录，进入登录界面
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            baseListener1.onRequestSuccess(null);

        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.JOIN_ACTIVITY.toString());
            HttpUtil.getInstance()
                    .getApiInterface()
                    .getPartakeActivity(url, UserManager.getInstance().getUserId(), activityId, optionId)
                    .enqueue(new CallbackImple<BaseBean>() {
                        @Override
                        public void onError(Call<BaseBean> call, Throwable t) {
                            // Failures are logged and passed to the listener.
                            LogUtil.i("获取参与活动失败" + t);
                            baseListener1.onRequestError(t);

                        }

                        @Override
                        public void onSuccess(Call<BaseBean> call, BaseBean response) {
                            LogUtil.i("获取参与活动数据成功");
                            // The error code is not checked here. Any non-null body, including one
                            // reporting a server-side error, is passed on as a success, so the
                            // caller must read its code.
                            if (response != null) {
                                baseListener1.onRequestSuccess(response);

                            } else {
                                baseListener1.onRequestSuccess(null);

                            }
                        }
                    });
        }
    }

    /*
     * 查询活動中奖名单
     */
    public void getWinningList(int activityId, final BaseListener<WinningListBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.WINNER_LIST.toString());
        // With an empty URL no request is made and the listener is never called. This request
        // sends only the activity id, with no user id.
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getWinningList(url, activityId)
                    .enqueue(new CallbackImple<WinningListBean>() {
                        @Override
                        public void onError(Call<WinningListBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }

                        @Override
                        public void onSuccess(Call<WinningListBean> call, WinningListBean response) {
                            LogUtil.i("获取成功");
                            // Only code 1001 yields the bean. Any other code or a missing body
                            // yields a success with null, so onRequestError fires only for
                            // transport failures.
                            if (response != null && response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }

                        }
                    });
        }
    }


    /*
     * 领取奖励
     */
    public void getAcceptReward(int activityId, final BaseListener<AcceptREwardBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.HAS_ACCEPT_REWARD.toString());
        // Follows the same pattern as the winner list, but the user id is sent along with the
        // activity id.
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getAcceptReward(url, UserManager.getInstance().getUserId(), activityId)
                    .enqueue(new CallbackImple<AcceptREwardBean>() {
                        @Override
                        public void onError(Call<AcceptREwardBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }

                        @Override
                        public void onSuccess(Call<AcceptREwardBean> call, AcceptREwardBean response) {
                            LogUtil.i("获取成功");
                            if (response != null && response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }

                        }
                    });
        }

    }

    /*
     * 活动征集
     */
    public void getActivityJoinSolicitation(int activityId, String images, String content, final BaseListener<BaseBean> baseListener) {
        // Unlike joining, a logged-out user only gets the login screen here; the listener is not
        // called at all in this branch.
        if (!UserManager.getInstance().isUserLogged()) {
            //还未登陆
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.JOIN_SOLICITATION.toString());
            // An empty URL likewise ends the call without any callback.
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getActivityJoinSolicitation(url, UserManager.getInstance().getUserId(), activityId, content, images)
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }

                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // Any error code other than 1001, or a missing body, is reported
                                // as an error.
                                if (response != null && response.getErrorCode() == 1001) {
                                    baseListener.onRequestSuccess(response);
                                } else {
                                    baseListener.onRequestError(new Throwable("活动征集失败"));
                                }
                            }
                        });
            }

        }

    }
}
