/*
 * Binds option items into ranked praise rows. Each row shows a circular thumbnail, the option
 * title, a rank label for the first three positions, the praise count, and a praised or unpraised
 * icon chosen from ischecked. The row's order in the list is its rank, so the caller must pass
 * options already sorted. setData swaps in a new list and redraws every row.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

public class ActivityPraiseAdapter extends BaseAdapter<FlagshipDetailsActivityBean
        .DataBean.OptionListBean> {


    public ActivityPraiseAdapter(Context context, List<FlagshipDetailsActivityBean.DataBean
            .OptionListBean> data, RequestManager
                                         requestManager) {
        super(context, data,requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean
            .OptionListBean item, int position) {
        // A null image clears the drawable, so a recycled holder does not keep showing the
        // previous row's thumbnail.
        if (item.getImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, this
                            .mRequestManager,
                    item.getImage(), R.id.iv_detail_praise, new GlideCircleTransform(mContext));
        } else {
            ((ImageView) holder.getView(R.id.iv_detail_praise)).setImageDrawable(null);
        }

        holder.setText(R.id.tv_praise_name, item.getOptionTitle());


        // The label is made visible first because a recycled holder may arrive with it GONE from a
        // later position. Positions 0, 1 and 2 show "1", "2" and "3". Any later position hides it.
        holder.getView(R.id.tv_praise_label).setVisibility(View.VISIBLE);
        if (position < 3) {
            holder.setText(R.id.tv_praise_label, position + 1 + "");
        } else {
            holder.getView(R.id.tv_praise_label).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_praise_number, item.getPraiseNum() + "");

        if(item.ischecked()){
            holder.setImageResource(R.id.iv_praise_icon, R.drawable.program_detail_comment_already_praise);
        }else{
            holder.setImageResource(R.id.iv_praise_icon, R.drawable.program_detail_comment_praise);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_praise_item;
    }

    /**
     * Stores the given list itself as the adapter's data, so later changes by the caller show up
     * after the next refresh.
     */
    public void setData(List<FlagshipDetailsActivityBean.DataBean
            .OptionListBean> data){
        mData = data;
        notifyDataSetChanged();
    }
}
