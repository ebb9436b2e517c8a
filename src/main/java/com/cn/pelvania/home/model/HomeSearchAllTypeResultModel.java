/*
 * Runs the home search requests and the flagship follow toggle against URLs read from shared
 * preferences, each sent asynchronously and answered through the one listener given at
 * construction. The single-category search methods write a category code into the caller's
 * HomeSearchBean, send it, and pass the reply to doResult, which unwraps the data by the reply's
 * concrete type. The all-category search instead hands the whole reply to the listener. Results of
 * every call arrive at the same listener typed as Object, so the listener has to tell them apart
 * by payload type. When the stored URL is empty, a method sends nothing and the listener hears
 * nothing.
 */
package com.cn.pelvania.home.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.cn.pelvania.home.entity.FollowBean;
import com.cn.pelvania.home.entity.HomeSearchAllBean;
import com.cn.pelvania.home.entity.HomeSearchAritcleBean;
import com.cn.pelvania.home.entity.HomeSearchBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipItemBean;
import com.cn.pelvania.home.entity.HomeSearchLiveBean;
import com.cn.pelvania.home.entity.HomeSearchProgramBean;
import com.cn.pelvania.home.entity.HomeSearchUserBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class HomeSearchAllTypeResultModel {
    private Context mContext;
    /**
     * Receives every success and error from all methods here. Success payloads differ by method: a
     * data object from doResult, a whole HomeSearchAllBean, or a FollowBean.
     */
    private BaseListener<Object> listener;

    /**
     * The context is used only to open the login screen from the HomeSearchFlagshipItemBean
     * overload of setAddOrCancelFollow.
     */
    public HomeSearchAllTypeResultModel(Context context, BaseListener<Object> listener) {
        this.listener = listener;
        mContext = context;
    }

    /**
     * 文稿
     */
    public void searchAritcleData(HomeSearchBean searchTypeBean) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.SEARCH.toString());
        // Writes type 4 into the caller's bean before the request reads it back, so the bean still
        // holds this value after the call. The other category methods do the same with their own
        // codes.
        searchTypeBean.setType(4);

        // An empty URL means no request and no listener callback at all, so a caller waiting for a
        // result gets nothing.
        if (!TextUtils.isEmpty(url)) {

            HttpUtil.getInstance().getApiInterface().getSearchAritcleResult(url, UserManager.getInstance().getUserId(),searchTypeBean.getContent(), searchTypeBean.getType(), searchTypeBean.getPage(), searchTypeBean.getSize()).enqueue(new CallbackImple<HomeSearchAritcleBean>() {
                @Override
                public void onError(Call<HomeSearchAritcleBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeSearchAritcleBean> call, HomeSearchAritcleBean response) {
                    // doResult unwraps getData() from the article reply, so the listener receives
                    // the data rather than the reply bean.
                    doResult(response);
                }
            });
        }
    }

    /**
     * 旗舰店
     */
    public void searchFlagshipData(HomeSearchBean searchTypeBean) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.SEARCH.toString());
        // Type 2 is written into the bean. If one bean is reused across searches, its type
        // reflects the last category method called, because the all-category search leaves the
        // type alone.
        searchTypeBean.setType(2);

        if (!TextUtils.isEmpty(url)) {

            HttpUtil.getInstance().getApiInterface().getSearchFlagshipResult(url, UserManager.getInstance().getUserId(),searchTypeBean.getContent(), searchTypeBean.getType(), searchTypeBean.getPage(), searchTypeBean.getSize()).enqueue(new CallbackImple<HomeSearchFlagshipBean>() {
                @Override
                public void onError(Call<HomeSearchFlagshipBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeSearchFlagshipBean> call, HomeSearchFlagshipBean response) {
                    doResult(response);
                }
            });
        }
    }

    /**
     * 直播
     */
    public void searchLiveData(HomeSearchBean searchTypeBean) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.SEARCH.toString());
        // Type 5 is set for this search, and the reply goes through doResult like the other
        // single-category searches.
        searchTypeBean.setType(5);

        if (!TextUtils.isEmpty(url)) {

            HttpUtil.getInstance().getApiInterface().getSearchLiveResult(url, UserManager.getInstance().getUserId(),searchTypeBean.getContent(), searchTypeBean.getType(), searchTypeBean.getPage(), searchTypeBean.getSize()).enqueue(new CallbackImple<HomeSearchLiveBean>() {
                @Override
                public void onError(Call<HomeSearchLiveBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeSearchLiveBean> call, HomeSearchLiveBean response) {
                    doResult(response);
                }
            });
        }
    }

    /**
     * 节目
     */
    public void searchProgramData(HomeSearchBean searchTypeBean) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.SEARCH.toString());
        // Type 1 is set for this search before the bean's fields are read into the request.
        searchTypeBean.setType(1);

        if (!TextUtils.isEmpty(url)) {

            HttpUtil.getInstance().getApiInterface().getSearchProgramResult(url, UserManager.getInstance().getUserId(),searchTypeBean.getContent(), searchTypeBean.getType(), searchTypeBean.getPage(), searchTypeBean.getSize()).enqueue(new CallbackImple<HomeSearchProgramBean>() {
                @Override
                public void onError(Call<HomeSearchProgramBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeSearchProgramBean> call, HomeSearchProgramBean response) {
                    doResult(response);
                }
            });
        }
    }

    /**
     *获取所有数据
     */
    public void getearchAllData(HomeSearchBean searchTypeBean) {
        // Unlike the category methods, this one sets no type and sends no type argument, only
        // content, page and size.
        String url = SharePreferenceUtil.getUrl(AddressEnum.SEARCH.toString());

        if (!TextUtils.isEmpty(url)) {

            HttpUtil.getInstance().getApiInterface().getSearchAllResult(url, UserManager.getInstance().getUserId(),
                    searchTypeBean.getContent(), searchTypeBean.getPage(), searchTypeBean.getSize()).enqueue(new CallbackImple<HomeSearchAllBean>() {
                @Override
                public void onError(Call<HomeSearchAllBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeSearchAllBean> call, HomeSearchAllBean response) {
                    // The whole HomeSearchAllBean reaches the listener without passing through
                    // doResult, so it is neither null-checked nor unwrapped here.
                    listener.onRequestSuccess(response);
                }
            });
        }
    }

    /**
     * 用户
     */
    public void searchUserData(HomeSearchBean searchTypeBean) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.SEARCH.toString());
        // Type 3 is set for this search, and the reply is unwrapped by doResult.
        searchTypeBean.setType(3);

        if (!TextUtils.isEmpty(url)) {

            HttpUtil.getInstance().getApiInterface().getSearchUserResult(url, UserManager.getInstance().getUserId(),searchTypeBean.getContent(), searchTypeBean.getType(), searchTypeBean.getPage(), searchTypeBean.getSize()).enqueue(new CallbackImple<HomeSearchUserBean>() {
                @Override
                public void onError(Call<HomeSearchUserBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<HomeSearchUserBean> call, HomeSearchUserBean response) {
                    doResult(response);
                }
            });
        }
    }

    /**
     * 添加/取关旗舰店接口
     */
    public void setAddOrCancelFollow(HomeSearchFlagshipItemBean bean) {
        // A logged-out user is sent to LoginActivity and no request is made. The listener is not
        // called, so callers see neither success nor error.
        if (!UserManager.getInstance().isUserLogged()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
            // The requested state is the opposite of the current one: isAttention 0 gives state 1,
            // and any other value, for example 1, gives 0.
            int state = 0;
            if (bean != null) {
                if (bean.getIsAttention() == 0) {
                    state = 1;
                } else {
                    state = 0;
                }
            }

            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface().getAddOrCancelFollow(url, UserManager.getInstance().getUserId(),bean.getFlagShipId(), state).enqueue(new CallbackImple<FollowBean>() {
                    @Override
                    public void onError(Call<FollowBean> call, Throwable t) {
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<FollowBean> call, FollowBean response) {
                        // The raw FollowBean is passed on, and its error code is not checked here.
                        listener.onRequestSuccess(response);
                    }
                });
            }
        }
    }

    /**
     * 添加/取关旗舰店接口
     */
    public void setAddOrCancelFollow(FlagshipDataBean bean) {
        // This overload has no login check and sends the request with whatever user id UserManager
        // holds.
        String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        int state = 0;
        if (bean != null) {
            if (bean.getIsAttention() == 0) {
                state = 1;
            } else {
                state = 0;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getAddOrCancelFollow(url, UserManager.getInstance().getUserId(),bean.getFlagShipId(), state).enqueue(new CallbackImple<FollowBean>() {
                @Override
                public void onError(Call<FollowBean> call, Throwable t) {
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<FollowBean> call, FollowBean response) {
                    listener.onRequestSuccess(response);
                }
            });
        }
    }

    /**
     * Picks the payload by the reply's concrete class and forwards only its getData(). A null
     * reply, or a class not in this chain, is reported as an error with the message "return data
     * is null".
     */
    private void doResult(Object response) {
        if (response != null) {
            if (response instanceof HomeSearchProgramBean) {
                listener.onRequestSuccess(((HomeSearchProgramBean) response).getData());
            } else if (response instanceof HomeSearchLiveBean) {
                listener.onRequestSuccess(((HomeSearchLiveBean) response).getData());
            } else if (response instanceof HomeSearchFlagshipBean) {
                listener.onRequestSuccess(((HomeSearchFlagshipBean) response).getData());
            } else if (response instanceof HomeSearchUserBean) {
                listener.onRequestSuccess(((HomeSearchUserBean) response).getData());
            } else if (response instanceof HomeSearchAritcleBean) {
                listener.onRequestSuccess(((HomeSearchAritcleBean) response).getData());
            } else {
                listener.onRequestError(new Throwable("return data is null"));
            }
        } else {
            listener.onRequestError(new Throwable("return data is null"));
        }
    }
}
