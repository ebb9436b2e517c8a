/*
 * Builds the data for an article detail screen from two chained requests and hands the listener
 * one mixed list. getArticleDetailData asks for the article itself, and its success callback
 * stores a valid article bean, then always requests the first comment page. That page's callback
 * adds a comment-count title entry and the comment page, then calls onRequestSuccess with the
 * whole list. A failed request goes to onRequestError and stops the chain, and with no stored
 * article address nothing is sent and the listener is never called.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedListBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedTittleBean;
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

public class ArticleDetailsModel {
    BaseListener listener;
    /**
     * Shared by both steps and never cleared here, so calling getArticleDetailData twice leaves
     * the first load's entries ahead of the second's.
     */
    private List<Object> data = new ArrayList<>();

    public ArticleDetailsModel(BaseListener<List<Object>> listener) {
        this.listener = listener;
    }

    public void getArticleDetailData(String articleId) {
        getProgramDetailBasicData(articleId);
    }

    public void getProgramDetailBasicData(final String articleId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_DETAILS.toString());
        if (!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getArticleDetails(url, UserManager.getInstance().getUserId(), articleId).enqueue(new CallbackImple<ArticleDetailsBean>() {
                @Override
                public void onError(Call<ArticleDetailsBean> call, Throwable t) {
                    LogUtil.i("获取文章详情页基本信息的数据失败>>");
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleDetailsBean> call, ArticleDetailsBean response) {
                    LogUtil.i("获取文章详情页基本信息的数据成功");
                    if (response != null && response.getErrorCode() == 1001) {
                        if (response.getData() != null) {
                            data.add(response);
                        }
                    }
                    // Chains the first comment page with "1" and "10" as the page and more-flag
                    // arguments; the "1" makes the callback below add the title entry.
                    getArticleDetailCommentedData(articleId, "1", "10");
                }
            });
        }
    }

    /**
     * Also usable alone for later pages: with mPage other than "1" only the page response is
     * appended, and the listener gets the full accumulated list.
     */
    public void getArticleDetailCommentedData(String articleId, final String mPage, String hasMore) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_LIST.toString());
        HttpUtil.getInstance().getApiInterface().getArticleDetailCommentedList(url, articleId, UserManager.getInstance().getUserId(), "2", mPage, hasMore).enqueue(new CallbackImple<ArticleCommentedListBean>() {
            @Override
            public void onError(Call<ArticleCommentedListBean> call, Throwable t) {
                LogUtil.i("获取文章详情页评论列表的数据失败");
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<ArticleCommentedListBean> call, ArticleCommentedListBean response) {
                LogUtil.i("获取文章详情页评论列表的数据成功");
                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData() != null) {
                        // The title entry is added only for page "1", so a valid first page leaves
                        // the list as article bean, title entry, comment page; a count of 7 is
                        // stored as the text "7".
                        if (TextUtils.equals("1", mPage)) {
                            ProgramDetailsComentedTittleBean programDetailsComentedTittleBean = new ProgramDetailsComentedTittleBean();
                            programDetailsComentedTittleBean.setCommentedItem(response.getData().getCommentCount() + "");
                            data.add(programDetailsComentedTittleBean);
                        }

                        data.add(response);
                    }
                }
                // Reached on every successful transport, including a rejected code, so the
                // listener may receive a list holding only the article bean.
                listener.onRequestSuccess(data);
            }
        });
    }

    private void collectFlagShip(String flagShipId, String isAttention, String userId, final ArticleDetailsBean mResponse) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (TextUtils.isEmpty(url)) {
            listener.onRequestError(null);
        } else {
            HttpUtil.getInstance().getApiInterface().articleIsAttentionFlagship(url, flagShipId, isAttention, userId).enqueue(new CallbackImple<ArticleIsAttentionFlagShipBean>() {
                @Override
                public void onError(Call<ArticleIsAttentionFlagShipBean> call, Throwable t) {
                    listener.onRequestError(null);
                }

                @Override
                public void onSuccess(Call<ArticleIsAttentionFlagShipBean> call, ArticleIsAttentionFlagShipBean response) {
                    if (response != null) {
                        if (response.getErrorCode() == 3002) {
                            mResponse.getData().setIsAttention(3002);
                        } else {
                            mResponse.getData().setIsAttention(3001);
                        }
                    }
                }
            });
        }
    }
}
