/*
 * Loads a comment's detail view in two chained requests and hands the listener one list.
 * getDataComment starts the request for the comment itself, and that request's success callback
 * always starts the request for the reply page. The reply callback then delivers the shared list:
 * the comment bean first when it is valid, followed by its replies. A failure in either request
 * goes to onRequestError and ends the chain, and a step with no stored address returns without
 * calling the listener.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;
import com.cn.pelvania.programdetails.entity.CommentedDetailsTopInformationBean;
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

public class ArticleCommentedReplyDetailsModel {
    private BaseListener listener;
    /**
     * Shared across calls and never cleared in this class, so a second getDataComment appends to
     * the first call's items instead of replacing them.
     */
    private ArrayList<Object> data = new ArrayList<>();

    public ArticleCommentedReplyDetailsModel(BaseListener<List<Object>> listener) {
        this.listener = listener;
    }

    public void getDataComment(String commentId, String mPage, String haveMore) {
        getCommentDetailBasicData(commentId, mPage, haveMore);
    }

    /**
     * 获取评论详情的基本信息
     *
     * @param commentId 评论id
     */
    public void getCommentDetailBasicData(final String commentId, final String mPage, final String haveMore) {//获取评论详情的数据
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_COMMENT_BY_ID.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getCommentedDetailsTopInformation(url, UserManager.getInstance().getUserId(), commentId).enqueue(new CallbackImple<CommentedDetailsTopInformationBean>() {
                @Override
                public void onError(Call<CommentedDetailsTopInformationBean> call, Throwable t) {
                    LogUtil.i("获取评论详情 回复评论的数据失败");
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<CommentedDetailsTopInformationBean> call, CommentedDetailsTopInformationBean response) {
                    LogUtil.i("获取评论详情 回复评论的数据成功");
                    if (response != null && response.getErrorCode() == 1001) {
                        if (response.getData() != null) {
                            // The whole response object, not its data, is stored, so when this
                            // branch runs the list's first element is a
                            // CommentedDetailsTopInformationBean.
                            data.add(response);
                        }
                    }
                    // Runs even when the comment bean was rejected, so the replies still load and
                    // the list then starts with reply items.
                    getProgramDetailBasicData(commentId, mPage, haveMore);
                }
            });
        }
    }

    /**
     * 获取评论的回复列表
     *
     * @param commentId 评论id
     */
    public void getProgramDetailBasicData(final String commentId, final String mPage, final String haveMore) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_REPLY_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getArticleReplyCommentList(url, UserManager.getInstance().getUserId(), commentId, mPage, haveMore).enqueue(new CallbackImple<ArticleCommentedReplyDetailsBean>() {
                @Override
                public void onError(Call<ArticleCommentedReplyDetailsBean> call, Throwable t) {
                    LogUtil.i("获取文章详情 回复评论的数据失败");
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleCommentedReplyDetailsBean> call, ArticleCommentedReplyDetailsBean response) {
                    LogUtil.i("获取文章详情 回复评论的数据成功");
                    if (response != null && response.getErrorCode() == 1001) {
                        if (response.getData() != null) {
                            data.addAll(response.getData());
                        }
                    }
                    // Success is reported even when this response fails the code check; for
                    // example, a code other than 1001 delivers only what the first step added.
                    listener.onRequestSuccess(data);
                }
            });
        }
    }
}
