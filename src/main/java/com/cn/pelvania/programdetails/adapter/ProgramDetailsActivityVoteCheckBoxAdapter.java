/*
 * Shows the options of a vote as rows with a title and a round check image, and lets the user
 * toggle an option by tapping its row. The checked state lives on each OptionListBean, so the
 * image follows the bean on every rebind, and the caller can read the selection back from the same
 * list.
 */
package com.cn.pelvania.programdetails.adapter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsActivityBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class ProgramDetailsActivityVoteCheckBoxAdapter extends BaseAdapter {
    private OnclickVoteCheckBoxListener clickListemer;

    public ProgramDetailsActivityVoteCheckBoxAdapter(Context context, List data, RequestManager RequestManager) {
        super(context, data, RequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_vote_recycleview;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object ob, int pos) {
        // The bean is declared final so the click listener below can flip its flag after convert
        // returns.
        final ProgramDetailsActivityBean.DataBean.OptionListBean optionListBean = (ProgramDetailsActivityBean.DataBean.OptionListBean) ob;
        holder.setText(R.id.tv_vote_checkbox_name, optionListBean.getOptionTitle());
        // The image is set in both branches, so a holder recycled from a checked option shows the
        // right state for this one.
        if (optionListBean.ischecked()) {
            holder.setImageResource(R.id.cb_vote, R.drawable.vote_cycle);
        } else {
            holder.setImageResource(R.id.cb_vote, R.drawable.vote_uncycle);
        }

        // A tap flips the bean's flag and the image together, which keeps the row and the data in
        // step. Other rows are left untouched, so several options can be checked at once.
        holder.getView(R.id.ll_CheckBox_Root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListBean.ischecked()) {
                    optionListBean.setIschecked(false);
                    holder.setImageResource(R.id.cb_vote, R.drawable.vote_uncycle);
                } else {
                    optionListBean.setIschecked(true);
                    holder.setImageResource(R.id.cb_vote, R.drawable.vote_cycle);
                }
            }
        });
    }


    public interface OnclickVoteCheckBoxListener {
        void clickVoteCheckBoxItemData(int position);
    }

    public void setOnclickVoteCheckBoxListener(OnclickVoteCheckBoxListener mClickListener) {
        this.clickListemer = mClickListener;
    }

}
