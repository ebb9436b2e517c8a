/*
 * Binds HomeHotLiveBean.DataBean rows into activity_live_list_item, showing each as either a live
 * item or a trailer. Live items show a play icon, view, like and comment counts, and the start
 * date. Trailers show an order button, a reservation count and the start date marked as the
 * broadcast start. Both branches set the visibility of the play icon, the count row and the order
 * area on every bind, so a recycled row does not keep the other branch's layout. Clicks on a
 * trailer's order area reach the OnclickOrderListener registered with setOnclickOrderListener.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class LiveListAdapter extends BaseAdapter<HomeHotLiveBean.DataBean> {

    public LiveListAdapter(Context context, List<HomeHotLiveBean.DataBean> list, RequestManager manager) {
        super(context, list, manager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final HomeHotLiveBean.DataBean item, int position) {
        // type "0": live, otherwise: trailer
        if ("0".equals(item.getType())) {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_state, R.drawable.live);
            holder.getView(R.id.rl_order).setVisibility(View.GONE);

            // Counts go through StringUtils.numFormat before the suffixes 人观看 (watching), 赞
            // (likes) and 评论 (comments) are added.
            holder.setText(R.id.tv_play_count, StringUtils.numFormat(item.getSkanNum()) + "人观看");
            holder.setText(R.id.tv_praise_count, StringUtils.numFormat(item.getPraiseNum()) + "赞");

            holder.getView(R.id.ll_count).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_comment_count, StringUtils.numFormat(item.getCommentNum()) + "评论");
            String date=TimeUtil.getStandardDate(item.getStartTime());
            holder.setText(R.id.tv_date,  date);
        } else {


            holder.getView(R.id.iv_play).setVisibility(View.GONE);

            // The icon shows whether the item is already reserved; the adapter never flips isOrder
            // itself, so the icon changes only after the caller updates the bean and rebinds.
            if (item.isOrder()) {
                holder.setImageResource(R.id.iv_order, R.drawable.live_list_already_order);
            } else {
                holder.setImageResource(R.id.iv_order, R.drawable.live_list_order);

            }

            holder.setImageResource(R.id.iv_state, R.drawable.trailer);
            holder.getView(R.id.ll_count).setVisibility(View.GONE);
            holder.getView(R.id.rl_order).setVisibility(View.VISIBLE);
            // appointNum is a string; an empty or null value shows 0次预约 instead of being parsed.
            if (!TextUtils.isEmpty(item.getAppointNum())) {
                holder.setText(R.id.tv_appointment, StringUtils.numFormat(Integer.parseInt(item.getAppointNum())) + "次预约");
            } else {
                holder.setText(R.id.tv_appointment, "0次预约");
            }
            holder.getView(R.id.rl_order).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View view) {

                    // Clicks are dropped while no listener is registered.
                    if (clickListemer != null) {
                        clickListemer.clickOrderItemData(item);
                    }
                }
            });
            String date=TimeUtil.getStandardDate(item.getStartTime());

            // Trailer dates get the suffix 开播 (goes live).
            holder.setText(R.id.tv_date, date + "开播");
        }


        if (item.getFlagShipImage() != null)
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        else
            ((ImageView) holder.getView(R.id.iv_head_portrait)).setImageDrawable(null);
        // The background image follows the same null rule as the head image, but is loaded without
        // a transform.
        if (item.getProgramImage()!=null)
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, item.getProgramImage(), R.id.iv_background);
        else
            ((ImageView) holder.getView(R.id.iv_background)).setImageDrawable(null);
        holder.setText(R.id.iv_title, item.getProgramName());
        holder.setText(R.id.iv_name, item.getFlagShipName());

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.activity_live_list_item;
    }

    private OnclickOrderListener clickListemer;


    public interface OnclickOrderListener {
        void clickOrderItemData(HomeHotLiveBean.DataBean bean);
    }

    public void setOnclickOrderListener(OnclickOrderListener clickListener) {
        clickListemer = clickListener;

    }
}
