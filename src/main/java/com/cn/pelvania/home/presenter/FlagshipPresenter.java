/*
 * Pages a list of flagship stores into the caller's `mData` list and tells `HomeView` to redraw,
 * show toasts and stop the refresh spinner. `refresh` resets to page 1 and `loadMore` advances the
 * page, and both then send one `FlagshipDataModel` request. The callbacks step the page back
 * whenever a page fails or comes back empty. `getAddOrCancelFollow` sends a logged-out user to the
 * login screen; otherwise it asks `HomeSearchAllTypeResultModel` to follow or unfollow a store and
 * flips the store's local attention flag once the server accepts.
 */
package com.cn.pelvania.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.cn.pelvania.flagship.entity.FlagshipListBean;
import com.cn.pelvania.home.entity.FollowBean;
import com.cn.pelvania.home.model.FlagshipDataModel;
import com.cn.pelvania.home.model.HomeSearchAllTypeResultModel;
import com.cn.pelvania.home.view.HomeView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;

import java.util.List;

public class FlagshipPresenter {
    private HomeView homeView;
    /**
     * Caller-owned list, usually the adapter's backing list; it is only cleared and refilled in
     * place, so the adapter keeps seeing the same object.
     */
    private final List<FlagshipDataBean> mData;

    private Context mContext;

    /**
     * One-based page number sent with each request; it changes only through `refresh`, `loadMore`
     * and the rollbacks in the callbacks.
     */
    private int page = 1;

    public FlagshipPresenter(Context mContext, HomeView homeView, List<FlagshipDataBean> data){
        this.homeView = homeView;
        this.mData = data;
        this.mContext=mContext;
    }

    public void refresh(){
        page = 1;
        getFlagshipData();
    }

    /**
     * Advances first and lets the callbacks undo it: if page 3 fails or is empty, page drops back
     * to 2, so the next `loadMore` asks for 3 again.
     */
    public void loadMore(){
        page++;
        getFlagshipData();
    }

    /**
     * Number of stores requested per page.
     */
    private int size = 10;
    //获取旗舰店流数据
    private void getFlagshipData(){
        FlagshipDataModel flagshipDataModel = new FlagshipDataModel(mContext,new BaseListener<FlagshipListBean>(){
            @Override
            public void onRequestError(Throwable t) {
                // Rolls back one page but never below 1.
                page=page>1?page-1:page;
                homeView.showShortToast(R.string.request_data_erro);
                homeView.stopRefreshLoading();
                if (mData.size() == 0) {
                    homeView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipListBean response) {
                // Only error code 1001 is taken as a usable payload; any other code, or a null
                // response, goes to the rollback branch.
                if (response != null && response.getErrorCode()==1001) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // Page 1 replaces the list instead of appending, so a refresh does not
                        // duplicate rows.
                        if(page==1){
                            mData.clear();
                        }
                        mData.addAll(response.getData());
                    } else {
                        // An empty first page also clears old rows, so the no-data view below can
                        // appear.
                        if(page==1){
                            mData.clear();
                        }
                        page=page>1?page-1:page;
                        homeView.showShortToast("没有更多数据了");
                    }
                    homeView.notifyDataSetChanged();
                    homeView.stopRefreshLoading();
                } else {
                    page=page>1?page-1:page;
                    homeView.notifyDataSetChanged();
                    homeView.showShortToast("没有更多数据了");
                    homeView.stopRefreshLoading();
                }
                // Checked after both branches, so any response that leaves the list empty shows
                // the placeholder.
                if (mData.size() == 0) {
                    homeView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
        // `page` is read again inside the callbacks when the response arrives, so a `refresh` or
        // `loadMore` made before then changes which branch runs.
        flagshipDataModel.getFlagshipData(2,page,size);
    }

   public void getAddOrCancelFollow(final FlagshipDataBean bean){
       // A logged-out user is sent to `LoginActivity` and no request is made.
       if(!UserManager.getInstance().isUserLogged()){
           mContext.startActivity(new Intent(mContext,LoginActivity.class));
           return;
       }
       homeView.showLoading();
        HomeSearchAllTypeResultModel homeSearchAllTypeResultModel = new HomeSearchAllTypeResultModel(mContext, new BaseListener<Object>() {
            @Override
            public void onRequestError(Throwable t) {
                homeView.showShortToast(R.string.request_data_erro);
                homeView.hideLoading();
            }

            @Override
            public void onRequestSuccess(Object response) {
                homeView.hideLoading();
                if(response!=null){
                    FollowBean followbean = (FollowBean) response;
                    if(followbean.getErrorCode()==1001) {
                        // Flips whichever state the bean held; a value other than 0 or 1 is left
                        // unchanged, but the list still redraws.
                        if(bean.getIsAttention()==1) {
                            bean.setIsAttention(0);
                            homeView.showShortToast("取消关注");
                        }else if(bean.getIsAttention()==0){
                            bean.setIsAttention(1);
                            homeView.showShortToast("关注成功");
                        }
                        homeView.notifyDataSetChanged();
                    }else{
                        homeView.showShortToast("关注失败");
                    }
                }
            }
        });
       homeSearchAllTypeResultModel.setAddOrCancelFollow(bean);
   }
}
