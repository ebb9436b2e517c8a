/*
 * Sends a like for one article comment and reports the outcome to the listener given at
 * construction. The address comes from stored preferences under the comment-praise key, and the
 * request carries the current user id, the comment id and the article id. With no stored address
 * the method returns at once and the listener is never called.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedPraiseBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ArticleCommentedPraiseModel {
    BaseListener listener;

    public ArticleCommentedPraiseModel(BaseListener<ArticleCommentedPraiseBean> listener) {
        this.listener = listener;
    }

    public void getProgramDetailBasicData(String commentId, String articleId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_PRAISE.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getArticleCommentPraise(url, UserManager.getInstance().getUserId(), commentId, articleId).enqueue(new CallbackImple<ArticleCommentedPraiseBean>() {
                @Override
                public void onError(Call<ArticleCommentedPraiseBean> call, Throwable t) {
                    LogUtil.i("文章评论点赞失败");
                    // Transport failures reach the listener with the original Throwable.
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleCommentedPraiseBean> call, ArticleCommentedPraiseBean response) {
                    LogUtil.i("文章评论点赞成功");
                    // Only error code 1001 counts as success. Any other code, or a null response,
                    // is reported to the caller through onRequestError.
                    if (response != null && response.getErrorCode() == 1001) {
                        listener.onRequestSuccess(response);
                    } else {
                        // This replacement Throwable carries only a fixed message, so the server's
                        // actual code is not passed on.
                        listener.onRequestError(new Throwable("文章评论点赞失败"));
                    }
                }
            });
        }
    }
}
