/*
 * Binds one comment entry of a program's solicitation activity into a row: the poster's name, the
 * praise count with a 赞 suffix, the comment text, the avatar and an attached image.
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

public class ProgramDetailsActivitySolicitationAdapter extends BaseAdapter {
    public ProgramDetailsActivitySolicitationAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_solicitation_recycleview;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
        // Each item is cast from the raw List to JoinItemsBean. Nothing checks the element type at
        // compile time, so any other type throws ClassCastException here.
        ProgramDetailsActivityBean.DataBean.JoinItemsBean dataBean = (ProgramDetailsActivityBean.DataBean.JoinItemsBean) ob;

        holder.setText(R.id.tv_program_detail_solicitation_name, dataBean.getUserName());
        holder.setText(R.id.tv_program_detail_solicitation_praise, dataBean.getPraiseNum() + "赞");
        holder.setText(R.id.tv_program_detail_solicitation_content, dataBean.getCommentContent());
        // Both images load through the shared Glide RequestManager with a fresh
        // GlideCircleTransform. Only the placeholder type differs: a small head icon for the
        // avatar and a middle square for the attached image.
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getUserImage(), R.id.iv_program_detail_solicitation_icon, new GlideCircleTransform(mContext));
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager, dataBean.getImage(), R.id.iv_program_detail_solicitation_article_icon, new GlideCircleTransform(mContext));
    }

    @Override
    public int getItemCount() {
        // Reports exactly one row whatever the size of the list given to the constructor, so the
        // RecyclerView only asks to bind position 0.
        return 1;
    }

}
