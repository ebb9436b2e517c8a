/*
 * Binds the newest comments on a program, each a FlagshipMessageBean, and handles praising one.
 * Tapping the praise icon sends a logged-out user to LoginActivity. For a logged-in user who has
 * not praised yet, it raises the count, sets the praised flag on the bean, and hands the comment
 * id to ArticleCommentedPraisePresenter. Because the count and the flag live on the bean, a
 * rebound row shows the praised state without a reload.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.presenter.ArticleCommentedPraisePresenter;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * Description:节目详情-最新评论点赞
 */

public class ProgramDetailsCommentedAdapter extends BaseAdapter {
    public ProgramDetailsCommentedAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_newest_comented;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
        // The reply-count icon and text are hidden on every bind, although their text is still
        // filled in below.
        holder.getView(R.id.tv_program_detail_commented_message_number).setVisibility(View.GONE);
        holder.getView(R.id.iv_program_detail_commented_message_number).setVisibility(View.GONE);
        // The bean is final because the praise listener reads and updates it after convert
        // returns.
        final FlagshipMessageBean dataBean = (FlagshipMessageBean) ob;
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
        holder.setText(R.id.tv_program_detail_commented_message_number, "" + dataBean.getCommentCommentNum());
        holder.setText(R.id.tv_program_detail_commented_praise_number, "" + dataBean.getCommentPraiseNum());
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));
        final ImageView ivPraise = (ImageView) holder.getView(R.id.iv_program_detail_commented_praise_number);
        final TextView tvProgramDetailCommentedPraiseNumber = (TextView) holder.getView(R.id.tv_program_detail_commented_praise_number);
        // Only the value 1 counts as praised; 0 or any other value shows the plain icon. Setting
        // the image in both branches also resets recycled rows.
        if (dataBean.getIsPraise() != 1) {
            ivPraise.setImageResource(R.drawable.program_detail_comment_praise);
        } else {
            ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);
        }


        // The listener is replaced on each bind and captures this row's bean and views, so a
        // recycled holder never acts on the comment it showed before.
        holder.getView(R.id.iv_program_detail_commented_praise_number).setOnClickListener(
                new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        // A logged-out tap only opens the login screen and leaves the bean
                        // unchanged.
                        if (!UserManager.getInstance().isUserLogged()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            if (dataBean.getIsPraise() != 1) {
                                // The bean's own count is raised, so 12 shows "13" here and on a
                                // later rebind beside the praised flag.
                                dataBean.setCommentPraiseNum(dataBean.getCommentPraiseNum() + 1);
                                tvProgramDetailCommentedPraiseNumber.setText(dataBean.getCommentPraiseNum() + "");
                                // The flag is set before the presenter is called, so a second tap
                                // reaches the toast branch instead of counting the praise twice.
                                dataBean.setIsPraise(1);
                                // A new presenter is built for each praise and given the icon
                                // view. The comment id is passed as a string, together with the
                                // argument "1".
                                ArticleCommentedPraisePresenter articleCommentedPraisePresenter = new ArticleCommentedPraisePresenter(mContext, ivPraise);
                                articleCommentedPraisePresenter.getCommentReplyListData(dataBean.getCommentId() + "", "1");
                            } else {
                                // When the comment is already praised, a long toast appears and
                                // the count stays as it is.
                                Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }


}
