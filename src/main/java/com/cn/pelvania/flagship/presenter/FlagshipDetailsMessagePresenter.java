/*
 * Loads a flagship's message board page by page, posts new messages and likes existing ones, all
 * through one FlagshipDetailsMessageModel. Paging follows the same page-counter pattern as the
 * other flagship lists, but a response counts as success only when its error code is 1001. Posting
 * a message reloads the first page on success so the new entry appears. The flagshipId given to
 * the constructor is kept for the adapter's praise callbacks, while refresh, loadMore and
 * getFlagshipComment take the id as an argument.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.adpater.FlagshipDetailsMessageAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsMessageModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class FlagshipDetailsMessagePresenter implements FlagshipDetailsMessageAdapter.PraiseListener {

    private FlagshipDetailsMessageView flagshipDetailsView;

    private List<FlagshipMessageBean> mData;

    private int page = 1;
    private int size = 10;
    private final FlagshipDetailsMessageModel flagshipDataModel;

    /**
     * Used only by praise and cancelPraise, which receive no id from the adapter.
     */
    private String flagshipId;

    public FlagshipDetailsMessagePresenter(Context mContext, FlagshipDetailsMessageView FlagshipDetailsMessageView, List<FlagshipMessageBean> data, String flagshipId) {
        this.flagshipDetailsView = FlagshipDetailsMessageView;
        mData = data;
        this.flagshipId = flagshipId;
        flagshipDataModel = new FlagshipDetailsMessageModel(mContext);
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

        flagshipDataModel.getFlagshipArticleData(flagshipId, page, size, new BaseListener<FlagshipDetailsMessageBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // Here a failed request also steps the page back: a loadMore to 3 that fails
                // leaves page at 2.
                page = page > 1 ? --page : page;
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if(mData != null && mData.size() == 0){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsMessageBean response) {
                // Only error code 1001 counts as success; a null response or any other code goes
                // to the else branch, which steps page back and shows an error toast.
                if(response != null && response.getErrorCode() == 1001){
                    if(response.getData() != null && response.getData().size() > 0){
                        // As in the other lists, page 1 replaces the list; an empty page 1 clears it.
                        if(page == 1){
                            mData.clear();
                        }
                        mData.addAll(response.getData());
                    }else {
                        if(page == 1){
                            mData.clear();
                        }
                        // An empty later page is undone the same way: page 3 empty returns page to
                        // 2.
                        page = page > 1 ? --page : page;
                    }
                    flagshipDetailsView.stopRefreshLoading();
                }else {
                    page = page > 1 ? --page : page;
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
                if(mData != null && mData.size() == 0){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
    }

    public void getFlagshipComment(final String flagshipId, String content) {
        // showLoading is matched by hideLoading in both callbacks.
        flagshipDetailsView.showLoading();
        flagshipDataModel.getFlagshipCommentData(flagshipId, content, new BaseListener<FlagshipDetailsMessageBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                // The empty state appears here only when there is no list at all, not when the
                // list is just empty.
                if(mData == null){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsMessageBean response) {
                flagshipDetailsView.hideLoading();
                if(response != null && response.getErrorCode() == 1001){
                    flagshipDetailsView.showShortToast("留言成功");
                    flagshipDetailsView.hideAllView();
                    // Reloading from page 1 replaces the list, which brings in the new message.
                    refresh(flagshipId);
                }else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                }
            }
        });
    }

    public void getPraise(String flagshipId, final FlagshipMessageBean bean) {
        flagshipDataModel.getPraise(flagshipId, bean, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if(mData == null){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                // A like counts only with code 1001; any other reply shows the already-liked toast
                // and leaves the item unchanged.
                if(response != null && response.getErrorCode() == 1001){
                    flagshipDetailsView.showShortToast("点赞成功");
                    int num = bean.getCommentPraiseNum();
                    // The pre-increment stores the new value: 7 likes become 8, and isPraise is
                    // set to 1 before the redraw.
                    bean.setCommentPraiseNum(++num);
                    bean.setIsPraise(1);
                    flagshipDetailsView.notifyDataSetChanged();
                }else {
                    flagshipDetailsView.showShortToast("已经点过赞了");
                }
            }
        });
    }

    /**
     * Both adapter callbacks call getPraise with the stored flagshipId and do not use position.
     */
    @Override
    public void cancelPraise(int position, FlagshipMessageBean bean) {
        getPraise(flagshipId, bean);
    }

    @Override
    public void praise(int position, FlagshipMessageBean bean) {
        getPraise(flagshipId, bean);
    }

    /**
     * Empty, so a tap on a message does nothing here.
     */
    @Override
    public void onCustomItemClick(Object item, int position) {

    }
}
