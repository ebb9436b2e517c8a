/*
 * Loads the replies under one comment into a list owned by the caller, using one method for a
 * fresh load and another for further pages. The fresh load clears the list and refills it from the
 * model's getDataComment. The more method appends results from getProgramDetailBasicData. Both
 * stop the view's refresh state whether the result is data or a null body. A new model is built
 * for each call, so the two can overlap.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.model.ArticleCommentedReplyDetailsModel;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class ArticleCommentedReplyDetailsPresenter {
    private FlagshipDetailsMessageView flagshipDetailsView;
    /**
     * This is the caller's list, cleared or appended in place and never replaced.
     */
    private List<Object> mData;
    private int commentId;
    private FlagshipMessageBean articleCommentedListBean;
    private int page;
    private int size;

    public ArticleCommentedReplyDetailsPresenter(FlagshipMessageBean articleCommentedListBean,FlagshipDetailsMessageView flagshipDetailsView, List<Object> mData) {
        this.flagshipDetailsView = flagshipDetailsView;
        this.mData = mData;
        this.articleCommentedListBean=articleCommentedListBean;
    }

    /**
     * page is forwarded as given, but the success path clears the list whatever its value. Any
     * page passed here therefore replaces the list rather than appending to it.
     */
    public void getCommentReplyListData(String id, String page,String type) {
        ArticleCommentedReplyDetailsModel articleCommentedReplyDetailsModel = new ArticleCommentedReplyDetailsModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // Only a null list shows the no-data view. An existing list keeps whatever it held
                // before the failure.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(List<Object> response) {
                // Any non-null list counts as success, with no error code checked here. An empty
                // response clears the data and leaves it empty.
                if (response != null) {
                    mData.clear();
                    mData.addAll(response);

                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });

        articleCommentedReplyDetailsModel.getDataComment(id, page,type);
    }

    /**
     * Results are appended without checking for duplicates, so fetching the same page twice adds
     * its replies twice.
     */
    public void getMoreCommentReplyListData(String id,String page, String type) {
        ArticleCommentedReplyDetailsModel articleCommentedReplyDetailsModel = new ArticleCommentedReplyDetailsModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // As in the fresh load, the no-data view appears only when the list itself is
                // null.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(List<Object> response) {
                if (response != null) {
                    mData.addAll(response);
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });
        // This goes through a different model method from the fresh load, and the list is changed
        // only in the callback.
        articleCommentedReplyDetailsModel.getProgramDetailBasicData(id,page, type);
    }

}
