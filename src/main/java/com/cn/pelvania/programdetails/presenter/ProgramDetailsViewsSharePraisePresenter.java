/*
 * Sends a like, share or view count for a post through ProgramDetailsViewsSharePraiseModel and
 * shows the user only the result of a like. The presenter is built with either a Context or a
 * FlagshipDetailsMessageView. Only the Context constructor enables toasts, because both callbacks
 * check mContext before showing one. The type string passed to getCommentReplyListData is captured
 * by the listener and picks which branch runs when the model calls back.
 */
package com.cn.pelvania.programdetails.presenter;

import android.content.Context;
import android.widget.Toast;

import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsViewsSharePraiseBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.cn.pelvania.programdetails.model.ProgramDetailsViewsSharePraiseModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.utils.LogUtil;

/**
 * 内容：文章视频节目详情页点赞分享浏览统计
 */

public class ProgramDetailsViewsSharePraisePresenter {


    private Context mContext;
    private FlagshipDetailsMessageView flagshipDetailsView;

    public ProgramDetailsViewsSharePraisePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Leaves mContext null, so requests made through this instance never show a toast.
     */
    public ProgramDetailsViewsSharePraisePresenter(FlagshipDetailsMessageView flagshipDetailsView) {
        this.flagshipDetailsView = flagshipDetailsView;
    }

    /**
     * 统计点赞、分享、浏览次数
     */

    public void getCommentReplyListData(String postId, final String type,String increaseCount) {

        // A new listener is built on each call so that it captures this call's type argument.
        ProgramDetailsViewsSharePraiseModel model = new ProgramDetailsViewsSharePraiseModel(new BaseListener<ArticleDetailsViewsSharePraiseBean>() {
            @Override
            public void onRequestSuccess(ArticleDetailsViewsSharePraiseBean response) {
                // A null response is dropped silently, with no success or failure toast.
                if (response==null)return;
                // Only error code 1001 counts as success. Any other code is reported as a failed like.
                if (response.getErrorCode() != 1001) {
                    // Sends the failure code through the error branch with a null Throwable,
                    // because no exception exists; for type "1" this shows the failure toast.
                    onRequestError(null);
                } else {
                    //请求成功
                    if (response != null) {
                        LogUtil.i("文章详情页统计分享点赞浏览次数成功presenter");
                        // Only type "1" shows a success toast.
                        switch (type){
                            case "1":
                                if (mContext != null) Toast.makeText(mContext, "点赞成功",Toast.LENGTH_SHORT).show();
                                break;
                            case "2":

                                break;
                            case "3":

                                break;
                        }

                    }
                }
            }

            @Override
            public void onRequestError(Throwable e) {
             switch (type){
                 case "1":
                     if (mContext != null) Toast.makeText(mContext, "点赞失败",Toast.LENGTH_SHORT).show();
                     break;
                    case "2":

                     break;
                    case "3":

                     break;
            }
            }
        });

        // The request starts after the listener is attached, so the callbacks can run from this
        // point on.
        model.getProgramDetailBasicData(postId, type ,increaseCount);

    }


}
