/*
 * Binds option beans into a ranked list. Each row shows the option title, its praise count, a
 * one-based rank from its position, and a circular image loaded from the option's URL.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsActivityBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 节目详情活动适配器
 */

public class ProgramDetailsActivityPraiseAdapter extends BaseAdapter {
    private int number = 0;

    public ProgramDetailsActivityPraiseAdapter(Context context, List data, RequestManager glideRequest) {
        super(context, data, glideRequest);
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Every item must be an OptionListBean; any other type fails here.
        final ProgramDetailsActivityBean.DataBean.OptionListBean dataBean = (ProgramDetailsActivityBean.DataBean.OptionListBean) item;
        holder.setText(R.id.tv_program_detail_praise_name, dataBean.getOptionTitle());
        holder.setText(R.id.tv_program_detail_praise_number, dataBean.getPraiseNum() + "");
        // Rank is position plus one, so the first row shows "1" and the tenth "10". It follows
        // list order, not the praise count.
        holder.setText(R.id.tv_program_detail_praise_label, (position + 1) + "");
        //设置点赞布局图
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getImage(), R.id.iv_program_detail_praise, new GlideCircleTransform(mContext));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_praise_recycleview;
    }
}
