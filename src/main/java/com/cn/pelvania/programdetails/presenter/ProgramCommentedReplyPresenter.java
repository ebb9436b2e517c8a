/*
 * Submits a reply to a program detail comment through ProgramCommentedReplyModel. That model's
 * listener is fixed at construction, so each call builds a new model before sending the comment
 * id, content and program id. A success toast appears only when the response and its data are
 * present with error code 1001.
 */
package com.cn.pelvania.programdetails.presenter;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.cn.pelvania.programdetails.model.ProgramCommentedReplyModel;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

/**
 * 节目详情页  对评论的 回复功能
 */

public class ProgramCommentedReplyPresenter {

    private FlagshipDetailsMessageView flagshipDetailsView;
    private List<ArticleCommentedReplyDetailsBean.DataBean> mData;

    public ProgramCommentedReplyPresenter(FlagshipDetailsMessageView flagshipDetailsMessageView) {
        this.flagshipDetailsView = flagshipDetailsMessageView;
    }

    //请求节目详情评论的回复功能
    public void getCommentReplyListData(int commentId, String commentContent, String programId) {
        //提交对评论的回复
        ProgramCommentedReplyModel programCommentedReplyModel = new ProgramCommentedReplyModel(new BaseListener<ArticleCommentedReplyBean>() {

            /**
             * 请求失败的回调方法
             *
             * @param t
             */
            @Override
            public void onRequestError(Throwable t) {
                // A transport failure or a rejected answer shows the comment error.
                flagshipDetailsView.showShortToast(R.string.commented_error);
            }

            /**
             * 获取到结果之后的回调方法
             *
             * @param response
             */
            @Override
            public void onRequestSuccess(ArticleCommentedReplyBean response) {
                // All three conditions must hold. A 1001 answer with null data, or any other code,
                // shows no message at all.
                if (response != null && response.getData() != null && response.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast(R.string.commented_successful);
                }

            }
        });
        // Sending starts only after the model and its listener are built.
        programCommentedReplyModel.getProgramDetailBasicData(commentId, commentContent, programId);

    }
}
