/*
 * Binds each payment choice to one row of a recycler list, using the same price layout for every
 * view type and setting the price label and icon from the item's checked flag and price. The row
 * at position 5 follows its own rule.
 */
package com.cn.pelvania.ArticleDetails.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.entity.PayChoiceBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class PayAdapter extends BaseAdapter<PayChoiceBean> {


    public PayAdapter(Context mContext, List<PayChoiceBean> dataDatas, RequestManager glideRequest) {
        super(mContext, dataDatas,glideRequest);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_pay_price;
    }

    @Override
    public void convert(BaseRecycleHolder holder, PayChoiceBean item, int position) {
        // Position 5 shows its price and the pay_no_checked icon only when it is checked and its
        // price is nonzero. Otherwise it shows pay_others with an empty label, so a checked item
        // priced 0 gets a blank label.
        if(position==5){
            if (item.isChecked()&&item.getPrice()!=0){
                holder.setImageResource(R.id.pay_icon, R.drawable.pay_no_checked);
                holder.setText(R.id.tv_price,item.getPrice()+"");
            }else{
                holder.setImageResource(R.id.pay_icon,R.drawable.pay_others);
                holder.setText(R.id.tv_price,"");
            }
        }else{
            holder.setText(R.id.tv_price,item.getPrice()+"");
            if (item.isChecked()){
                holder.setImageResource(R.id.pay_icon,R.drawable.pay_no_checked);
            }else{
                holder.setImageResource(R.id.pay_icon,R.drawable.pay_checked);
            }
        }

    }


}
