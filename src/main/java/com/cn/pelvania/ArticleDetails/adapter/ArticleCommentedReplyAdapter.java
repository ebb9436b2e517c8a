/*
 * Binds ArticleCommentedReplyDetailsBean.DataBean reply rows into the same newest-comment layout
 * that ArticleAllCommentedListAdapter uses, with the reply-count text and icon hidden. A praise
 * tap only changes the bean and the count text locally. There is no login check and no request is
 * sent. A row tap opens ArticleAllCommentListActivity with the reply's comment id as an int extra.
 */
package com.cn.pelvania.ArticleDetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.activity.ArticleAllCommentListActivity;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * Describe:文章评论回复详情的适配器
 */

public class ArticleCommentedReplyAdapter extends BaseAdapter {
    private boolean isPraise = true;
    public ArticleCommentedReplyAdapter(Context context, List data, RequestManager requestManager) {
        super(context, data, requestManager);
    }
    @Override
    public void convert(BaseRecycleHolder holder, final Object item, int position) {
        // The raw list must hold ArticleCommentedReplyDetailsBean.DataBean elements, or this cast
        // throws ClassCastException.
        final ArticleCommentedReplyDetailsBean.DataBean dataBean = (ArticleCommentedReplyDetailsBean.DataBean) item;
        final int commentId = dataBean.getCommentId();
        // Both reply-count views of the shared layout are set GONE on every bind, so recycled rows
        // never show them.
        holder.getView(R.id.tv_program_detail_commented_message_number).setVisibility(View.GONE);
        holder.getView(R.id.iv_program_detail_commented_message_number).setVisibility(View.GONE);
        final TextView tvPraiseNumber = (TextView) holder.getView(R.id.tv_program_detail_commented_praise_number);
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        // Times are formatted with convertTimeMillisToFormatTimeDay, not with the getStandardDate
        // used by the article comment list.
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));

        holder.getView(R.id.iv_program_detail_commented_praise_number).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // The count is read from the bean at click time, raised by one and written back
                // before it is shown, for example 3 becomes 4. Setting isPraise to 1 makes later
                // taps show the already-praised toast instead.
                if (dataBean.getIsPraise() != 1) {
                    Toast.makeText(mContext, "点赞成功", Toast.LENGTH_LONG).show();
                    dataBean.setCommentPraiseNum(dataBean.getCommentPraiseNum() + 1);
                    tvPraiseNumber.setText(dataBean.getCommentPraiseNum() + "");
                    dataBean.setIsPraise(1);
                } else {
                    Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.getView(R.id.ll_article_commented_list).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, ArticleAllCommentListActivity.class);
                // commentId is put as an int extra.
                intent.putExtra("commentId", commentId);
                mContext.startActivity(intent);
            }
        });
    }




    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_newest_comented;
    }
    /**
     * Declares the same two callbacks as ArticleAllCommentedListAdapter1.PraiseListener, each
     * taking a FlagshipMessageBean.
     */
    public interface PraiseListener extends OnCustomItemClickListener {
        void praise(int position, FlagshipMessageBean item);
        void cancelPraise(int position, FlagshipMessageBean item);
    }
    /**
     * The field and setListener use ArticleAllCommentedListAdapter1.PraiseListener, not the
     * interface nested in this class.
     */
    private ArticleAllCommentedListAdapter1.PraiseListener listener;
    public void setListener(ArticleAllCommentedListAdapter1.PraiseListener listener) {
        this.listener = listener;
    }
}
