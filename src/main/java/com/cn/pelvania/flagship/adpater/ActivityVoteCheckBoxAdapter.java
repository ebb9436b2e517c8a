/*
 * Builds a multi-choice vote list on the raw BaseAdapter. Each item is cast to an option bean and
 * shown as its title plus a circle icon that reflects ischecked. Tapping a row flips ischecked on
 * the bean itself and swaps the icon in place. The selection therefore lives in the data items,
 * and a recycled row redraws correctly from them.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ActivityVoteCheckBoxAdapter extends BaseAdapter {



    public ActivityVoteCheckBoxAdapter(Context context, List data, RequestManager requestManager) {
        super(context, data,requestManager);
    }


    @Override
    public void convert(BaseRecycleHolder holder, Object itemStr, int position) {
        // The list must hold only option beans; any other element type fails this cast with a
        // ClassCastException.
        FlagshipDetailsActivityBean.DataBean.OptionListBean optionListBean = (FlagshipDetailsActivityBean.DataBean.OptionListBean) itemStr;
        holder.setText(R.id.tv_vote_checkbox_name, optionListBean.getOptionTitle());
        holder.setImageResource(R.id.iv_vote, R.drawable.vote_uncycle);

        if (optionListBean.ischecked())
            holder.setImageResource(R.id.iv_vote, R.drawable.vote_cycle);
        else
            holder.setImageResource(R.id.iv_vote, R.drawable.vote_uncycle);

        // A fresh listener is attached on every bind. It captures this holder and this bean, so a
        // recycled row toggles the item it currently shows. The trace-engine enter and exit calls
        // bracket the toggle.
        holder.getView(R.id.ll_background).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (optionListBean.ischecked()) {
                    optionListBean.setIschecked(false);
                    holder.setImageResource(R.id.iv_vote, R.drawable.vote_uncycle);
                } else {
                    optionListBean.setIschecked(true);
                    holder.setImageResource(R.id.iv_vote, R.drawable.vote_cycle);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_vote;
    }

    /**
     * Callback type taking an item position. The setter below stores a single instance and
     * replaces any earlier one.
     */
    public interface OnclickVoteListener {
        void clickCheckBoxVoteItemData(int position);
    }

    private OnclickVoteListener clickListemer;

    public void setOnclickVoteCompleteListener(OnclickVoteListener clickListener) {
        this.clickListemer = clickListener;

    }

}
