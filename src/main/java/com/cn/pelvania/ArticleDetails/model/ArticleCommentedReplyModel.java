/*
 * Posts a reply to an article comment and reports the result to the listener given at
 * construction. The reply address comes from stored preferences, and the request carries the
 * current user id, the comment id as text, the reply text and the article id. With no stored
 * address the method returns without calling the listener.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ArticleCommentedReplyModel {
    BaseListener listener;

    public ArticleCommentedReplyModel(BaseListener<ArticleCommentedReplyBean> listener) {
        this.listener = listener;
    }

    public void getProgramDetailBasicData(int commentId, String inputContent, String articleId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_REPLY.toString());
        if (!TextUtils.isEmpty(url)) {
            // String concatenation turns the int comment id into text, so 42 is sent as "42".
            HttpUtil.getInstance().getApiInterface().getArticleCommentReply(url, UserManager.getInstance().getUserId(), commentId + "", inputContent, articleId).enqueue(new CallbackImple<ArticleCommentedReplyBean>() {
                @Override
                public void onError(Call<ArticleCommentedReplyBean> call, Throwable t) {
                    LogUtil.i("获取文章详情 回复评论的数据失败");
                    // Network or parsing failures arrive here with the original Throwable,
                    // separate from the fixed-message error raised for a rejected response below.
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleCommentedReplyBean> call, ArticleCommentedReplyBean response) {
                    LogUtil.i("获取文章详情 回复评论的数据成功");
                    // The listener gets success only for code 1001 with non-null data. Any other
                    // outcome, including a null response, is reported as an error.
                    if (response != null && response.getErrorCode() == 1001 && response.getData() != null) {
                        listener.onRequestSuccess(response);
                    } else {
                        listener.onRequestError(new Throwable("comment reply failed"));
                    }
                }
            });
        }
    }
}
