/*
 * Binds one FlagshipMessageBean comment per row into flagship_details_message_item. Each row gets
 * a circular avatar, a formatted time, the praise icon and counts, the author name, the text, and
 * a marker shown when the author is the signed-in user. Taps on the praise area go to a
 * PraiseListener registered through setListener. Taps on the reply count start CommentListActivity
 * for that comment. Each view is set in both branches of every bind, so a recycled row keeps
 * nothing from an earlier item.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.activity.CommentListActivity;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class FlagshipDetailsMessageAdapter extends BaseAdapter<FlagshipMessageBean> {

    /**
     * Null until setListener is called, and praise taps are dropped while it stays null.
     */
    private PraiseListener listener;

    public FlagshipDetailsMessageAdapter(Context context, List<FlagshipMessageBean> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    /**
     * A screen implements these callbacks to act on praise taps. Each call receives the row
     * position captured at bind time and the bound item.
     */
    public interface PraiseListener extends OnCustomItemClickListener {
        void praise(int position, FlagshipMessageBean item);

        void cancelPraise(int position, FlagshipMessageBean item);
    }

    @Override
    public void convert(final BaseRecycleHolder holder, final FlagshipMessageBean item, final int position) {
        // A null avatar URL loads the placeholder in place of the recycled image. The image is
        // cropped to a circle.
        if (item.getUserImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, "", R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        }
        String date = TimeUtil.getStandardDate(item.getCommentTime());
        holder.setText(R.id.tv_date, date);
        // Only the value 1 shows the already-praised icon; 0 or any other value shows the plain
        // one.
        if (item.getIsPraise() == 1) {
            holder.setImageResource(R.id.iv_praise_count, R.drawable.program_detail_comment_already_praise);
        } else {
            holder.setImageResource(R.id.iv_praise_count, R.drawable.program_detail_comment_praise);
        }
        // Concatenating with an empty string turns the int count into text for setText.
        holder.setText(R.id.tv_comment_count, item.getCommentCommentNum() + "");
        holder.setText(R.id.iv_name, item.getUserName());
        holder.setText(R.id.tv_content, item.getCommentContent());
        holder.setText(R.id.tv_praise_count, item.getCommentPraiseNum() + "");
        // Item and position are captured at each bind, so a tap reports the row as it was last
        // bound. The praise callback fires whatever getIsPraise holds, and the item carries that
        // field to the listener.
        holder.getView(R.id.ll_praise_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (listener != null) {
                    listener.praise(position, item);
                }
            }
        });
        // The marker shows only when the author id is non-empty and equal to UserManager's current
        // id. Because equals is called on the item's id, a null current id hides the marker rather
        // than throwing.
        if (!TextUtils.isEmpty(item.getUserId())) {
            if (item.getUserId().equals(UserManager.getInstance().getUserId())) {
                holder.getView(R.id.tv_myself).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_myself).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.tv_myself).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_comment_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, CommentListActivity.class);
                // The tapped comment's id is passed to the new screen under the extra key
                // "commentId".
                intent.putExtra("commentId", item.getCommentId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_message_item;
    }

    public void setListener(PraiseListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the given activity class from the given context, with no extras.
     */
    private void intent(Context mContext, Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);

    }

}
