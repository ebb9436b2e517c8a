/*
 * Binds each FlagshipMessageBean of a comment list into one layout: author, content, day-formatted
 * time, reply and praise counts, and a circular avatar. Tapping the row opens
 * MessageDetailsListActivity with the comment id and the program id given to the constructor.
 * Tapping the praise icon sends logged-out users to login and shows a toast when the comment is
 * already praised. Otherwise it hands the comment and its bean to the presenter; this adapter
 * itself changes neither the count nor the icon.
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
import com.cn.pelvania.flagship.activity.MessageDetailsListActivity;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.presenter.ProgramAllCommentListPresenter;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * 节目详情专区问题列表页面适配
 */

public class ProgramAllCommentedListAdapter extends BaseAdapter {
    /**
     * Passed unchanged to the detail screen as the programId extra of every row.
     */
    private String programId;//栏目主键id
    /**
     * Receives praise requests; when it is null, a logged-in user's tap on an unpraised comment
     * does nothing.
     */
    private ProgramAllCommentListPresenter presenter;

    public ProgramAllCommentedListAdapter(ProgramAllCommentListPresenter presenter, Context context, List data, RequestManager glideRequest, String programId) {
        super(context, data, glideRequest);
        this.programId = programId;
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_newest_comented;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Every item must be a FlagshipMessageBean; any other type fails this cast.
        final FlagshipMessageBean dataBean = (FlagshipMessageBean) item;
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
        // Counts become text by appending an empty string, e.g. 7 becomes "7".
        holder.setText(R.id.tv_program_detail_commented_message_number, dataBean.getCommentCommentNum() + "");
        holder.setText(R.id.tv_program_detail_commented_praise_number, dataBean.getCommentPraiseNum() + "");

        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage()
                , R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));

        //点击跳转到评论详情页面
        holder.getView(R.id.ll_article_commented_list).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailsListActivity.class);
                intent.putExtra("commentId", dataBean.getCommentId() + "");
                intent.putExtra("programId", programId);
                mContext.startActivity(intent);
            }
        });

        //设置点赞状态
        final ImageView ivPraise = (ImageView) holder.getView(R.id.iv_program_detail_commented_praise_number);
        final TextView view = (TextView) holder.getView(R.id.tv_program_detail_commented_praise_number);
        // Any isPraise value other than 1, including 0, shows the not-yet-praised icon.
        if (dataBean.getIsPraise() != 1) {
            ivPraise.setImageResource(R.drawable.program_detail_comment_praise);
        } else {
            ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);
        }
        (holder.getView(R.id.iv_program_detail_commented_praise_number)).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Login is checked before the praise flag, so a logged-out user is sent to login
                // even on an already praised comment.
                if (!UserManager.getInstance().isUserLogged()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else if (dataBean.getIsPraise() != 1) {
                    if (presenter != null) {
                        // The comment id is sent as a string, and the bean is passed along with
                        // it.
                        presenter.getPraiseProgram(dataBean.getCommentId() + "", dataBean);
                    }
                } else {
                    Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
