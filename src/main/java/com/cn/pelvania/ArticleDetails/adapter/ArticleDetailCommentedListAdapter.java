/*
 * Turns a list of FlagshipMessageBean comments into rows that show the author's round avatar,
 * name, text, day-formatted time and praise count, and lets a logged-in user praise a comment
 * once. Each bind reads the bean's praise flag to pick the icon. The praise tap updates the
 * visible count and the bean together, then hands the comment id to
 * ArticleCommentedPraisePresenter, so a later rebind of the same row keeps the new count and
 * blocks a repeat praise.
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

public class ArticleDetailCommentedListAdapter extends BaseAdapter {
    private ArticleAllCommentedListAdapter1.PraiseListener listener;

    public ArticleDetailCommentedListAdapter(Context context, List datas, RequestManager requestManager) {
        super(context, datas, requestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_newest_comented;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Every item must be a FlagshipMessageBean. praiseNum is captured at bind time, so the
        // click handler below adds one to this snapshot rather than rereading the bean.
        final FlagshipMessageBean dataBean = (FlagshipMessageBean) item;
        final int praiseNum = dataBean.getCommentPraiseNum();

        // The reply count is still filled in below, but both its text and its icon stay hidden in
        // this list.
        holder.getView(R.id.tv_program_detail_commented_message_number).setVisibility(View.GONE);
        holder.getView(R.id.iv_program_detail_commented_message_number).setVisibility(View.GONE);

        final TextView tvPraiseNumber = holder.getView(R.id.tv_program_detail_commented_praise_number);
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.convertTimeMillisToFormatTimeDay(dataBean.getCommentTime()));
        holder.setText(R.id.tv_program_detail_commented_message_number, "" + dataBean.getCommentCommentNum());
        holder.setText(R.id.tv_program_detail_commented_praise_number, "" + praiseNum);

        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,
                mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_commented_icon,
                new GlideCircleTransform(mContext));

        final ImageView ivPraise = holder.getView(R.id.iv_program_detail_commented_praise_number);
        // Only an isPraise of 1 shows the already-praised icon; any other value shows the plain
        // one.
        if (dataBean.getIsPraise() != 1){
            ivPraise.setImageResource(R.drawable.program_detail_comment_praise);
        } else {
            ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);
        }
        holder.getView(R.id.iv_program_detail_commented_praise_number).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Guests are sent to LoginActivity, and the count and flag are left untouched.
                if (!UserManager.getInstance().isUserLogged()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (dataBean.getIsPraise() != 1){
                        // The count rises before the request is sent: 4 becomes 5 in both the
                        // TextView and the bean. isPraise is set to 1, so a second tap on this row
                        // falls through to the toast branch.
                        tvPraiseNumber.setText("" + (praiseNum + 1));
                        dataBean.setCommentPraiseNum(praiseNum + 1);
                        dataBean.setIsPraise(1);

                        //根据评论id点赞
                        ArticleCommentedPraisePresenter presenter=new ArticleCommentedPraisePresenter(mContext, ivPraise);
                        //参数：commentId，"1"=点赞
                        presenter.getCommentReplyListData(dataBean.getCommentId()+"","1");
                    }else {
                        Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    public void setListener(ArticleAllCommentedListAdapter1.PraiseListener listener){
        this.listener=listener;
    }

    /**
     * Callbacks carry the row position and its bean, one for praising and one for undoing a
     * praise.
     */
    public interface PraiseListener extends OnCustomItemClickListener {
        public void praise(final int position, final FlagshipMessageBean flagshipMessageBean);
        public void cancelPraise(final int position, final FlagshipMessageBean flagshipMessageBean);
    }
}
