/*
 * Loads an article's detail list and its later comment pages into a list shared with the caller,
 * and sets the bottom comment counter and icon. getData replaces mData with the first response.
 * For each ArticleDetailsBean in it, getData either asks through collectFlagShip whether the
 * logged-in user follows the article's flag ship, or marks it not followed. The list is redrawn
 * and the refresh indicator stopped once that outcome is known. getMoreData appends further
 * comment pages and keeps the page counter in step with what was loaded.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.cn.pelvania.ArticleDetails.model.ArticleDetailsModel;
import com.cn.pelvania.home.view.HomeView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.StringUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 文章详情页的P层
 */
public class ArticleDetailPresenter {
    /**
     * The caller's list, held by reference; getData clears and refills it, getMoreData only
     * appends to it.
     */
    private List<Object> mData;

    private int number = 1;
    /**
     * Comment page last requested. getData resets it to 1, getMoreData raises it before requesting
     * and lowers it on failure or a null response, never below 1. Example: after getData the first
     * getMoreData asks for page 2; if that fails, page goes back to 1, so the next attempt asks
     * for page 2 again.
     */
    private int page = 1;
    private int size = 10;

    /**
     * 文章获取总评论数
     */
    private TextView tvArticleDetailsBottomAllCommentNum;

    /**
     * 获取更多评论的View
     */
    private HomeView homeView;
    /**
     * 全部评论下面的图标，有无根据评论数判断
     */
    private ImageView IvArticleDetailsBottom;

    /**
     * Keeps the caller's list and views by reference; nothing is fetched until getData is called.
     */
    public ArticleDetailPresenter(HomeView homeView, List<Object> mData,
                                  TextView tvArticleDetailsBottomAllCommentNum,
                                  ImageView IvArticleDetailsBottom) {
        this.homeView = homeView;
        this.mData = mData;
        this.tvArticleDetailsBottomAllCommentNum = tvArticleDetailsBottomAllCommentNum;
        this.IvArticleDetailsBottom = IvArticleDetailsBottom;
    }

    /**
     * 获取文章详情数据
     */
    public void getData(String articleId) {
        // Restarts paging so the next getMoreData call asks for page 2.
        page = 1;
        ArticleDetailsModel articleDetailsModel = new ArticleDetailsModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestSuccess(List<Object> response) {
                if (response != null) {
                    // Replacing rather than appending keeps a refresh from duplicating the
                    // previous detail and comments.
                    mData.clear();
                    mData.addAll(response);
                    for (Object object : mData) {
                        if (object instanceof ArticleDetailsBean) {
                            ArticleDetailsBean articleDetailsBean = (ArticleDetailsBean) object;
                            if (articleDetailsBean != null && articleDetailsBean.getData() != null) {
                                //评论数为0时显示灰色图标并隐藏评论数，否则显示格式化后的评论数
                                if (articleDetailsBean.getData().getArticleCommentNum() == 0) {
                                    tvArticleDetailsBottomAllCommentNum.setVisibility(View.GONE);
                                    IvArticleDetailsBottom.setImageResource(R.drawable.article_details_comment_num_no);
                                } else {
                                    tvArticleDetailsBottomAllCommentNum.setVisibility(View.VISIBLE);
                                    IvArticleDetailsBottom.setImageResource(R.drawable.article_details_comment_num);
                                    String commentedNum = StringUtils.numFormatK(articleDetailsBean.getData().getArticleCommentNum());
                                    tvArticleDetailsBottomAllCommentNum.setText("" + commentedNum);
                                }

                                //已登录时查询是否关注该旗舰号，未登录时按未关注处理
                                int flagShipId = articleDetailsBean.getData().getFlagShipId();
                                // The list is only redrawn when the follow-state request ends, so
                                // the follow button is drawn with the checked state.
                                if (UserManager.getInstance().isUserLogged()) {
                                    collectFlagShip("2", UserManager.getInstance().getUserId(), "" + flagShipId, articleDetailsBean);
                                } else {
                                    // 3001 is the value collectFlagShip stores when the server
                                    // does not report 3002, so a logged-out user sees the flag
                                    // ship as not followed.
                                    articleDetailsBean.getData().setIsAttention(3001);
                                    homeView.notifyDataSetChanged();
                                    homeView.stopRefreshLoading();
                                }
                            }
                        }
                    }
                } else {
                    // A null response leaves mData as it was and only stops the refresh indicator.
                    LogUtil.i("返回的数据失败  失败 ：");
                    homeView.stopRefreshLoading();
                }
            }


            @Override
            public void onRequestError(Throwable t) {
                homeView.stopRefreshLoading();
                LogUtil.i("获取文章详情数据失败：" + t.getMessage());
            }
        });
        articleDetailsModel.getArticleDetailData(articleId);
    }

    /**
     * 关注，取关flagShipId
     */
    public void collectFlagShip(final String type, String userId, final String flagShip, final ArticleDetailsBean mResponse) {
        // The endpoint is read from stored preferences under the COLLECT_FLAGSHIP key. When none
        // is stored, the request is skipped, but the list is still redrawn and loading stopped.
        String action = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (TextUtils.isEmpty(action)) {
            homeView.notifyDataSetChanged();
            homeView.stopRefreshLoading();
            return;
        }
        HttpUtil.getInstance().getApiInterface()
                .articleIsAttentionFlagship(action, type, userId, flagShip)
                .enqueue(new CallbackImple<ArticleIsAttentionFlagShipBean>() {
                    @Override
                    public void onSuccess(Call<ArticleIsAttentionFlagShipBean> call, ArticleIsAttentionFlagShipBean response) {
                        if (response != null) {
                            // Only error code 3002 marks the flag ship as followed; any other code
                            // is stored as 3001. A null response leaves isAttention unchanged, and
                            // the list is redrawn in every case.
                            if (response.getErrorCode() == 3002) {//已关注
                                mResponse.getData().setIsAttention(3002);
                            } else {//未关注
                                mResponse.getData().setIsAttention(3001);
                            }
                        }
                        homeView.notifyDataSetChanged();
                        homeView.stopRefreshLoading();
                    }

                    @Override
                    public void onError(Call<ArticleIsAttentionFlagShipBean> call, Throwable t) {
                        // On a network error isAttention keeps its previous value, and the view is
                        // still refreshed and loading stopped.
                        homeView.notifyDataSetChanged();
                        homeView.stopRefreshLoading();
                    }
                });
    }

    /**
     * 获取更多文章详情评论数据
     */
    public void getMoreData(String articleId, String size) {
        // Raised before the request so the call below asks for the next page; both callbacks undo
        // this when nothing is loaded.
        page = page + 1;
        ArticleDetailsModel articleDetailsModel = new ArticleDetailsModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestSuccess(List<Object> response) {
                //加载完后需要调用homeView.stopRefreshLoading()，无数据时页码还原
                LogUtil.i("获取文章详情页数据成功：" + response);
                if (response != null) {
                    mData.addAll(response);
                    homeView.notifyDataSetChanged();
                    homeView.stopRefreshLoading();
                } else {
                    page = page > 1 ? (page - 1) : page;
                    LogUtil.i("返回的更多数据失败  失败 ：");
                    homeView.stopRefreshLoading();
                }
            }


            @Override
            public void onRequestError(Throwable t) {
                //加载失败时，调用homeView.stopRefreshLoading()即可，页码page--,还原之前的状态
                page = page > 1 ? (page - 1) : page;
                homeView.stopRefreshLoading();
                LogUtil.i("获取文章详情数据失败：" + t.getMessage());
            }
        });
        // The size argument given here, not the size field, sets the page length.
        articleDetailsModel.getArticleDetailCommentedData(articleId, page + "", size);
    }
}
