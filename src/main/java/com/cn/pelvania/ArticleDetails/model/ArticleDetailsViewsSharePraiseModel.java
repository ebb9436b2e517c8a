/*
 * Sends one statistics request that records an article's views, shares and likes, and passes a
 * successful body to the listener given at construction. The endpoint address is read from stored
 * preferences under the ARTICLE_STATISTICS key. When that address is empty, nothing is sent and
 * the listener is never called. The request carries the article id, the current user id from
 * UserManager, the caller's userId and likedNum.
 */
package com.cn.pelvania.ArticleDetails.model;

import android.text.TextUtils;

import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsViewsSharePraiseBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class ArticleDetailsViewsSharePraiseModel {
    BaseListener listener;
    public ArticleDetailsViewsSharePraiseModel(BaseListener<ArticleDetailsViewsSharePraiseBean> listener) {
        this.listener=listener;
    }
    /**
     * Returns at once and reports only through the listener. With an empty address it returns
     * silently, so the caller gets no callback at all.
     */
    public void getProgramDetailBasicData(String id,String userId,String likedNum){
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString()) ;
        if (!TextUtils.isEmpty(url)){
            // Two user ids go out: first the logged-in user's id from UserManager, then the userId
            // argument.
            HttpUtil.getInstance().getApiInterface().getArticleDetailsViewsPraiseShare(url,id,UserManager.getInstance().getUserId(),userId,likedNum).enqueue(new CallbackImple<ArticleDetailsViewsSharePraiseBean>(){

                @Override
                public void onError(Call<ArticleDetailsViewsSharePraiseBean> call, Throwable t) {

                    LogUtil.i("文章详情页 统计分享 点赞 浏览次数失败");
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleDetailsViewsSharePraiseBean> call, ArticleDetailsViewsSharePraiseBean response) {
                    LogUtil.i("文章详情页 统计分享 点赞 浏览次数成功");
                    // A null body, or any code other than 1001, is logged as a success but calls
                    // neither listener method.
                    if (response!=null&&response.getErrorCode()==1001){
                        listener.onRequestSuccess(response);

                    }
                }
            });
        }

    }
}
