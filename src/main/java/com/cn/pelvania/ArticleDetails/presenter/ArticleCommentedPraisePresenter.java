/*
 * Sends a like for a comment and, on success, shows a toast and swaps the like icon to its
 * already-liked image. Each call builds its own model and listener, so calls are independent. The
 * callbacks read mContext and ivPraise, which only the two-argument constructor sets. After the
 * view-only constructor, both fields are still null when a callback runs.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedPraiseBean;
import com.cn.pelvania.ArticleDetails.model.ArticleCommentedPraiseModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;

public class ArticleCommentedPraisePresenter {
    private FlagshipDetailsMessageView flagshipDetailsView;
    private Context mContext;
    /**
     * This is the icon changed on success; only the first constructor sets it.
     */
    private ImageView ivPraise;

    public ArticleCommentedPraisePresenter(Context mContext, ImageView ivPraise) {
        this.mContext = mContext;
        this.ivPraise = ivPraise;
    }
    /**
     * This constructor stores only the view, and the view is not read by the method below.
     */
    public ArticleCommentedPraisePresenter(FlagshipDetailsMessageView flagshipDetailsView) {
        this.flagshipDetailsView = flagshipDetailsView;

    }

    /**
     * id and type are forwarded unchanged to the model's getProgramDetailBasicData. The icon and
     * toasts change only once the callback fires.
     */
    public void getCommentReplyListData(String id, String type) {
        ArticleCommentedPraiseModel articleCommentedPraiseModel = new ArticleCommentedPraiseModel(new BaseListener<ArticleCommentedPraiseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                Toast.makeText(mContext, "请求失败啦", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRequestSuccess(ArticleCommentedPraiseBean response) {

                // Code 1001 is success. Any other code, or a null body, shows the plain failure
                // toast.
                if (response != null && response.getErrorCode() == 1001) {

                    if (response!=null){
                        Toast.makeText(mContext, "点赞成功", Toast.LENGTH_LONG).show();
                        // The icon is only ever switched to liked. A repeated like sets the same
                        // image again, and nothing here switches it back.
                        ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);

                    }else{
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(mContext, "失败", Toast.LENGTH_LONG).show();
                }
            }
        });

        articleCommentedPraiseModel.getProgramDetailBasicData(id, type);
    }
}
