/*
 * Binds HomeHotLiveBean.DataBean programs into activity_live_list_item rows, and the content shown
 * depends on getProgramType. Type "2" rows hide the play icon and show the order button with its
 * ordered state, the appointment count and the start time. Other types hide the order area and
 * show view, praise and comment counts. Order taps go to the OnclickOrderListener set through
 * setOnclickOrderListener. The background image and title are bound for every type.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class LiveAdapter extends BaseAdapter<HomeHotLiveBean.DataBean> {


    /**
     * Null until setOnclickOrderListener is called, and order taps are ignored until then.
     */
    private OnclickOrderListener clickListemer;

    public LiveAdapter(Context context, List<HomeHotLiveBean.DataBean> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    public interface OnclickOrderListener {
        void clickOrderItemData(HomeHotLiveBean.DataBean dataBean);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final HomeHotLiveBean.DataBean item, int position) {
        // Reset to visible on each bind because a recycled row may have been a type "2" row that
        // hid it.
        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        // The constant comes first, so a null program type falls to the else branch instead of
        // throwing.
        if ("2".equals(item.getProgramType())) {
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
            if (item.isOrder()) {
                holder.setImageResource(R.id.iv_order, R.drawable.live_list_already_order);
            } else {
                holder.setImageResource(R.id.iv_order, R.drawable.live_list_order);
            }
            holder.setImageResource(R.id.iv_state, R.drawable.trailer);
            holder.getView(R.id.ll_count).setVisibility(View.GONE);
            holder.getView(R.id.rl_order).setVisibility(View.VISIBLE);
            // A non-empty count must be a decimal integer, since Integer.parseInt throws on
            // anything else. The parsed value goes through StringUtils.numFormat and gets the
            // appointment suffix, while a null or empty count shows zero.
            if (!TextUtils.isEmpty(item.getAppointNum())) {
                holder.setText(R.id.tv_appointment, StringUtils.numFormat(Integer.parseInt(item.getAppointNum())) + "次预约");
            } else {
                holder.setText(R.id.tv_appointment, "0次预约");
            }
            // Set only for type "2" rows; other rows hide rl_order instead, so a listener left
            // from an earlier bind sits on a hidden view.
            holder.getView(R.id.rl_order).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (clickListemer != null) {
                        clickListemer.clickOrderItemData(item);
                    }
                }
            });
            String date = TimeUtil.getStandardDate(item.getProgramStartTime());
            // The start time gets the "开播" suffix only on type "2" rows.
            holder.setText(R.id.tv_date, date + "开播");
        } else {
            // A type other than "1" or "3" sets no state icon, so iv_state keeps whatever the
            // recycled row last showed.
            if ("1".equals(item.getProgramType())) {
                holder.setImageResource(R.id.iv_state, R.drawable.live);
            } else if ("3".equals(item.getProgramType())) {
                holder.setImageResource(R.id.iv_state, R.drawable.playback);
            }
            // Together with the ll_count change below, this undoes the visibility a type "2" bind
            // set on a recycled row.
            holder.getView(R.id.rl_order).setVisibility(View.GONE);
            // Each count is formatted by StringUtils.numFormat before its suffix is appended.
            holder.setText(R.id.tv_play_count, StringUtils.numFormat(item.getSkanNum()) + "人观看");
            holder.setText(R.id.tv_praise_count, StringUtils.numFormat(item.getPraiseNum()) + "赞");
            holder.getView(R.id.ll_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_comment_count, StringUtils.numFormat(item.getCommentNum()) + "评论");
            String date = TimeUtil.getStandardDate(item.getProgramStartTime());
            holder.setText(R.id.tv_date, date);
        }
        // A null background URL loads the placeholder in place of the recycled image.
        if (item.getProgramImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, item.getProgramImage(), R.id.iv_background);
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, "", R.id.iv_background);
        }
        holder.setText(R.id.iv_title, item.getProgramName());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.activity_live_list_item;
    }

    public void setOnclickOrderListener(OnclickOrderListener clickListener) {
        this.clickListemer = clickListener;
    }

}
