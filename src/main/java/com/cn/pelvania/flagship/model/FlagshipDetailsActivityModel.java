/*
 * Serves the flagship activity detail screen. It loads the activity tab, submits entries, sends an
 * increase for an option, joins an activity with an option, and reads the winner list and the
 * reward status. Each method looks up its endpoint URL from SharePreferenceUtil by an AddressEnum
 * key and enqueues a call on the HttpUtil API interface, reporting to the caller's BaseListener
 * from the callback. Write methods check UserManager first and open LoginActivity for logged-out
 * users. The methods differ in how they report a response that isn't 1001: some pass null as a
 * success, one passes null as an error, and some pass the response through, so each caller must
 * match the method it uses.
 */
package com.cn.pelvania.flagship.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.AcceptREwardBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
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

public class FlagshipDetailsActivityModel {
    private Context mContext;

    /**
     * The context is used to start LoginActivity from the write methods.
     */
    public FlagshipDetailsActivityModel(Context mContext) {

        this.mContext = mContext;
    }

    /**
     * Loads one page of the activity tab for a flagship; the fixed string "2" is sent alongside
     * the user id, the flagship id and the paging values.
     */
    public void getFlagshipActivigtyData(String flagshipId,int page,int size, final BaseListener<FlagshipDetailsActivityBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_TAB_DETAIL2.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getFlagshipActivity(url,UserManager.getInstance().getUserId(),flagshipId,"2",page,size)
                    .enqueue(new CallbackImple<FlagshipDetailsActivityBean>(){

                        @Override
                        public void onSuccess(Call<FlagshipDetailsActivityBean> call, FlagshipDetailsActivityBean response) {
                            LogUtil.i("获取成功");
                            // A 1001 code with null data also yields null, so the listener sees
                            // the same null for an error code and for a missing payload.
                            if (response.getErrorCode() == 1001 && response.getData() != null) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<FlagshipDetailsActivityBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }


                    });
        }
    }
    /**
     * Submits an entry to an activity. The API call takes content before images, the reverse of
     * this method's parameter order, so keep the two aligned when editing.
     */
    public void getActivityJoinSolicitation(int activityId,String images,String content,BaseListener<BaseBean> baseListener){
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            // When logged out, a null success is reported after starting login, so the caller gets
            // a callback even though no request is sent.
            baseListener.onRequestSuccess(null);
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.JOIN_SOLICITATION.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getActivityJoinSolicitation(url, UserManager.getInstance().getUserId(),activityId,content,images)
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // The response is passed through whatever its error code, so the
                                // listener must inspect it.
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
    /**
     * Sends optionId with a fixed amount of 1 for the current user. When logged out, only the
     * login screen opens and the listener gets no callback.
     */
    public void getActivityIncreaseNums(int activityId, String optionId, final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.ACTIVITY_INCREASE_NUMS.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getActivityIncreaseNums(url, UserManager.getInstance().getUserId(), activityId, optionId, 1)
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // A null response or any code other than 1001 is reported through
                                // onRequestError with a null throwable, so an error listener must
                                // not assume its argument is non-null.
                                if(response!=null && response.getErrorCode() == 1001){
                                    baseListener.onRequestSuccess(response);
                                }else {
                                    baseListener.onRequestError(null);
                                }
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

    /**
     * Reads the winners for an activity. No user id is sent, so no login check is made.
     */
    public void getWinningList(int activityId, final BaseListener<WinningListBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.WINNER_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getWinningList(url,activityId)
                    .enqueue(new CallbackImple<WinningListBean>(){

                        @Override
                        public void onSuccess(Call<WinningListBean> call, WinningListBean response) {
                            LogUtil.i("获取成功");
                            // Only 1001 passes the winner list on; anything else, including a null
                            // response, gives a null success.
                            if (response!=null && response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<WinningListBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }

                    });
        }
    }

    /**
     * Sends the current user id from UserManager without checking login first, and reports a null
     * success for any code other than 1001.
     */
    public void getAcceptReward(int activityId, final BaseListener<AcceptREwardBean> baseListener){
        String url = SharePreferenceUtil.getUrl(AddressEnum.HAS_ACCEPT_REWARD.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getAcceptReward(url,UserManager.getInstance().getUserId(),activityId)
                    .enqueue(new CallbackImple<AcceptREwardBean>(){
                        @Override
                        public void onSuccess(Call<AcceptREwardBean> call, AcceptREwardBean response) {
                            LogUtil.i("获取成功");
                            if (response!=null && response.getErrorCode()==1001) {
                                baseListener.onRequestSuccess(response);
                            }else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<AcceptREwardBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }

                    });
        }
    }

    /**
     * Joins the activity with the chosen option. When logged out, this opens the login screen
     * only. Failures are logged and passed to the listener.
     */
    public void getParticipateActivityData(int activityId, String optionId, BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.JOIN_ACTIVITY.toString());
            HttpUtil.getInstance().getApiInterface()
                    .getPartakeActivity(url, UserManager.getInstance().getUserId(), activityId, optionId)
                    .enqueue(new CallbackImple<BaseBean>() {
                        @Override
                        public void onSuccess(Call<BaseBean> call, BaseBean response) {
                            LogUtil.i("获取参与活动数据成功");
                           // Both branches amount to passing the response through, null included;
                           // the error code isn't checked here, so the listener must do it.
                           if(response!=null){
                               baseListener.onRequestSuccess(response);
                           }else {
                               baseListener.onRequestSuccess(null);
                           }
                        }

                        @Override
                        public void onError(Call<BaseBean> call, Throwable t) {
                            LogUtil.i("获取参与活动失败"+ t);
                            baseListener.onRequestError(t);
                        }
                    });
        }
    }
}
