/*
 * Shows vote results, one row per option. Each row has the title, the join count, the percentage
 * as text and as progress, a winning mark and a mark for the user's own choice. The two marks
 * compare the option id against comma-separated id lists fixed at construction. Every bind resets
 * both marks to GONE before matching, so recycled rows never keep another option's marks.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class ActivityVoteProgressBarAdapter extends BaseAdapter {
    /**
     * Comma-separated ids of the correct options. A null or empty value leaves every winning mark
     * hidden.
     */
    private String rightOptionId;
    /**
     * Comma-separated ids of the options the user joined. A null or empty value leaves every self
     * mark hidden.
     */
    private String joinOptionId;



    public ActivityVoteProgressBarAdapter(Context context, List data,
                                          RequestManager requestManager, String rightOptionId, String joinOptionId) {
        super(context, data,requestManager);
        this.rightOptionId = rightOptionId;
        this.joinOptionId = joinOptionId;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object itemStr, int position) {
        FlagshipDetailsActivityBean.DataBean.OptionListBean optionListBean = (FlagshipDetailsActivityBean.DataBean.OptionListBean) itemStr;
        holder.setText(R.id.tv_vote_checkbox_name, optionListBean.getOptionTitle());

        holder.setText(R.id.tvProgramDetailsVoteNumberSecond, optionListBean.getJoinNum() + "");
        holder.setText(R.id.tvProgramDetailsVotePercent, optionListBean.getJoinPercent() + "%");
        // 设置进度
        ProgressBar mProgressBarRed = (ProgressBar) holder.getView(R.id.mProgressBarRed);
        // The raw percentage becomes the bar progress. ProgressBar clamps a value outside 0..max
        // to the nearest bound.
        mProgressBarRed.setProgress(optionListBean.getJoinPercent());


        // 设置答案对错
        holder.getView(R.id.iv_vote_checkbox_wining_item).setVisibility(View.GONE);
        // Ids must match exactly after splitting. With "3,7" an option with id "7" shows the mark,
        // but "3, 7" yields " 7" and would not match. A value of only commas splits to an empty
        // array and keeps the mark hidden.
        if (!TextUtils.isEmpty(rightOptionId)) {
            String[] strs = rightOptionId.split(",");
            if (strs != null && strs.length > 0) {
                for (int i = 0; i < strs.length; i++) {
                    if (TextUtils.equals(strs[i], optionListBean.getOptionId())) {
                        holder.getView(R.id.iv_vote_checkbox_wining_item).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.getView(R.id.iv_vote_checkbox_wining_item).setVisibility(View.GONE);
            }
        }

        // Same matching as for the winning mark, applied to the options the user picked.
        holder.getView(R.id.iv_myself).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(joinOptionId)) {
            String[] strs = joinOptionId.split(",");
            if (strs != null && strs.length > 0) {
                for (int i = 0; i < strs.length; i++) {
                    if (TextUtils.equals(strs[i], optionListBean.getOptionId())) {
                        holder.getView(R.id.iv_myself).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.getView(R.id.iv_myself).setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_progressbar_vote_recleview;
    }
}
