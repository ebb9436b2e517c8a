/*
 * Binds FlagshipMessageBean rows into the newest-comment layout for one article: author, content,
 * formatted time, reply and praise counts, and a circular avatar. The praise icon follows the
 * bean's isPraise flag. A praise tap sends a logged-out user to LoginActivity. For a logged-in
 * user it raises the count on screen and on the bean, then hands the comment id and the
 * constructor's articleId to ArticleCommentedPraisePresenter. A tap on the whole row opens
 * MessageDetailsListActivity with the same two ids.
 */
package com.cn.pelvania.ArticleDetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.presenter.ArticleCommentedPraisePresenter;
import com.cn.pelvania.flagship.activity.MessageDetailsListActivity;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.view.ShowCardDialog;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * Describe:显示最新留言的item
 */

public class ArticleAllCommentedListAdapter extends BaseAdapter {
    /**
     * Set once in the constructor and reused by every row for both the praise request and the
     * row-click extras.
     */
    private String articleId;
    public ArticleAllCommentedListAdapter(String articleId,Context context, List data, RequestManager requestManager) {
        super(context, data, requestManager);
        this.articleId=articleId;
    }

    @Override
    public void convert(BaseRecycleHolder holder, final Object item, int position) {
        // Every list element must be a FlagshipMessageBean, since the raw BaseAdapter gives Object
        // and this cast throws otherwise.
        final FlagshipMessageBean dataBean = (FlagshipMessageBean) item;

        final int commentId = dataBean.getCommentId();
        // Captured at bind time, so a click computes from this value rather than from the bean at
        // click time; for example, a bound count of 5 is shown as 6 after a tap.
        final int praiseNum = dataBean.getCommentPraiseNum();
        final TextView tvPraiseNumber = (TextView) holder.getView(R.id.tv_program_detail_commented_praise_number);
        holder.setText(R.id.tv_program_detail_commented_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getCommentContent());
        holder.setText(R.id.tv_program_detail_commented_time, TimeUtil.getStandardDate(dataBean.getCommentTime()));
        // Each count is appended to "" so that a String, not an int, reaches setText.
        holder.setText(R.id.tv_program_detail_commented_message_number, dataBean.getCommentCommentNum() + "");
        holder.setText(R.id.tv_program_detail_commented_praise_number, praiseNum + "");
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_commented_icon, new GlideCircleTransform(mContext));

        final ImageView ivPraise = (ImageView) holder.getView(R.id.iv_program_detail_commented_praise_number);
        // Only the value 1 counts as already praised; 0 or any other value shows the unpraised
        // icon.
        if (dataBean.getIsPraise() != 1) {
            ivPraise.setImageResource(R.drawable.program_detail_comment_praise);
        } else {
            ivPraise.setImageResource(R.drawable.program_detail_comment_already_praise);
        }
        holder.getView(R.id.iv_program_detail_commented_praise_number).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (!UserManager.getInstance().isUserLogged()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else

                {
                    // After a first tap sets isPraise to 1, any further tap on this row falls to
                    // the toast branch, so one user can raise the count only once per bound row.
                    if (dataBean.getIsPraise() != 1) {
                        tvPraiseNumber.setText((praiseNum + 1) + "");
                        dataBean.setCommentPraiseNum(praiseNum + 1);
                        dataBean.setIsPraise(1);
                        // A new presenter is built for each tap and is given the icon view along
                        // with the context.
                        ArticleCommentedPraisePresenter praisePresenter = new ArticleCommentedPraisePresenter(mContext, ivPraise);
                        // The comment id is sent as a decimal string, for example 42 becomes "42".
                        praisePresenter.getCommentReplyListData(commentId + "", articleId);
                    } else {
                        Toast.makeText(mContext, "您已经点过赞了", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        holder.getView(R.id.tv_program_detail_commented_message_number).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
            }
        });
        holder.getView(R.id.ll_article_commented_list).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailsListActivity.class);
                // Both extras are Strings here, so the receiving activity must read commentId as a
                // String, not an int.
                intent.putExtra("commentId", commentId + "");
                intent.putExtra("articleId", articleId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_newest_comented;
    }

    private void showEditText() {
        // Inflates the comment input card with no parent and shows it through ShowCardDialog.
        View inflate = View.inflate(mContext, R.layout.item_edittext_commeted_card, null);
        EditText middleEditText = (EditText) inflate.findViewById(R.id.input_comment);

        ShowCardDialog.showDialog(mContext, inflate);
    }
}
