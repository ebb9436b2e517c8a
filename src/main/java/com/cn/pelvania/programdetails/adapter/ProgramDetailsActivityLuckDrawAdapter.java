/*
 * Inflates item_reclyview_luck_draw for every item; convert only casts each item to an option bean
 * and binds no views.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsActivityBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

/**
 * 节目详情活动适配器
 */

public class ProgramDetailsActivityLuckDrawAdapter extends BaseAdapter {
    public ProgramDetailsActivityLuckDrawAdapter(Context context, List data, RequestManager glideRequest) {
        super(context, data, glideRequest);
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Any item that is not an OptionListBean fails this cast with a ClassCastException.
        final ProgramDetailsActivityBean.DataBean.OptionListBean dataBean = (ProgramDetailsActivityBean.DataBean.OptionListBean) item;

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_reclyview_luck_draw;
    }
}
