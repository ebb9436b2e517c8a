/*
 * Sends one counting request for a program detail page, for a share, praise or view as chosen by
 * type and increaseNum, and passes the parsed bean to the listener given at construction. The
 * endpoint URL is read from shared preferences under the COUNT_NUM key, and when it is empty no
 * request is made and the listener is never called. On success the listener hears back only for a
 * non-null bean with error code 1001, and failures reported through onError go to onRequestError.
 */
package com.cn.pelvania.programdetails.model;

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

public class ProgramDetailsViewsSharePraiseModel {

    BaseListener listener;

    public ProgramDetailsViewsSharePraiseModel(BaseListener<ArticleDetailsViewsSharePraiseBean> listener) {
        this.listener = listener;
    }

    /**
     * 节目详情页 统计分享 点赞 浏览次数
     * @param programId
     * @param type
     * @param increaseNum
     */
    public void getProgramDetailBasicData(String programId, String type, String increaseNum) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getProgramDetailsViewsPraiseShare(url, programId, UserManager.getInstance()
                    .getUserId(), type, increaseNum).enqueue(new CallbackImple<ArticleDetailsViewsSharePraiseBean>() {
                @Override
                public void onError(Call<ArticleDetailsViewsSharePraiseBean> call, Throwable t) {
                    LogUtil.i("节目详情页 统计分享 点赞 浏览次数失败");
                    listener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<ArticleDetailsViewsSharePraiseBean> call, ArticleDetailsViewsSharePraiseBean response) {
                    LogUtil.i("节目详情页 统计分享 点赞 浏览次数成功");
                    // The success log above is written before this check, so it also appears for
                    // null or rejected answers, which are then dropped with no callback.
                    if (response != null) {
                        if (response.getErrorCode()==1001){
                            listener.onRequestSuccess(response);
                        }
                    }
                }
            });
        }

    }
}
