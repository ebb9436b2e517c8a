/*
 * Typed adapter that binds FlagshipMessageBean rows into the flagship message item layout and
 * delegates praise handling to an optional PraiseListener. Tapping the praise count calls the
 * listener with the bound position and bean. Tapping the comment count opens CommentListActivity
 * with the comment id. The adapter keeps no praise state of its own, so whatever the listener
 * changes on the bean shows only after a rebind.
 */
package com.cn.pelvania.ArticleDetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.activity.CommentListActivity;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * Describe:最新留言的item
 */

public class ArticleAllCommentedListAdapter1 extends BaseAdapter<FlagshipMessageBean> {
    public ArticleAllCommentedListAdapter1(Context context, List<FlagshipMessageBean> data, RequestManager requestManager) {
        super(context, data, requestManager);

    }

    @Override
    public void convert(BaseRecycleHolder holder, final FlagshipMessageBean item, final int position) {
        // A null avatar URL skips the image load, leaving the image view with whatever it already
        // showed.
        if (item.getUserImage() != null)
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        String date = TimeUtil.getStandardDate(item.getCommentTime());
        holder.setText(R.id.tv_date, date);
        holder.setText(R.id.tv_comment_count, "" + item.getCommentCommentNum());
        holder.setText(R.id.iv_name, item.getUserName());
        holder.setText(R.id.tv_content, item.getCommentContent());
        holder.setText(R.id.tv_praise_count, "" + item.getCommentPraiseNum());

        holder.getView(R.id.tv_praise_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Position and item are captured when the row is bound, so they refer to that
                // binding. With no listener set, the tap does nothing.
                if (listener != null) listener.praise(position, item);

            }
        });
        holder.getView(R.id.tv_comment_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, CommentListActivity.class);
                // The extra is put as an int here, unlike ArticleAllCommentedListAdapter, which
                // puts commentId as a String.
                intent.putExtra("commentId", item.getCommentId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_message_item;
    }

    /**
     * Callback for praise actions, extending OnCustomItemClickListener. Each method receives the
     * adapter position and the bean of the tapped row.
     */
    public interface PraiseListener extends OnCustomItemClickListener {
        void praise(int position, FlagshipMessageBean item);

        void cancelPraise(int position, FlagshipMessageBean item);
    }

    /**
     * Stays null until setListener is called; the null check in the click handler covers that
     * case.
     */
    private PraiseListener listener;

    public void setListener(PraiseListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the given activity from the given context with no extras.
     */
    private void intent(Context mContext, Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

}
