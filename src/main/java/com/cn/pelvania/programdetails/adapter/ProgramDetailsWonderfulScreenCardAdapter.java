/*
 * Card form of the highlight-clip list: binds each ProgramDetailsWonderfulScreenBean.DataBean's
 * video name and its view, praise and comment counts into the card layout shared with
 * ProgramDetailsOldShowCardAdapter, with no image.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

/**
 * Description:节目详情-精彩片断卡片样式
 */

public class ProgramDetailsWonderfulScreenCardAdapter extends BaseAdapter {
    public ProgramDetailsWonderfulScreenCardAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_programdetail_recycleview_wonderful_screen_card;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
        // The cast from the raw List requires every element to be a
        // ProgramDetailsWonderfulScreenBean.DataBean.
        ProgramDetailsWonderfulScreenBean.DataBean dataBean = (ProgramDetailsWonderfulScreenBean.DataBean) ob;
        holder.setText(R.id.tv_program_detail_commented_question_tittle, dataBean.getVideoName());
        // Counts are concatenated raw with their suffixes, without the StringUtils.numFormat
        // formatting the live list uses.
        holder.setText(R.id.tv_program_detail_wonderful_screen_views, dataBean.getSkanNum() + "人观看");
        holder.setText(R.id.tv_program_detail_wonderful_screen_praise, dataBean.getPraiseNum() + "赞");
        holder.setText(R.id.tv_program_detail_wonderful_screen_commeted, dataBean.getCommentNum() + "评论");
    }

}
