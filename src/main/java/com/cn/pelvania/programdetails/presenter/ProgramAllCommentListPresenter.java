/*
 * Pages a program's comments into the list shared with the view, and praises a single comment.
 * mData is the caller's list, filled in place: page "1" clears it before appending, and later
 * pages append, so the adapter keeps the same reference. Both requests count as accepted only with
 * error code 1001. A praise the server accepts adds one to the comment's count, sets isPraise to 1
 * and asks the view to refresh that item and the list. Any other answer to a praise is shown as
 * already praised.
 */
package com.cn.pelvania.programdetails.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedBean;
import com.cn.pelvania.programdetails.model.ProgramAllCommentedListModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class ProgramAllCommentListPresenter {

    private FlagshipDetailsMessageView flagshipDetailsView;
    private List<FlagshipMessageBean> mData ;
    private final ProgramAllCommentedListModel programAllCommentedListModel;
    private int commentId;
    private Context mContext;

    public ProgramAllCommentListPresenter(Context context,FlagshipDetailsMessageView flagshipDetailsMessageView, List<FlagshipMessageBean> data) {
        this.flagshipDetailsView = flagshipDetailsMessageView;
        this.mData = data;
        this.mContext = context;
        programAllCommentedListModel = new ProgramAllCommentedListModel(context);
    }


    /**
     * 请求获取节目评论更多评论数据
     * @param programDetailId
     * @param page
     * @param lastIndex
     */
    public void getCommentReplyListData(String programDetailId, String page, String lastIndex) {
        //请求获取节目评论更多评论数据
        programAllCommentedListModel.getProgramDetailComentedData(programDetailId, page,lastIndex, new BaseListener<ProgramDetailsComentedBean>() {


            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // The constructor stores the caller's list as given, so the no-data view appears
                // only if null was passed in.
                if (mData == null)
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
            }

            @Override
            public void onRequestSuccess(ProgramDetailsComentedBean bean) {

                if (bean != null && bean.getErrorCode() == 1001) {
                    // The page is compared as a string, so "1" clears the list but "01" does not.
                    if (TextUtils.equals("1", page))
                        mData.clear();
                    if (bean.getData() != null){
                        mData.addAll(bean.getData().getCommentList());
                    }else {
                        flagshipDetailsView.showShortToast("没有更多的数据了");
                    }
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });
    }


    /**
     * 评论的点赞功能
     */
    public void getPraiseProgram(String programDetailId, FlagshipMessageBean bean) {
        programAllCommentedListModel.getPraiseProgram(programDetailId,bean, new BaseListener<BaseBean>() {


            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                if (mData == null)
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
            }

            @Override
            public void onRequestSuccess(BaseBean commentReplyBean) {

                if (commentReplyBean != null && commentReplyBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("点赞成功");
                    // For example, a count of 5 becomes 6 on the same bean the view shows.
                    int num = bean.getCommentPraiseNum();
                    bean.setCommentPraiseNum(++num);
                    bean.setIsPraise(1);
                    flagshipDetailsView.notifyData(bean);
                    flagshipDetailsView.notifyDataSetChanged();
                }else {
                    flagshipDetailsView.showShortToast("已经点过赞了");
                }
            }
        });
    }
}
