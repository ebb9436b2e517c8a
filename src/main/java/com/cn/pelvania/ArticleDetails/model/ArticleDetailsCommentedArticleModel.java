/*
 * Posts a comment on an article and delivers the result to the listener as a list. The comment
 * address is read from stored preferences and sent with the current user id, the numeric id as
 * text and the input text. Each accepted response is appended to a list that persists across
 * calls.
 */
package com.cn.pelvania.ArticleDetails.model;

import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsCommentedArticleBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArticleDetailsCommentedArticleModel {
    BaseListener listener;
    /**
     * Not cleared between calls, so after two accepted posts it holds both responses.
     */
    private List<Object> data = new ArrayList<>();

    public ArticleDetailsCommentedArticleModel(BaseListener<List<Object>> listener) {
        this.listener = listener;
    }

    public void getDataCommentedArticle(int number1, String inputContent) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_CONTENT.toString());
        HttpUtil.getInstance().getApiInterface().getArticleDetailCommentedArticle(url, UserManager.getInstance().getUserId(), number1 + "", inputContent).enqueue(new CallbackImple<ArticleDetailsCommentedArticleBean>() {
            @Override
            public void onError(Call<ArticleDetailsCommentedArticleBean> call, Throwable t) {
                LogUtil.i("获取文章详情页评论文章的数据失败");
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<ArticleDetailsCommentedArticleBean> call, ArticleDetailsCommentedArticleBean response) {
                LogUtil.i("获取文章详情页评论文章的数据成功");
                if (response != null && response.getErrorCode() == 1001) {
                    data.add(response);
                }

                // Called on every successful transport, so a response without code 1001 still
                // yields success, with the list unchanged and possibly empty.
                listener.onRequestSuccess(data);
            }
        });
    }
}
