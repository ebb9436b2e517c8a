/*
 * Builds the home page's module list by chaining four requests, each started from the previous
 * one's callback: module order, common pages (type 1), flagship (type 2) and hot live (type 3).
 * Each reply with error code 1001 and non-null data is appended to the shared dataList, so the
 * list keeps that order. A failed step is skipped rather than ending the chain. The last step
 * hands the whole list to the listener, and further methods collect a flagship or post view
 * counts, each through its own listener.
 */
package com.cn.pelvania.home.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.home.entity.HomeCommonPagesBean;
import com.cn.pelvania.home.entity.HomeFlagshipBean;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.home.entity.HomeLiveProgramBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeDateModel {
    private Context mContext;
    BaseListener baseListener;
    /**
     * One instance serves every load: it is cleared at the start of each chain and the same
     * reference goes to the listener, so the next getHomeData empties the list the caller
     * received.
     */
    List<Object> dataList = new ArrayList<>();

    /**
     * Leaves baseListener unset, so this instance fits only the methods that take their own
     * listener.
     */
    public HomeDateModel(Context context){
        mContext=context;
    }
    public HomeDateModel(Context context, BaseListener<List<Object>> baseListener){
        this.baseListener=baseListener;
        this.mContext=context;
    }

    public void getHomeData() {
        // Results arrive asynchronously through baseListener; if any step finds its URL empty, the
        // chain stops and the listener is never called.
        getProgram();
    }

    /**
     * 获取首页模块排序
     */
    private void getProgram() {
        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_PROGRAM.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        HttpUtil.getInstance().getApiInterface().getHomeProgram(url).enqueue(new CallbackImple<HomeLiveProgramBean>() {
            @Override
            public void onError(Call<HomeLiveProgramBean> call, Throwable t) {
                LogUtil.i("获取首页模块排序失败");
                // Cleared in both branches of this first step so each load starts from an empty
                // list.
                dataList.clear();
                // On failure an empty placeholder bean takes the place of the module-order entry.
                // This keeps the list non-empty, so the final step reports success even if every
                // other request fails.
                dataList.add(new HomeLiveProgramBean());

                getCommonPages(1);
            }

            @Override
            public void onSuccess(Call<HomeLiveProgramBean> call, HomeLiveProgramBean response) {
                LogUtil.i("获取首页模块排序成功");
                dataList.clear();

                if (response != null) {
                    //保存开机画面结束播放的时间
                    App.getInstance().setEndBootTime(response.getsTime());
                }

                if(response!=null&&response.getErrorCode()==1001&&response.getData()!=null){
                    dataList.add(response);
                }

                getCommonPages(1);

            }
        });

    }

    /**
     * 通用推荐
     */
    private void getCommonPages(int type) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_COMMON_PAGES.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        HttpUtil.getInstance().getApiInterface().getCommonPages(url,type).enqueue(new CallbackImple<HomeCommonPagesBean>() {
            @Override
            public void onError(Call<HomeCommonPagesBean> call, Throwable t) {
                LogUtil.i("获取首页模块排序失败");

                // Errors fall through to the next step, so one failed module does not hide the
                // others.
                getHotFlagship(2);
            }

            @Override
            public void onSuccess(Call<HomeCommonPagesBean> call, HomeCommonPagesBean response) {
                LogUtil.i("获取首页模块排序成功");

                if(response.getErrorCode()==1001&&response.getData()!=null){
                    dataList.add(response);
                }

                getHotFlagship(2);

            }
        });

    }
    /**
     * 专栏、策划
     */
    private void getHotFlagship(int type) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_COMMON_PAGES.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        HttpUtil.getInstance().getApiInterface().getHotFlagship(url,type,UserManager.getInstance().getUserId()).enqueue(new CallbackImple<HomeFlagshipBean>() {
            @Override
            public void onError(Call<HomeFlagshipBean> call, Throwable t) {
                LogUtil.i("获取首页模块排序失败");

                getHotLive(3);
            }

            @Override
            public void onSuccess(Call<HomeFlagshipBean> call, HomeFlagshipBean response) {
                LogUtil.i("获取首页模块排序成功");

                if(response.getErrorCode()==1001&&response.getData()!=null){
                    dataList.add(response);
                }

                getHotLive(3);

            }
        });

    }
    /**
     * 热门直播
     */
    private void getHotLive(int type) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_COMMON_PAGES.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        HttpUtil.getInstance().getApiInterface().getHotLive(url,type).enqueue(new CallbackImple<HomeHotLiveBean>() {
            @Override
            public void onError(Call<HomeHotLiveBean> call, Throwable t) {
                LogUtil.i("获取首页模块排序失败");
                // A failing last step still delivers a partial list as success, and only an empty
                // list becomes an error. Example: if module order and common pages succeed and hot
                // live fails, the listener receives those two entries.
                if (dataList!=null&&dataList.size()>0){
                    baseListener.onRequestSuccess(dataList);
                }else{
                    baseListener.onRequestError(t);
                }
            }

            @Override
            public void onSuccess(Call<HomeHotLiveBean> call, HomeHotLiveBean response) {
                LogUtil.i("获取首页模块排序成功");


                if(response.getErrorCode()==1001&&response.getData()!=null){
                    dataList.add(response);
                }
                // Called whether or not the hot live entry was added, so the list may hold fewer
                // than four entries.
                baseListener.onRequestSuccess(dataList);
            }
        });
    }

    /**
     *    收藏策划
     */
    public void collectFlagShip(String type,String id,final BaseListener<BaseBean> listener) {
        // Users who are not logged in are sent to the login screen, and the listener gets no
        // callback at all.
        if (!UserManager.getInstance().isUserLogged()){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (TextUtils.isEmpty(url)){
            // A missing endpoint and a network failure both report an error with a null throwable.
            listener.onRequestError(null);
            return;
        }
        HttpUtil.getInstance().getApiInterface().collectFlagship(url,type,UserManager.getInstance().getUserId(),id).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                listener.onRequestError(null);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response==null||1001!=response.getErrorCode()){
                    // Any reply other than 1001 becomes an error carrying the server's message
                    // when one is present, and null otherwise.
                    listener.onRequestError(new Throwable(response != null && !TextUtils.isEmpty(response.getErrorMessage()) ? response.getErrorMessage() : null));
                }else {
                    listener.onRequestSuccess(response);
                }
            }
        });
    }
    /**
     * 点击计数
     */
    public void getProgramCountNum(HomeCommonPagesBean.DataBean bean, int type, String id, final BaseListener<BaseBean> baseListener) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Sends the id to the count endpoint together with the fixed values 3 and 1.
        HttpUtil.getInstance().getApiInterface().getProgramCountNum(url,id,3,1).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                LogUtil.i("获取失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                LogUtil.i("获取成功");
                // A non-1001 reply ends without any listener call, so the caller hears only about
                // successes and network errors.
                if(response!=null&&1001==response.getErrorCode()){
                    baseListener.onRequestSuccess(response);
                }
            }
        });

    }

    /**
     * 文章计数
     */
    public void getArticleCountNum(HomeCommonPagesBean.DataBean bean, int type, String id, final BaseListener<BaseBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Same shape as the program counter, but against the article statistics endpoint with the
        // fixed values 1 and 1.
        HttpUtil.getInstance().getApiInterface().getArticleCountNum(url,id,1,1).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                LogUtil.i("获取失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                LogUtil.i("获取成功");
                if(response!=null&&1001==response.getErrorCode()){
                    baseListener.onRequestSuccess(response);
                }
            }
        });
    }

    /**
     * 计数 热门直播
     */
    public void getCustomLiveCountNum(HomeHotLiveBean.DataBean item, int type, String id, final BaseListener<BaseBean> baseListener) {
        int state;
        // Item type "0" maps to 3 and anything else, including null, maps to 5; for example, type
        // "1" sends 5 with the id to the custom-live counter URL.
        if("0".equals(item.getType())){
            state=3;
        }else {
            state=5;
        }
        String url = SharePreferenceUtil.getUrl(AddressEnum.CUSTOM_LIVE_COUNT_NUM.toString());
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Reuses the program-count API call, here with the custom-live URL and the derived state.
        HttpUtil.getInstance().getApiInterface().getProgramCountNum(url,id,state,1).enqueue(new CallbackImple<BaseBean>() {
            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                LogUtil.i("获取失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                LogUtil.i("获取成功");
                if(response!=null&&1001==response.getErrorCode()){
                    baseListener.onRequestSuccess(response);
                }
            }
        });
    }

}
