/*
 * Multi-type adapter for a comment detail screen. A CommentedDetailsTopInformationBean header
 * becomes type 1, and each ArticleCommentedReplyDetailsBean.DataBean reply becomes type 2. Any
 * other object becomes type 0, which gets the empty layout. convert recomputes the type from the
 * item and dispatches to a header binder or a reply binder. The header shows the first entry of
 * the bean's data list, with counts and a praise button that requires login and notifies
 * ArticleCommentedPraisePresenter. Replies show only author, content, time and avatar. The type
 * numbers returned by mulitAapterGetItemViewType must match the cases in getLayoutId and convert.
 */
package com.cn.pelvania.ArticleDetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;
import com.cn.pelvania.ArticleDetails.presenter.ArticleCommentedPraisePresenter;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.entity.CommentedDetailsTopInformationBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * Describe:文章评论回复详情的适配器
 */

public class ArticleCommentedReplyDetailsAdapter extends MultiItemTypeAdapter {
    private ArticleAllCommentedListAdapter1.PraiseListener listener;
    private boolean isPraise = true;
    public ArticleCommentedReplyDetailsAdapter(Context context, List data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    @Override
    protected int mulitAapterGetItemViewType(int position, Object object) {
        if (object instanceof CommentedDetailsTopInformationBean) {
            return 1;
        } else if (object instanceof ArticleCommentedReplyDetailsBean.DataBean) {
            return 2;
        } else {
            // Type 0 falls through convert without binding and is inflated as item_empty, so
            // unknown objects take a row but show nothing.
            return 0;
        }
    }

    @Override
    public void convert(BaseRecycleHolder holder, final Object item, int position) {
        // The type is derived again from the item itself, using the same mapping that chose the
        // layout, so the binder always matches the inflated view.
        int viewType = mulitAapterGetItemViewType(position, item);
        if (viewType == 1) {
            bindCommentedReplyDetailsThemeLayout(holder, item, position);
        } else if (viewType == 2) {
            bindCommentedReplyDetailsItemLayout(holder, item, position);
        }
    }

    /**
     * @param holder
     * @param item
     * @param position 绑定详情主题详情
     */
    private void bindCommentedReplyDetailsThemeLayout(BaseRecycleHolder holder, final Object item, int position) {
        CommentedDetailsTopInformationBean commentedDetailsTopInformationBean = (CommentedDetailsTopInformationBean) item;
        // If the data list is empty, nothing is bound and the header views keep whatever they
        // already held. getData() must not return null, or size() throws.
        if(commentedDetailsTopInformationBean.getData().size()>=1){
            // Only the first element is shown as the header, and it is cast to
            // CommentedDetailsTopInformationBean.DataBean.
            final CommentedDetailsTopInformationBean.DataBean dataBean = (CommentedDetailsTopInformationBean.DataBean) commentedDetailsTopInformationBean.getData().get(0);
            // These views are set VISIBLE explicitly on every bind, whereas
            // ArticleCommentedReplyAdapter hides them in the same layout.
            holder.getView(R.id.tv_program_detail_commented_message_number).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_program_detail_commented_message_number).setVisibility(View.VISIBLE);

            final TextView tvPraiseNumber = (TextView) holder.getView(R.id.tv_program_detail_commented_praise_number);
            holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
            holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
            holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
            holder.setText(R.id.tv_program_detail_commented_message_number, dataBean.getCommentCommentNum() + "");
            holder.setText(R.id.tv_program_detail_commented_praise_number, dataBean.getCommentPraiseNum() + "");
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));

            final ImageView ivPraise = (ImageView) holder.getView(R.id.iv_program_detail_commented_praise_number);
            // Only an isPraise value of 1 shows the already-praised icon; any other value shows
            // the praise icon.
            if (dataBean.getIsPraise() != 1) {
                ivPraise.setImageResource(R.drawable.program_detail_comment_praise);
            } else {
                ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);
            }
            holder.getView(R.id.iv_program_detail_commented_praise_number).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // A logged-out tap only opens LoginActivity and changes neither the count nor
                    // the flag.
                    if (!UserManager.getInstance().isUserLogged()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // The flag is read from the bean at click time, so after the first
                        // successful praise the next tap shows the already-praised toast.
                        if (dataBean.getIsPraise() != 1) {
                            // The bean's count is raised by one and shown, e.g. 7 becomes 8.
                            // Both the count and isPraise are updated on the bean.
                            dataBean.setCommentPraiseNum(dataBean.getCommentPraiseNum() + 1);
                            tvPraiseNumber.setText(dataBean.getCommentPraiseNum() + "");
                            dataBean.setIsPraise(1);
                            ArticleCommentedPraisePresenter praisePresenter = new ArticleCommentedPraisePresenter(mContext, ivPraise);
                            // The second argument is the constant "1", where
                            // ArticleAllCommentedListAdapter passes its articleId.
                            praisePresenter.getCommentReplyListData(dataBean.getCommentId() + "", "1");
                        } else {
                            Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }



    }

    /**
     * @param holder
     * @param item
     * @param position 绑定详情回复评论内容
     */
    private void bindCommentedReplyDetailsItemLayout(BaseRecycleHolder holder, final Object item, int position) {
        // Reply rows get no click listeners and no counts, only name, content, time and avatar.
        ArticleCommentedReplyDetailsBean.DataBean dataBean = (ArticleCommentedReplyDetailsBean.DataBean) item;
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));

    }


    @Override
    protected int getLayoutId(int viewType) {
        // Type 1 reuses the newest-comment layout so the header shows counts and praise. Type 2
        // uses the reply layout, and any other type uses item_empty.
        if (viewType == 1) {
            return R.layout.item_programdetail_recycleview_newest_comented;
        } else if (viewType == 2) {
            return R.layout.item_programdetail_recycleview_reply_comented;
        } else {
            return R.layout.item_empty;
        }

    }

}
