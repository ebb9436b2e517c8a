/*
 * Binds a program's live-stream list and draws each DataBean in one of three forms chosen by
 * getState. State 0 is live, with viewer, praise and comment counts. State 1 is a trailer with a
 * booking button. Any other value is a playback with the same counts as live. The trailer's booked
 * icon comes from LiveBookingManager, keyed by program id, and a tap on the booking area goes to
 * the OnclickOrderListener set through setOnclickOrderListener. Every row ends with its background
 * image and title, whatever its state.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLivingBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * Description:直播适配器
 */

public class ProgramDetailsLiveAdapter extends BaseAdapter<ProgramDetailsLivingBean.DataBean> {
    /**
     * Set through setOnclickOrderListener. It may stay null, and the trailer click checks for that
     * before calling it.
     */
    private OnclickOrderListener clickListemer;

    public ProgramDetailsLiveAdapter(Context context, List<ProgramDetailsLivingBean.DataBean> data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.program_detail_live_list_item;
    }

    @Override
    public void convert(BaseRecycleHolder holder, ProgramDetailsLivingBean.DataBean item, int position) {

        // Each branch sets the visibility of iv_play, rl_order and ll_count itself, so a holder
        // recycled from a row in another state is fully reset.
        if (item.getState() == 0) {//直播
            holder.setImageResource(R.id.iv_state, R.drawable.live);
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_order).setVisibility(View.GONE);
            // Counts pass through StringUtils.numFormat before their text suffix is appended.
            holder.setText(R.id.tv_play_count, StringUtils.numFormat(item.getSkanNum()) + "人观看");
            holder.setText(R.id.tv_praise_count, StringUtils.numFormat(item.getPraiseNum()) + "赞");
            holder.getView(R.id.ll_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_comment_count, StringUtils.numFormat(item.getCommentNum()) + "评论");

            // A start time of 0 counts as unset, and tv_date is cleared.
            if (item.getStartTime() != 0) {
                String date = TimeUtil.getStandardDate(item.getStartTime());
                holder.setText(R.id.tv_date, date);
            } else {
                holder.setText(R.id.tv_date, "");
            }


        } else if (item.getState() == 1) {//预告
            // The booked state is read from LiveBookingManager on every bind, keyed by the program
            // id as a string, so a booking made elsewhere shows on the next rebind.
            boolean isOrder = LiveBookingManager.getInstance().isBook(item.getProgramId() + "");
            if (isOrder) {
                holder.setImageResource(R.id.iv_order, R.drawable.live_list_already_order);
            } else {
                holder.setImageResource(R.id.iv_order, R.drawable.live_list_order);
            }
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
            holder.getView(R.id.ll_count).setVisibility(View.GONE);
            holder.getView(R.id.rl_order).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_state, R.drawable.trailer);
            holder.setText(R.id.tv_appointment, StringUtils.numFormat(item.getAppointNum()) + "次预约");

            // Only trailer rows install this listener. In the other states rl_order is hidden, so
            // a listener left over from an earlier trailer bind cannot be tapped.
            holder.getView(R.id.rl_order).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View view) {
                    // The bean itself goes to the listener, not the position, so the caller gets
                    // the item this holder was last bound to.
                    if (clickListemer != null) {
                        clickListemer.clickOrderItemData(item);
                    }
                }
            });

            // Follows the same rule as the live branch, where zero means unset, but appends the
            // start-of-broadcast suffix to the date.
            if (item.getStartTime() != 0) {
                String date = TimeUtil.getStandardDate(item.getStartTime());
                holder.setText(R.id.tv_date, date + "开播");
            } else {
                holder.setText(R.id.tv_date, "");
            }

        } else {//点播
            // Playback rows show the same counts as live rows but use the playback badge in place
            // of the live one.
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_order).setVisibility(View.GONE);
            holder.getView(R.id.ll_count).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_state, R.drawable.playback);
            holder.setText(R.id.tv_play_count, StringUtils.numFormat(item.getSkanNum()) + "人观看");
            holder.setText(R.id.tv_praise_count, StringUtils.numFormat(item.getPraiseNum()) + "赞");
            holder.setText(R.id.tv_comment_count, StringUtils.numFormat(item.getCommentNum()) + "评论");

            if (item.getStartTime() != 0) {
                String date = TimeUtil.getStandardDate(item.getStartTime());
                holder.setText(R.id.tv_date, date);
            } else {
                holder.setText(R.id.tv_date, "");
            }

        }

        // With a null image the placeholder replaces the recycled background.
        if (item.getImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, item.getImage(), R.id.iv_background);
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, "", R.id.iv_background);
        }
        // The title is set outside the state branches, so every row gets it.
        holder.setText(R.id.iv_title, item.getName());
    }

    /**
     * Receives the trailer bean whose booking area was tapped.
     */
    public interface OnclickOrderListener {
        void clickOrderItemData(ProgramDetailsLivingBean.DataBean livingBean);
    }

    public void setOnclickOrderListener(OnclickOrderListener mClickListener) {
        this.clickListemer = mClickListener;
    }

}
