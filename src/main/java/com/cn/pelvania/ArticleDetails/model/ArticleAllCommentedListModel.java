/*
 * Requests one page of an article's comment list and passes the outcome to a listener supplied at
 * construction. Both public methods read the comment-list address from stored preferences and send
 * the same request with the current user id, the fixed value "2", the article id, the page and the
 * more-flag, then relay the result. When no address is stored they return without calling the
 * listener.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedListBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ArticleAllCommentedListModel {
    /**
     * Raw-typed listener that receives every callback from both methods, so only the constructor's
     * parameter fixes the response type.
     */
    private BaseListener baseListener;

    public ArticleAllCommentedListModel(BaseListener<ArticleCommentedListBean> baseListener) {
        this.baseListener = baseListener;
    }

    public void getProgramCommentListData(String articleId, String mPage, String hasMore) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getArticleCommentReplyList(url, UserManager.getInstance().getUserId(), "2", articleId, mPage, hasMore).enqueue(new CallbackImple<ArticleCommentedListBean>() {
                @Override
                public void onError(Call<ArticleCommentedListBean> call, Throwable t) {
                    LogUtil.i("获取文章详情页全部评论的列表失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleCommentedListBean> call, ArticleCommentedListBean response) {
                    LogUtil.i("获取文章详情页全部评论的列表成功");
                    // The response is passed on without any null or error-code check, so the
                    // listener must handle both cases.
                    baseListener.onRequestSuccess(response);
                }
            });
        }
    }

    /**
     * Sends exactly the same request as getProgramCommentListData, with the same arguments and
     * callbacks.
     */
    public void getCommentReplyListData(String articleId, String mPage, String hasMore) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getArticleCommentReplyList(url, UserManager.getInstance().getUserId(), "2", articleId, mPage, hasMore).enqueue(new CallbackImple<ArticleCommentedListBean>() {
                @Override
                public void onError(Call<ArticleCommentedListBean> call, Throwable t) {
                    LogUtil.i("获取文章详情页全部评论的列表失败");
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleCommentedListBean> call, ArticleCommentedListBean response) {
                    LogUtil.i("获取文章详情页全部评论的列表成功");
                    baseListener.onRequestSuccess(response);
                }
            });
        }
    }

}
