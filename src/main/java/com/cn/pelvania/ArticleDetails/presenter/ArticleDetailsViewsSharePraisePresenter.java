/*
 * Reports a view, share or like of an article to the server and, for a like, tells the user and
 * the rest of the app. getCommentReplyListData sends the article id, the action type and the
 * increase count through ArticleDetailsViewsSharePraiseModel, and only type "2" has visible
 * effects on success or failure.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.content.Context;
import android.widget.Toast;

import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsViewsSharePraiseBean;
import com.cn.pelvania.ArticleDetails.entity.MyArticleDetailsPraiseCommented;
import com.cn.pelvania.ArticleDetails.model.ArticleDetailsViewsSharePraiseModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class ArticleDetailsViewsSharePraisePresenter {

    private Context mContext;

    /**
     * Used when toasts are needed: the like feedback in getCommentReplyListData is shown through
     * this context.
     */
    public ArticleDetailsViewsSharePraisePresenter(Context mContext) {
        this.mContext = mContext;
    }

    private FlagshipDetailsMessageView flagshipDetailsView;

    /**
     * Keeps only the flag ship view; mContext stays unset with this constructor.
     */
    public ArticleDetailsViewsSharePraisePresenter(FlagshipDetailsMessageView FlagshipDetailsMessageView) {
        this.flagshipDetailsView = FlagshipDetailsMessageView;
    }

    public void getCommentReplyListData(String articleId, final String type, String increaseCount) {
        final ArticleDetailsViewsSharePraiseModel articleDetailsViewsSharePraiseModel = new ArticleDetailsViewsSharePraiseModel(new BaseListener<ArticleDetailsViewsSharePraiseBean>() {
            @Override
            public void onRequestSuccess(ArticleDetailsViewsSharePraiseBean response) {
                // Only error code 1001 counts as success; any other code or a null response is
                // ignored.
                if (response != null && response.getErrorCode() == 1001) {
                    if (response != null) {
                        LogUtil.i("文章详情页统计分享点赞浏览次数成功presenter");
                        switch (type) {
                            case "1":

                                break;
                            case "2":
                                Toast.makeText(mContext, "点赞成功", Toast.LENGTH_SHORT).show();
                                // Posting on the default EventBus lets subscribers to
                                // MyArticleDetailsPraiseCommented update their like state without
                                // a reference to this presenter.
                                EventBus.getDefault().post(new MyArticleDetailsPraiseCommented(1));
                                break;
                            case "3":

                                break;
                        }
                    }
                }
            }

            @Override
            public void onRequestError(Throwable t) {
                // Types "1" and "3" fail without any message; only a like failure is shown to the
                // user.
                switch (type) {
                    case "1":

                        break;
                    case "2":
                        Toast.makeText(mContext, "点赞失败", Toast.LENGTH_SHORT).show();
                        break;
                    case "3":

                        break;
                }
            }
        });
        articleDetailsViewsSharePraiseModel.getProgramDetailBasicData(articleId, type, increaseCount);
    }

}
