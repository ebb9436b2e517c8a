/*
 * Shows a comment's detail page as a mixed list. A CommentedDetailsTopInformationBean becomes the
 * header row with the full comment, and each ProgramCommentedReplyDetailsBean.DataBean becomes a
 * reply row. mulitAapterGetItemViewType maps items to types 1, 2 or 0, getLayoutId maps the same
 * numbers to layouts, and convert dispatches on them, so all three must stay in step when a type
 * is added. Praising the header updates the stored count and flag at once, then sends the request
 * through a new ArticleCommentedPraisePresenter.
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
import com.cn.pelvania.ArticleDetails.adapter.ArticleAllCommentedListAdapter1;
import com.cn.pelvania.ArticleDetails.presenter.ArticleCommentedPraisePresenter;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.entity.CommentedDetailsTopInformationBean;
import com.cn.pelvania.programdetails.entity.ProgramCommentedReplyDetailsBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * 问题详情页面适配器
 */

public class ProgramCommentedReplyDetailsAdapter extends MultiItemTypeAdapter {


    private ArticleAllCommentedListAdapter1.PraiseListener listener;
    private boolean isPraise = true;

    public ProgramCommentedReplyDetailsAdapter(Context context, List data, RequestManager glideRequest) {
        super(context, data, glideRequest);
    }

    @Override
    protected int mulitAapterGetItemViewType(int position, Object object) {
        // Type 1 is the header, 2 a reply, and 0 any other item, which gets the empty layout and
        // no binding.
        return object instanceof CommentedDetailsTopInformationBean ? 1 :
                object instanceof ProgramCommentedReplyDetailsBean.DataBean ? 2 : 0;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Recomputed from the item, which gives the same number getLayoutId received for this row.
        int type = mulitAapterGetItemViewType(position, item);
        if (type == 1) {
            bindCommentedReplyDetailsThemeLayout(holder, item, position);
        } else if (type == 2) {
            bindCommentedReplyDetailsItemLayout(holder, item, position);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_programdetail_recycleview_newest_comented :
                viewType == 2 ? R.layout.item_programdetail_recycleview_reply_comented :
                        R.layout.item_empty;
    }

    /**
     * 绑定评论详情顶部布局数据
     *
     * @param holder
     * @param item
     */
    private void bindCommentedReplyDetailsThemeLayout(final BaseRecycleHolder holder, Object item, int position) {
        CommentedDetailsTopInformationBean commentedDetailsTopInformationBean = (CommentedDetailsTopInformationBean) item;
        // Only the first entry of the header bean's list is shown; an empty list leaves the header
        // row unbound.
        if (commentedDetailsTopInformationBean.getData().size() >= 1) {
            final CommentedDetailsTopInformationBean.DataBean dataBean = (CommentedDetailsTopInformationBean.DataBean) commentedDetailsTopInformationBean.getData().get(0);
            //回复布局数量显示
            holder.getView(R.id.tv_program_detail_commented_message_number).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_program_detail_commented_message_number).setVisibility(View.VISIBLE);
            // Captured for the click listener, which rewrites this text when the header is
            // praised.
            final TextView tvPraiseNumber = (TextView) holder.getView(R.id.tv_program_detail_commented_praise_number);
            holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
            holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
            holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
            holder.setText(R.id.tv_program_detail_commented_message_number, dataBean.getCommentCommentNum() + "");
            holder.setText(R.id.tv_program_detail_commented_praise_number, dataBean.getCommentPraiseNum() + "");
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage()
                    , R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));
            //点赞
            final ImageView ivPraise = (ImageView) holder.getView(R.id.iv_program_detail_commented_praise_number);
            // Any isPraise value other than 1 shows the not-yet-praised icon.
            if (dataBean.getIsPraise() != 1) {
                ivPraise.setImageResource(R.drawable.program_detail_comment_praise);
            } else {
                ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);
            }
            (holder.getView(R.id.iv_program_detail_commented_praise_number)).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // Logged-out users go to login before the praise flag is checked; once the
                    // flag is 1, later taps only show the toast.
                    if (!UserManager.getInstance().isUserLogged()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else if (dataBean.getIsPraise() != 1) {
                        // The count is updated before the request returns, e.g. 12 shows as 13.
                        // The stored praise number is updated too, so a rebind keeps showing 13.
                        dataBean.setCommentPraiseNum(dataBean.getCommentPraiseNum() + 1);
                        tvPraiseNumber.setText(dataBean.getCommentPraiseNum() + "");
                        // Setting the flag before the request means a second tap shows the toast
                        // instead of adding another point.
                        dataBean.setIsPraise(1);
                        // A new presenter is created for each tap and given the praise icon view;
                        // the request's second argument is the fixed string "1".
                        ArticleCommentedPraisePresenter praisePresenter = new ArticleCommentedPraisePresenter(mContext, ivPraise);
                        praisePresenter.getCommentReplyListData(dataBean.getCommentId() + "", "1");
                    } else {
                        Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * 绑定评论回复列表项
     */
    private void bindCommentedReplyDetailsItemLayout(BaseRecycleHolder holder, Object item, int position) {
        // Reply rows show only name, content, time and avatar; no counts or praise handling are
        // bound here.
        ProgramCommentedReplyDetailsBean.DataBean dataBean = (ProgramCommentedReplyDetailsBean.DataBean) item;
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage()
                , R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));

    }
}
