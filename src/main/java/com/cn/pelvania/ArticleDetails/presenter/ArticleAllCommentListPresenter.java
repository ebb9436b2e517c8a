/*
 * Loads pages of an article's comments, or of comment replies, into a list owned by the caller,
 * and drives toasts and refresh state on the message view. Each call builds a fresh model with its
 * own listener. Several requests can therefore be in flight at once, and their results land in the
 * shared list in the order they arrive. Page "1" clears the list before adding, while any other
 * page appends. The list is changed in place; the only view call made after data arrives is
 * stopRefreshLoading.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedListBean;
import com.cn.pelvania.ArticleDetails.model.ArticleAllCommentedListModel;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class ArticleAllCommentListPresenter {
    private FlagshipDetailsMessageView flagshipDetailsView;
    /**
     * This is the caller's own list object, which is cleared and appended in place and never
     * replaced.
     */
    private List<FlagshipMessageBean> mData;
    private int commentId;//评论id

    public ArticleAllCommentListPresenter(FlagshipDetailsMessageView flagshipDetailsView, List<FlagshipMessageBean> articleCommentedListBeans) {
        this.flagshipDetailsView = flagshipDetailsView;
        this.mData = articleCommentedListBeans;
    }

    /**
     * get 评论列表
     *
     * @param page
     */
    public void getCommentListData(String id, String page, String size) {
        // Page "1" replaces the current contents so a refresh starts from a clean list; later pages
        // are appended.
        ArticleAllCommentedListModel articleAllCommentedListModel = new ArticleAllCommentedListModel(new BaseListener<ArticleCommentedListBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // Only a null list shows the no-data view. An existing list, even an empty one,
                // leaves the view as it was.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(ArticleCommentedListBean response) {

                // Code 1001 marks success. A 1001 body with null data adds nothing and does not
                // clear, so the list keeps its old contents even when page is "1".
                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData()!=null){
                        // The page is compared as a string, so "01" or " 1" would append instead
                        // of clearing. A refresh must pass exactly "1".
                        if (TextUtils.equals("1",page)){
                            mData.clear();
                        }
                        mData.addAll(response.getData().getList());
                    }
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });
        // The request only starts here. mData changes later, inside the listener above.
        articleAllCommentedListModel.getProgramCommentListData(id, page, size);
    }
    /**
     * As in the comment list, page "1" replaces the current contents so a refresh starts from a
     * clean list; later pages are appended.
     */
    public void getCommentReplyListData(String id, String page, String size) {
        // This follows the same flow as the comment list, but goes through the model's reply
        // endpoint.
        ArticleAllCommentedListModel articleAllCommentedListModel = new ArticleAllCommentedListModel(new BaseListener<ArticleCommentedListBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(ArticleCommentedListBean response) {

                if (response != null && response.getErrorCode() == 1001) {

                    if (response.getData()!=null){
                        if (TextUtils.equals("1",page)){
                            mData.clear();
                        }
                        mData.addAll(response.getData().getList());
                    }else{
                        // Unlike the comment list, a 1001 body with null data shows a no-more-data
                        // toast and leaves the list unchanged.
                        flagshipDetailsView.showShortToast("没有更多的数据了");
                    }
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });
        // The reply request only starts here; the list is updated in the callback.
        articleAllCommentedListModel.getCommentReplyListData(id, page, size);
    }
}
