/*
 * Posts the current user's reply to a program comment and reports the result to the listener given
 * at construction. The COMMENT_RETURN address comes from stored preferences, and the user ID comes
 * from UserManager. The int commentId is converted to a string and sent together with the reply
 * text and programId.
 */
package com.cn.pelvania.programdetails.model;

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

/*
  对栏目评论展开 进行回复评论的接口数据
 */
public class ProgramCommentedReplyModel {
    /**
     * Package-private and raw-typed, this field is set only by the constructor and is used by both
     * callbacks.
     */
    BaseListener listener;
    public ProgramCommentedReplyModel(BaseListener<ArticleCommentedReplyBean> baseListener) {
        this.listener = baseListener;
    }

    public void getProgramDetailBasicData(final int commentId, String commentContent, String programId) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_RETURN.toString());
        // An empty address returns without any listener call, so the caller hears nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUtil.getInstance().getApiInterface().getArticleCommentReply(url,
                UserManager.getInstance().getUserId(), commentId+"",commentContent, programId)
                .enqueue(new CallbackImple<ArticleCommentedReplyBean>() {
                    @Override
                    public void onError(Call<ArticleCommentedReplyBean> call, Throwable t) {
                        LogUtil.i("获取文章详情 回复评论的数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<ArticleCommentedReplyBean> call, ArticleCommentedReplyBean response) {
                        LogUtil.i("获取文章详情 回复评论的数据成功");
                        // A null body, a code other than 1001, or null data are reported
                        // through onRequestError, as network failures are.
                        if (null == response || 1001 != response.getErrorCode() || null == response.getData()) {
                            // Unlike onError, which forwards the transport's throwable, this path
                            // always creates a new exception, so the listener gets a non-null one.
                            listener.onRequestError(new Exception("comment reply request failed"));
                            return;
                        }
                        listener.onRequestSuccess(response);
                    }
                });
    }

}
