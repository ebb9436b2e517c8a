/*
 * Loads a flagship's articles page by page into a caller-supplied list and opens an article when
 * one is tapped. refresh resets the page to 1 and loadMore advances it. Both then call
 * getFlagshipData, whose callback merges the result into mData and tells the CollectListView to
 * redraw, stop its loading indicator and, if nothing is loaded, show the empty state. Tapping an
 * item sends a view-count report and starts ArticleDetailActivity.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.flagship.entity.FlagshipDetailsArticleBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsArticleModel;
import com.cn.pelvania.flagship.view.CollectListView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.List;

import retrofit2.Call;

public class FlagshipDetailsArticlePresenter implements BaseAdapter.OnCustomItemClickListener<FlagshipDetailsArticleBean.DataBean> {

    private CollectListView flagshipDetailsView;

    /**
     * The caller's list, changed in place and never reassigned here, so redrawing the view shows
     * each merge.
     */
    private List<FlagshipDetailsArticleBean.DataBean> mData;

    private Context mContext;

    /**
     * 1-based page to request next; size is the fixed page length sent with every request.
     */
    private int page = 1;
    private int size = 10;

    public FlagshipDetailsArticlePresenter(Context mContext, CollectListView flagshipDetailsView, List<FlagshipDetailsArticleBean.DataBean> data) {
        this.flagshipDetailsView = flagshipDetailsView;
        mData = data;
        this.mContext = mContext;
    }



    public void refresh(String flagshipId){
        page = 1;
        getFlagshipData(flagshipId);
    }

    public void loadMore(String flagshipId){
        page ++;
        getFlagshipData(flagshipId);
    }

    public void getFlagshipData(String flagshipId) {
        // A fresh model and listener are built per request; the listener reads page when the
        // response arrives.
        FlagshipDetailsArticleModel flagshipDataModel = new FlagshipDetailsArticleModel(new BaseListener<FlagshipDetailsArticleBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // On error the page is left as it is, and the empty state appears only if nothing
                // was loaded before.
                if(mData != null && mData.size() == 0){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsArticleBean response) {
                if(response != null ){
                    if(response.getData() != null && response.getData().size() > 0){
                        // Page 1 replaces the list, and an empty page 1 clears it. A failed refresh
                        // leaves the old items showing.
                        if(page == 1){
                            mData.clear();
                        }
                        mData.addAll(response.getData());
                    }else {
                        if(page == 1){
                            mData.clear();
                        }
                        // An empty later page undoes loadMore's step: page 3 comes back empty,
                        // page returns to 2, and the next loadMore asks for 3 again.
                        page = page > 1 ? --page : page;
                    }
                    flagshipDetailsView.notifyDataSetChanged();
                    flagshipDetailsView.stopRefreshLoading();
                }else {
                    page = page > 1 ? --page : page;
                    flagshipDetailsView.notifyDataSetChanged();
                    flagshipDetailsView.stopRefreshLoading();
                }
                // Checked after every successful response, so an empty first page or a refresh
                // that cleared the list shows the empty state.
                if(mData != null && mData.size() == 0){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
        // Sends the request with whatever page refresh or loadMore has just set.
        flagshipDataModel.getFlagshipArticleData(flagshipId, page, size);
    }

    @Override
    public void onCustomItemClick(FlagshipDetailsArticleBean.DataBean item, int position) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("articleId", item.getArticleId() + "");
        // The count report is queued before the activity starts, and its result is not awaited.
        getArticleCountNum(item.getArticleId() + "");
        mContext.startActivity(intent);
    }


    /**
     * 资讯浏览数
     */
    public void getArticleCountNum(String id){
        // The statistics endpoint comes from stored preferences; when none is stored, no report is
        // sent.
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString());
        if(!TextUtils.isEmpty(url)){
            // Retrofit's enqueue runs the call asynchronously, and both callbacks are empty, so
            // the outcome has no effect here.
            HttpUtil.getInstance().getApiInterface().getArticleCountNum(url,id,1, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {

                }
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {

                }
            });
        }
    }
}
