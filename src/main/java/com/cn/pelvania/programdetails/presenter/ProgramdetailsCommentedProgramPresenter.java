/*
 * Submits a comment for a post through ProgramDetailsCommentedProgramModel and reports the outcome
 * on a ProgramDetailsView. It is also a click listener guarded against double clicks.
 * SendCommentedContent builds a listener on each call. A non-null response shows the success toast
 * and hides all menus, while a null response or a request error shows the error toast.
 * onNodoubleClick handles the write-information view by opening MailingInformationActivity with
 * the reward id, type and post id of the stored prize entry.
 */
package com.cn.pelvania.programdetails.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.programdetails.activity.MailingInformationActivity;
import com.cn.pelvania.programdetails.entity.PrizeBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsCommentedProgram;
import com.cn.pelvania.programdetails.model.ProgramDetailsCommentedProgramModel;
import com.cn.pelvania.programdetails.view.ProgramDetailsView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.utils.LogUtil;

/**
 * 内容：点击回复或者右上角评论提交评论内容data
 */

public class ProgramdetailsCommentedProgramPresenter extends OnNoDoubleClickListener {
    /**
     * Receives the toasts and the hide-all request that follow a comment submission.
     */
    private ProgramDetailsView homeView;
    /**
     * Used as the start point of the mailing-information page, and cast to Activity there.
     */
    private Context mContext;
    /**
     * Prize entry whose fields are forwarded to the mailing-information page; the click handler
     * checks it for null first.
     */
    private PrizeBean.DataBean bean;
    public ProgramdetailsCommentedProgramPresenter(ProgramDetailsView homeView) {
        this.homeView = homeView;
    }
    /**
     * content is passed to the model as given; no length or emptiness check is done here.
     */
    public void SendCommentedContent(String postId, String content) {
       ProgramDetailsCommentedProgramModel model = new ProgramDetailsCommentedProgramModel(new BaseListener<ProgramDetailsCommentedProgram>() {

           @Override
           public void onRequestError(Throwable e) {
               homeView.showShortToast(R.string.commented_error);
               LogUtil.i("评论失败：");
           }

           @Override
           public void onRequestSuccess(ProgramDetailsCommentedProgram response) {
               // Any non-null body counts as success; none of its fields are checked.
               if (response != null) {
                   //请求成功
                   homeView.showShortToast(R.string.commented_successful);
                   // Menus are hidden only after success, so after a failure they stay open for a
                   // retry.
                   homeView.hideAllView();
               } else {
                   homeView.showShortToast(R.string.commented_error);
               }
            }
        });
       model.getPrizeData(postId, content);
   }

    @Override
    public void onNodoubleClick(View v) {
        // Views are told apart by id; every id except tv_write_information is ignored.
        switch (v.getId()) {
            case R.id.tv_write_information:
                //填写资料
                // Without a loaded prize entry there are no reward fields to pass, so the details
                // page is not opened. Starting for a result casts mContext to Activity, so it must
                // be one. The result comes back with request code 1.
                if (bean!=null){
                    Intent intents=new Intent(mContext, MailingInformationActivity.class);
                    intents.putExtra("rewardId",bean.getRewardId());
                    intents.putExtra("type",bean.getType());
                    // postId here comes from the prize entry, not from the argument of
                    // SendCommentedContent.
                    intents.putExtra("postId",bean.getPostId());
                    ((Activity)mContext).startActivityForResult(intents,1);

                }else {
                    homeView.showShortToast(R.string.request_data_erro);
                }

                break;


            default:
                break;
        }

    }
}
