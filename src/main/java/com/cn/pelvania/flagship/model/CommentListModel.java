/*
 * Wraps the comment endpoints used across flagship, article and program pages: listing comments
 * and replies, fetching one comment, posting replies, listing likers and liking a comment. Every
 * method looks up its endpoint URL from SharePreferenceUtil by an AddressEnum key. It skips the
 * request entirely when that URL is empty; otherwise it enqueues a call on the HttpUtil API
 * interface, and the callback reports to the caller's BaseListener. Read and reply methods pass
 * the response on only when its error code is 1001 and pass null otherwise, so listeners must
 * treat a null success as a failed request. Write methods check UserManager first and open
 * LoginActivity for logged-out users. The reply methods then also report a null success, while the
 * like methods report nothing.
 */
package com.cn.pelvania.flagship.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.entity.PrizeListBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class CommentListModel {
    private Context mContext;

    /**
     * The context is used only to start LoginActivity from the write methods, so it must be able
     * to launch an activity.
     */
    public CommentListModel(Context mContext) {

        this.mContext = mContext;
    }

    /**
     * Only the current user id and the fixed value "3" are sent; no item id, page or size is
     * passed, so every call requests the same list for the same user.
     */
    public void getProgramCommentListData(final BaseListener<FlagshipDetailsMessageBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getCommentList(url, UserManager.getInstance().getUserId(), "3")
                    .enqueue(new CallbackImple<FlagshipDetailsMessageBean>(){

                        @Override
                        public void onSuccess(Call<FlagshipDetailsMessageBean> call, FlagshipDetailsMessageBean response) {
                            LogUtil.i("获取成功");
                            // Null is delivered through onRequestSuccess rather than
                            // onRequestError, so the success handler must check for null before
                            // reading fields.
                            if (response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<FlagshipDetailsMessageBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            // Transport failures go to onRequestError with the throwable. In this
                            // class the error callback is reached only from the onError overrides.
                            baseListener.onRequestError(t);
                        }


                    });
        }
    }

    /**
     * Pages through the replies to one comment; commentId, page and size are forwarded unchanged
     * with the current user id.
     */
    public void getCommentReplyListData(String commentId, int page, int size, final BaseListener<FlagshipDetailsMessageBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_RETURN_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getCommentReplyList(url, UserManager.getInstance().getUserId(), commentId, page, size)
                    .enqueue(new CallbackImple<FlagshipDetailsMessageBean>() {
                        @Override
                        public void onSuccess(Call<FlagshipDetailsMessageBean> call, FlagshipDetailsMessageBean response) {
                            LogUtil.i("获取成功");
                            // For example, error code 1001 passes the full response on, while any
                            // other code, even with data present, gives the listener null.
                            if (response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<FlagshipDetailsMessageBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }

                    });
        }
    }
    /**
     * Posts a reply on a flagship comment; flagShipId, commentId and content are sent with the
     * current user id.
     */
    public void getCommentReplyFlagship(String flagShipId,String commentId, String content, final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            // The listener gets a null success so the caller is notified even though no request is
            // sent. The same null also arrives when the server returns a code other than 1001, so
            // the two cases can't be told apart from the value alone.
            baseListener.onRequestSuccess(null);
        }else{
            // If this URL is empty while the user is logged in, the listener is never called,
            // unlike on the logged-out path.
            String url = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_COMMENT_REPLY.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getCommentReplyFlagship(url, UserManager.getInstance().getUserId(),flagShipId, commentId, content)
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                if (response.getErrorCode() == 1001) {
                                    baseListener.onRequestSuccess(response);
                                } else {
                                    baseListener.onRequestSuccess(null);
                                }
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }

                        });
            }
        }
    }

    /**
     * Fetches a single comment by its id. No user id is sent and no login check is made.
     */
    public void getCommentData(String commentId, final BaseListener<FlagshipDetailsMessageBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_COMMENT_BY_ID.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getCommentById(url, commentId)
                    .enqueue(new CallbackImple<FlagshipDetailsMessageBean>(){

                        @Override
                        public void onSuccess(Call<FlagshipDetailsMessageBean> call, FlagshipDetailsMessageBean response) {
                            LogUtil.i("获取成功");
                            // A non-1001 code turns into a null success, as in the list methods.
                            if (response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<FlagshipDetailsMessageBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }


                    });
        }
    }

    /**
     * Same flow as getCommentReplyFlagship, but it posts to the article reply endpoint with an
     * article id.
     */
    public void getCommentReplyArticle(String articleId,String commentId, String content, final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            // As with the flagship reply, a logged-out caller gets a null success after the login
            // screen is started.
            baseListener.onRequestSuccess(null);
        }else{
            String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_REPLY.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getCommentReplyArticle(url, UserManager.getInstance().getUserId(),articleId, commentId, content)
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                if (response.getErrorCode() == 1001) {
                                    baseListener.onRequestSuccess(response);
                                } else {
                                    baseListener.onRequestSuccess(null);
                                }
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }

                        });
            }
        }
    }

    /**
     * Same flow for program comments; the endpoint key here is COMMENT_RETURN and the API method
     * is getCommentReplyPragram.
     */
    public void getCommentReplyProgram(String programId,String commentId, String content, final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            // A null success is reported after starting login, matching the other two reply
            // methods.
            baseListener.onRequestSuccess(null);
        }else{
            String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_RETURN.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getCommentReplyPragram(url, UserManager.getInstance().getUserId(),programId, commentId, content)
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                if (response.getErrorCode() == 1001) {
                                    baseListener.onRequestSuccess(response);
                                } else {
                                    baseListener.onRequestSuccess(null);
                                }
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }

                        });
            }
        }
    }

    /**
     * Lists, page by page, the users who liked a comment; the current user id is sent with
     * commentId, page and size.
     */
    public void getCommentPrizeData(String commentId, int page, int size, final BaseListener<PrizeListBean> baseListener) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_PRAISE_LIST.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getCommentPrizeList(url, UserManager.getInstance().getUserId(), commentId, page, size)
                    .enqueue(new CallbackImple<PrizeListBean>() {
                        @Override
                        public void onSuccess(Call<PrizeListBean> call, PrizeListBean response) {
                            LogUtil.i("获取成功");
                            // Only 1001 passes the like list on; any other code yields null.
                            if (response.getErrorCode() == 1001) {
                                baseListener.onRequestSuccess(response);
                            } else {
                                baseListener.onRequestSuccess(null);
                            }
                        }

                        @Override
                        public void onError(Call<PrizeListBean> call, Throwable t) {
                            LogUtil.i("获取失败");
                            baseListener.onRequestError(t);
                        }

                    });
        }
    }

    /**
     * Likes a flagship comment. The comment id is concatenated onto an empty string, so whatever
     * type getCommentId returns is sent as its text form.
     */
    public void getPraise(String flagshipId,final FlagshipMessageBean commentBean,final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // When logged out, only the login screen opens. The listener gets no callback, so any
            // pending state in the caller stays as it was.
            mContext.startActivity(intent);
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.FLAGSHIP_COMMENT_PRAISE.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getPraise(url, UserManager.getInstance().getUserId(), flagshipId,""+commentBean.getCommentId())
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // Unlike the read and reply methods, the response is passed
                                // through whatever its error code, so the caller must check it.
                                baseListener.onRequestSuccess(response);
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }
                        });
            }
        }
    }

    /**
     * Article version of getPraise, with the same login handling, the same string conversion of
     * the comment id and the same pass-through of the response.
     */
    public void getPraiseArticle(String articleId,final FlagshipMessageBean commentBean,final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_COMMENT_PRAISE.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getPraiseArticle(url, UserManager.getInstance().getUserId(), articleId,""+commentBean.getCommentId())
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // The raw response goes to the listener without checking the error
                                // code.
                                baseListener.onRequestSuccess(response);
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }
                        });
            }
        }
    }

    /**
     * Program version of getPraise, using the COMMENT_PRAISE endpoint key and the getPraiseProgram
     * API call.
     */
    public void getPraiseProgram(String programId,final FlagshipMessageBean commentBean,final BaseListener<BaseBean> baseListener) {
        if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_PRAISE.toString());
            if (!TextUtils.isEmpty(url)) {
                HttpUtil.getInstance().getApiInterface()
                        .getPraiseProgram(url, UserManager.getInstance().getUserId(), programId,""+commentBean.getCommentId())
                        .enqueue(new CallbackImple<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                LogUtil.i("获取成功");
                                // As with the other like calls, the error code is left for the
                                // listener to check.
                                baseListener.onRequestSuccess(response);
                            }

                            @Override
                            public void onError(Call<BaseBean> call, Throwable t) {
                                LogUtil.i("获取失败");
                                baseListener.onRequestError(t);
                            }
                        });
            }
        }
    }

}
