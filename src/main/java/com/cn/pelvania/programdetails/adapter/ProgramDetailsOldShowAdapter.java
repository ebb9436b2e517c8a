/*
 * Binds past episodes as ProgramDetailsOldShowBean.DataBean rows that show the program name and
 * image, using the same row layout as ProgramDetailsWonderfulScreenAdapter.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Description:往期节目
 */

public class ProgramDetailsOldShowAdapter extends BaseAdapter {
    public ProgramDetailsOldShowAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_wonderful_screen;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
        // Items are cast from the raw List, so every element must be a
        // ProgramDetailsOldShowBean.DataBean or a ClassCastException is thrown.
        ProgramDetailsOldShowBean.DataBean dataBean = (ProgramDetailsOldShowBean.DataBean) ob;
        holder.setText(R.id.tv_program_detail_wonderful_screen, dataBean.getProgramName());
        // The image loads through Glide with the MIDDLE_WIDTH_BIGGER placeholder and a
        // GlideCircleTransform built from mContext on each bind.
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_BIGGER, mRequestManager, dataBean.getImage(), R.id.iv_program_detail_wonderful_screen, new GlideCircleTransform(mContext));
    }

}
