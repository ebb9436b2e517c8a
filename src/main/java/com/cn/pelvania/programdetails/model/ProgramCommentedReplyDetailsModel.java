/*
 * Builds one mixed list for a comment's reply page, holding the comment itself and then its
 * replies, and delivers it to the listener given at construction. getDataComment starts the chain.
 * The comment request's success callback then issues the reply-list request, so the two network
 * calls run in that order, and the list is passed on only after the second request returns a
 * response. Both results are added to the shared data field. That field is never cleared, so later
 * calls append to what earlier calls added.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.cn.pelvania.programdetails.entity.CommentedDetailsTopInformationBean;
import com.cn.pelvania.programdetails.entity.ProgramCommentedReplyDetailsBean;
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

/**
 * 获取节目评论 回复评论 的列表页的数据
 */

public class ProgramCommentedReplyDetailsModel {

    /**
     * Holds plain Object entries: the header bean when that fetch is valid, followed by reply
     * items from getData(). For example, a valid header with 3 replies gives 4 entries, with the
     * header at index 0. A second call appends another header and its replies after these.
     */
    private ArrayList<Object> data = new ArrayList<>();
    private BaseListener listener;

    public ProgramCommentedReplyDetailsModel(BaseListener<List<Object>> baseListener) {
        this.listener = baseListener;
    }

    public void getDataComment(String commentId, String page, String size) {
        this.getCommentDetailBasicData(commentId, page, size);
    }

    public void getCommentDetailBasicData(final String commentId, final String page, final String size) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.GET_COMMENT_BY_ID.toString());
        if (TextUtils.isEmpty(url)) {
            // An empty address ends the chain before any request, with no listener call.
            return;
        }
        HttpUtil.getInstance().getApiInterface().getCommentedDetailsTopInformation(url,
                UserManager.getInstance().getUserId(), commentId)
                .enqueue(new CallbackImple<CommentedDetailsTopInformationBean>() {
                    @Override
                    public void onError(Call<CommentedDetailsTopInformationBean> call, Throwable t) {
                        LogUtil.i("获取评论详情 回复评论的数据失败");
                        // A transport failure here stops the chain, so the reply list is not
                        // requested.
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<CommentedDetailsTopInformationBean> call, CommentedDetailsTopInformationBean response) {
                        LogUtil.i("获取评论详情 回复评论的数据成功");
                        // The header is added only when it is valid, but the reply request below
                        // runs either way. A rejected header therefore still yields a list holding
                        // only the replies.
                        if (response != null &&
                                1001 == response.getErrorCode() &&
                                response.getData()!=null){
                            data.add(response);
                        }
                        getProgramDetailBasicData(commentId,page,size);
                    }
                });
    }

    /**
     * 回复评论的数据的方法
     * @param commentId
     */
    public void getProgramDetailBasicData(String commentId, String page, String size) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_RETURN_LIST.toString());
        if (TextUtils.isEmpty(url)) {
            // If this address is empty, a header may already have been added to data, yet the
            // listener is never called.
            return;
        }
        HttpUtil.getInstance().getApiInterface().getProgramCommentReplyList(url, UserManager.getInstance().getUserId(),
                commentId, page, size).enqueue(new CallbackImple<ProgramCommentedReplyDetailsBean>() {
            @Override
            public void onError(Call<ProgramCommentedReplyDetailsBean> call, Throwable t) {
                LogUtil.i("获取节目详情 回复评论的数据失败");
                listener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<ProgramCommentedReplyDetailsBean> call, ProgramCommentedReplyDetailsBean response) {
                LogUtil.i("获取节目详情 回复评论的数据成功");
                if (response != null &&
                        1001 == response.getErrorCode() &&
                        response.getData()!=null){
                    data.addAll(response.getData() );
                }
                // The listener receives the shared list itself even when this response was
                // invalid. In that case the list holds only what earlier steps added.
                listener.onRequestSuccess(data);
            }
        });
    }

}
