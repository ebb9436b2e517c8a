/*
 * Posts a reply to a comment and reports the result only through toasts on the message view. Each
 * call builds its own model and listener, and id, name and type are handed to the model unchanged.
 * Nothing here adds the new reply to any list.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;
import com.cn.pelvania.ArticleDetails.model.ArticleCommentedReplyModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class ArticleCommentedReplyPresenter {
    private FlagshipDetailsMessageView flagshipDetailsView;
    private List<ArticleCommentedReplyDetailsBean.DataBean> mData;

    /**
     * Only the view is stored. The mData field is never assigned by this class.
     */
    public ArticleCommentedReplyPresenter(FlagshipDetailsMessageView flagshipDetailsView ) {
        this.flagshipDetailsView = flagshipDetailsView;


    }

    public void getCommentReplyListData(int id, String name, String type) {
        ArticleCommentedReplyModel articleCommentedReplyModel = new ArticleCommentedReplyModel(new BaseListener<ArticleCommentedReplyBean>() {
            @Override
            public void onRequestError(Throwable t) {


                // Every failure shows the same comment-failed toast, including one with a null
                // Throwable, because t is never read.
                flagshipDetailsView.showShortToast(R.string.commented_error);

            }

            @Override
            public void onRequestSuccess(ArticleCommentedReplyBean response) {

                // Success needs a non-null response, non-null data and code 1001; the model
                // reports any other response as an error, which shows the error toast.
                if (response!=null&&response.getData()!=null&&response.getErrorCode()==1001){

                    // A body that fails the check above shows nothing, so the user gets no
                    // feedback in that case.
                    flagshipDetailsView.showShortToast(R.string.commented_successful);
                }
            }
        });

        // The request only starts here, and both toasts come later from the callback.
        articleCommentedReplyModel.getProgramDetailBasicData(id, name, type);
    }
}
