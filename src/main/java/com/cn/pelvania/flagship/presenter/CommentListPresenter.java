/*
 * Drives a comment detail screen by loading the comment itself, a paged list of its replies and a
 * prize list, posting replies and sending praises. Replies go into one list owned by the caller
 * and prizes into another. Both are filled in place, and the view is told to redraw or rebind.
 * refresh and loadMore set the shared page counter before calling getCommentReplyListData, and
 * getCommentListData and getCommentPrizeListData read that same counter. A successful reply post
 * calls refresh with the comment id, so the reply list reloads from page 1. Praise calls update
 * the passed bean's count and praised flag in place, then push it to the view.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.entity.PrizeListBean;
import com.cn.pelvania.flagship.model.CommentListModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class CommentListPresenter {
    private FlagshipDetailsMessageView flagshipDetailsView;
    private final CommentListModel flagshipDataModel;
    /**
     * Caller-owned reply list, filled in place; the success paths clear and append to it without a
     * null check.
     */
    private List<FlagshipMessageBean> mData;
    /**
     * Caller-owned prize list; prize results are only ever appended to it here.
     */
    private List<PrizeListBean.DataBean> mlist;
    /**
     * One counter shared by the reply list, the program comment list and the prize list, starting
     * at 1 and never rolled back below 1.
     */
    private int page = 1;
    private int size = 10;

    public CommentListPresenter(Context mContext, FlagshipDetailsMessageView flagshipDetailsMessageView, List<FlagshipMessageBean> list, List<PrizeListBean.DataBean> dataBeanList) {
        this.flagshipDetailsView = flagshipDetailsMessageView;
        mData = list;
        mlist = dataBeanList;
        flagshipDataModel = new CommentListModel(mContext);
    }

    /**
     * Resetting to 1 makes the reply callback replace mData instead of appending.
     */
    public void refresh(String id) {
        page = 1;
        getCommentReplyListData(id);
    }

    /**
     * Increments first; an error or empty page rolls it back, e.g. 4 becomes 3, so the next call
     * retries page 4.
     */
    public void loadMore(String id) {
        page++;
        getCommentReplyListData(id);
    }

    /**
     * 获取节目评论列表
     */
    public void getCommentListData() {
        // The request carries no id or page, yet the callback still uses the current page to
        // decide between clearing and appending.
        flagshipDataModel.getProgramCommentListData(new BaseListener<FlagshipDetailsMessageBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // The error paths in this class show the no-data view only when no list was
                // supplied, not when the list is empty.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsMessageBean flagshipListBean) {
                if (flagshipListBean != null) {
                    if (flagshipListBean.getData() != null && flagshipListBean.getData().size() > 0) {
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(flagshipListBean.getData());
                    } else {
                        // An empty first page clears old entries; an empty later page only rolls
                        // the counter back.
                        if (page == 1) {
                            mData.clear();
                        }
                        page = page > 1 ? --page : page;
                    }
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    page = page > 1 ? --page : page;
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }

            }
        });
    }

    /**
     * 获取评论回复数据列表
     */
    public void getCommentReplyListData(String id) {
        // Sends the current page and size, so refresh or loadMore must set page before this call.
        flagshipDataModel.getCommentReplyListData(id, page, size, new BaseListener<FlagshipDetailsMessageBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // Unlike getCommentListData, an error here also rolls the page back, e.g. 2
                // becomes 1.
                page = page > 1 ? --page : page;
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsMessageBean flagshipListBean) {
                if (flagshipListBean != null) {
                    if (flagshipListBean.getData() != null && flagshipListBean.getData().size() > 0) {
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(flagshipListBean.getData());
                    } else {
                        // Same merge rule as the other list loads: page 1 replaces contents, later
                        // pages append, and empty results roll the counter back.
                        if (page == 1) {
                            mData.clear();
                        }
                        page = page > 1 ? --page : page;
                    }
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    page = page > 1 ? --page : page;
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }

            }
        });
    }

    /**
     * 获取评论详情数据
     */
    public void getCommentData(String id) {
        // showLoading is paired with hideLoading at the start of both callbacks, so the spinner
        // stops on either outcome.
        flagshipDetailsView.showLoading();
        flagshipDataModel.getCommentData(id, new BaseListener<FlagshipDetailsMessageBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsMessageBean flagshipListBean) {
                flagshipDetailsView.hideLoading();
                if (flagshipListBean != null) {
                    if (flagshipListBean.getData() != null && flagshipListBean.getData().size() > 0) {
                        // Only the first element of the returned data is used as the comment
                        // detail.
                        flagshipDetailsView.notifyData(flagshipListBean.getData().get(0));
                    } else {
                        // Empty data counts as an error, while a null bean ends without any
                        // message.
                        flagshipDetailsView.showShortToast(R.string.request_data_erro);
                        flagshipDetailsView.stopRefreshLoading();
                    }
                }

            }
        });
    }


    /**
     * 评论回复旗舰
     */
    public void getCommentReplyFlagship(String flagshipId, String id, String comment) {
        // Success needs error code 1001; any other code only hides the spinner, with no toast. On
        // success, refresh(id) reloads replies for this comment id from page 1.
        flagshipDetailsView.showLoading();
        flagshipDataModel.getCommentReplyFlagship(flagshipId,id,comment, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                flagshipDetailsView.hideLoading();
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("回复评论成功");
                    flagshipDetailsView.hideAllView();
                    //刷新评论列表
                    refresh(id);
                }
            }
        });
    }

    /**
     * 评论回复文章
     *
     * @param articleId 文章id
     * @param id        评论id
     * @param comment   回复内容
     */
    public void getCommentReplyArticle(String articleId, String id, String comment) {
        flagshipDetailsView.showLoading();
        // Same flow as the flagship reply, sent through the article endpoint; a non-1001 result
        // ends silently after hiding the spinner.
        flagshipDataModel.getCommentReplyArticle(articleId, id, comment, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                flagshipDetailsView.hideLoading();
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("回复评论成功");
                    flagshipDetailsView.hideAllView();
                    //刷新评论列表
                    refresh(id);
                }
            }
        });
    }

    /**
     * 评论回复节目
     *
     * @param programId 节目id
     * @param id        评论id
     * @param comment   回复内容
     */
    public void getCommentReplyProgram(String programId, String id, String comment) {
        flagshipDetailsView.showLoading();
        // Same flow again, through the program endpoint; success hides the input views and reloads
        // page 1 of the replies.
        flagshipDataModel.getCommentReplyProgram(programId, id, comment, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                flagshipDetailsView.hideLoading();
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("回复评论成功");
                    flagshipDetailsView.hideAllView();
                    //刷新评论列表
                    refresh(id);
                }
            }
        });
    }

    /**
     * 获取奖品列表
     */
    public void getCommentPrizeListData(String id) {
        // Uses the shared page and size but never clears mlist, so entries from earlier calls
        // remain and new ones are appended.
        flagshipDataModel.getCommentPrizeData(id, page, size, new BaseListener<PrizeListBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(PrizeListBean prizeListBean) {
                // The view is told to redraw in both branches; a successful result with null data
                // redraws with mlist unchanged.
                if (prizeListBean != null && prizeListBean.getErrorCode() == 1001) {
                    if (prizeListBean.getData() != null) {
                        mlist.addAll(prizeListBean.getData());
                    }
                    flagshipDetailsView.notifyDataSetChanged();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.notifyDataSetChanged();
                }

            }


        });
    }

    /**
     * 旗舰评论点赞
     */
    public void getPraise(String id, FlagshipMessageBean flagshipMessageBean) {
        // On code 1001 the bean's praise count goes up by one, e.g. 4 becomes 5, and isPraise is
        // set to 1. The bean is then passed to notifyData and the list is redrawn.
        flagshipDataModel.getPraise(id, flagshipMessageBean, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("点赞成功");
                    int num = flagshipMessageBean.getCommentPraiseNum();
                    flagshipMessageBean.setCommentPraiseNum(++num);
                    flagshipMessageBean.setIsPraise(1);
                    flagshipDetailsView.notifyData(flagshipMessageBean);
                    flagshipDetailsView.notifyDataSetChanged();
                } else {
                    // A null bean or any code other than 1001 shows the already-praised toast and
                    // leaves the count as it was.
                    flagshipDetailsView.showShortToast("已经点过赞了");
                }

            }
        });
    }

    /**
     * 文章评论点赞
     */
    public void getPraiseArticle(String articleId, FlagshipMessageBean flagshipMessageBean) {
        // Same update as getPraise, sent through the article endpoint and keyed by the article id.
        flagshipDataModel.getPraiseArticle(articleId, flagshipMessageBean, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("点赞成功");
                    int num = flagshipMessageBean.getCommentPraiseNum();
                    flagshipMessageBean.setCommentPraiseNum(++num);
                    flagshipMessageBean.setIsPraise(1);
                    flagshipDetailsView.notifyData(flagshipMessageBean);
                    flagshipDetailsView.notifyDataSetChanged();
                } else {
                    flagshipDetailsView.showShortToast("已经点过赞了");
                }

            }
        });
    }

    /**
     * 节目评论点赞
     */
    public void getPraiseProgram(String programId, FlagshipMessageBean flagshipMessageBean) {
        // Same update again, through the program endpoint; only code 1001 raises the count and
        // sets the praised flag.
        flagshipDataModel.getPraiseProgram(programId, flagshipMessageBean, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("点赞成功");
                    int num = flagshipMessageBean.getCommentPraiseNum();
                    flagshipMessageBean.setCommentPraiseNum(++num);
                    flagshipMessageBean.setIsPraise(1);
                    flagshipDetailsView.notifyData(flagshipMessageBean);
                    flagshipDetailsView.notifyDataSetChanged();
                } else {
                    flagshipDetailsView.showShortToast("已经点过赞了");
                }

            }
        });
    }


}
