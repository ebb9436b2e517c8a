/*
 * Loads one comment's reply thread into the caller-owned mData list through
 * ProgramCommentedReplyDetailsModel. That model takes its listener at construction, so each call
 * builds a fresh model and then starts the request on it. getCommentReplyListData replaces the
 * list content, while getMoreCommentReplyListData appends the next page, and the two call
 * different model methods. Both callbacks stop the refresh indicator, and a null response is
 * treated as a failure.
 */
package com.cn.pelvania.programdetails.presenter;

import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.cn.pelvania.programdetails.model.ProgramCommentedReplyDetailsModel;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class ProgramCommentedReplyDetailsPresenter {

    private FlagshipDetailsMessageView flagshipDetailsView;
    /**
     * Holds items of whatever types the model returns, unchecked here.
     */
    private List<Object> mData ;
    private FlagshipMessageBean articleCommentedListBean;

    public ProgramCommentedReplyDetailsPresenter(FlagshipMessageBean articleCommentedListBean, FlagshipDetailsMessageView flagshipDetailsMessageView, List<Object> data) {
        this.flagshipDetailsView = flagshipDetailsMessageView;
        this.mData = data;
        this.articleCommentedListBean = articleCommentedListBean;
    }


    /**
     * 请求节目评论数据
     * @param programDetailId
     * @param page
     * @param lastIndex
     */
    public void getCommentReplyListData(String programDetailId, String page, String lastIndex) {
        //请求节目评论数据
        ProgramCommentedReplyDetailsModel programCommentedReplyDetailsModel = new ProgramCommentedReplyDetailsModel(new BaseListener<List<Object>>() {

            /**
             * 请求失败的回调方法
             *
             * @param t
             */
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // mData is the list given to the constructor, so this branch is reached only when
                // null was passed.
                if (mData == null)
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
            }

            /**
             * 获取到结果之后的回调方法
             *
             * @param response
             */
            @Override
            public void onRequestSuccess(List<Object> response) {
                if (response !=null){
                    // The list is replaced, not merged: a list of 20 items and a response of 10
                    // leave 10.
                    mData.clear();
                    mData.addAll(response);
                    flagshipDetailsView.stopRefreshLoading();
                }else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }

            }
        });
        // The request can start only after the model exists, because the listener is bound in its
        // constructor.
        programCommentedReplyDetailsModel.getDataComment(programDetailId, page, lastIndex);
    }

    /**
     * 请求获取更多评论回复数据
     * @param page
     */
    public void getMoreCommentReplyListData(String activityId, String page, String lastIndex) {

        //请求获取更多评论回复数据
        ProgramCommentedReplyDetailsModel programCommentedReplyDetailsModel = new ProgramCommentedReplyDetailsModel(new BaseListener<List<Object>>() {

            /**
             * 请求失败的回调方法
             *
             * @param t
             */
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData == null)
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
            }

            /**
             * 获取到结果之后的回调方法
             *
             * @param response
             */
            @Override
            public void onRequestSuccess(List<Object> response) {
                if (response !=null){
                    // Nothing removes items already present, so asking for the same page twice
                    // adds its items twice.
                    mData.addAll(response);
                    flagshipDetailsView.stopRefreshLoading();

                }else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }

            }
        });
        // Paging uses getProgramDetailBasicData, while the first load uses getDataComment.
        programCommentedReplyDetailsModel.getProgramDetailBasicData(activityId, page, lastIndex);
    }
}
