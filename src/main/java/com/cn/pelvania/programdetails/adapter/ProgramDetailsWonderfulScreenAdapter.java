/*
 * Binds highlight clips as ProgramDetailsWonderfulScreenBean.DataBean rows that show the video
 * name and cover image, in the row layout also used by ProgramDetailsOldShowAdapter.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Description:精彩片段
 */

public class ProgramDetailsWonderfulScreenAdapter extends BaseAdapter {
    public ProgramDetailsWonderfulScreenAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_wonderful_screen;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
            // The cast from the raw List requires every element to be a
            // ProgramDetailsWonderfulScreenBean.DataBean, or a ClassCastException is thrown here.
            ProgramDetailsWonderfulScreenBean.DataBean dataBean = (ProgramDetailsWonderfulScreenBean.DataBean) ob;
        holder.setText(R.id.tv_program_detail_wonderful_screen, dataBean.getVideoName());
        // The cover comes from getVideoImage and loads through Glide with the MIDDLE_WIDTH_BIGGER
        // placeholder and a new GlideCircleTransform on each bind.
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_BIGGER, mRequestManager, dataBean.getVideoImage(), R.id.iv_program_detail_wonderful_screen, new GlideCircleTransform(mContext));
    }

}
