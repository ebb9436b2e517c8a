/*
 * Posts one comment on an article and shows a toast with the outcome. The article id, comment text
 * and Context are fixed at construction, so each call to getData posts that same text again. A
 * fresh model and listener are built for every call.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.content.Context;
import android.widget.Toast;

import com.cn.pelvania.ArticleDetails.model.ArticleDetailsCommentedArticleModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.utils.LogUtil;

import java.util.List;

public class ArticleDetailCommentedArticlePresenter {

    private Context mContext;
    private int articleId;
    private String commentContent;

    public ArticleDetailCommentedArticlePresenter(Context mContext, int articleId, String commentContent) {
        this.articleId = articleId;
        this.commentContent = commentContent;
        this.mContext = mContext;
    }

    public void getData() {
        ArticleDetailsCommentedArticleModel articleDetailsModel = new ArticleDetailsCommentedArticleModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable t) {
                // t.getMessage() is called directly, so this path needs a non-null Throwable.
                LogUtil.i("获取文章详情评论文章数据失败："+t.getMessage());
                Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRequestSuccess(List<Object> response) {
                // Any non-null list counts as success; its contents are never read.
                if (response != null) {
                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The comment is sent here, and the toast follows from the callback.
        articleDetailsModel.getDataCommentedArticle(articleId, commentContent);
    }
}
