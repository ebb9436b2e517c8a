/*
 * Shows vote results. Each OptionListBean row gets its title, vote count, percentage and a red
 * progress bar filled to that percentage, and the row at position 0 also gets a winning badge.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsActivityBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class ProgramDetailsActivityVoteProgressBarAdapter extends BaseAdapter {

    public ProgramDetailsActivityVoteProgressBarAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_progressbar_vote_recleview;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
        ProgramDetailsActivityBean.DataBean.OptionListBean optionListBean = (ProgramDetailsActivityBean.DataBean.OptionListBean) ob;
        holder.setText(R.id.tv_vote_checkbox_name, optionListBean.getOptionTitle());
        // Concatenating with an empty string turns the numbers into text. The percentage is shown
        // bare, without a % sign.
        holder.setText(R.id.tvProgramDetailsVoteNumberSecond, "" + optionListBean.getJoinNum());
        holder.setText(R.id.tvProgramDetailsVotePercent, "" + optionListBean.getJoinPercent());
        // The bar's maximum comes from the layout. getJoinPercent is passed as the progress
        // unscaled, so a value of 40 fills 40 units of it.
        ProgressBar mProgressBarRed = (ProgressBar) (holder.getView(R.id.mProgressBarRed));

        // Bar length is the option's share of the votes. Only row 0 shows the winning badge.
        mProgressBarRed.setProgress(optionListBean.getJoinPercent());
        // Every branch sets the badge's visibility, so a holder that showed the badge at position
        // 0 loses it when it is rebound at position 2.
        if (pos == 0) {
            (holder.getView(R.id.iv_vote_checkbox_wining_item)).setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            (holder.getView(R.id.iv_vote_checkbox_wining_item)).setVisibility(View.GONE);
        } else {
            (holder.getView(R.id.iv_vote_checkbox_wining_item)).setVisibility(View.GONE);
        }
    }

}
