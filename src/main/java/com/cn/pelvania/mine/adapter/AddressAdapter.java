/*
 * Binds address entries into recycler rows. Each row shows name, phone and address text, and a
 * default-marker image that is visible when the status is "1". A long press on the row passes the
 * entry and its bind-time position to the listener set through setOnItemLongClick. BaseAdapter
 * owns the list and calls convert for each row, and getLayoutId returns one layout for every view
 * type.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.entity.AddressDataBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class AddressAdapter extends BaseAdapter<AddressDataBean> {
    public AddressAdapter(Context mContext, List<AddressDataBean> list) {
        super(mContext, list);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final AddressDataBean item, final int position) {
        holder.setText(R.id.item_address_name,item.getUserName());
        holder.setText(R.id.item_address_phone,item.getUserPhone());
        holder.setText(R.id.item_address_desc,item.getUserAddress());

        // Both branches set the marker, so a recycled row never keeps the previous entry's state.
        // INVISIBLE keeps the image's space, so the row layout stays the same whether or not the
        // address is the default.
        if ("1".equals(item.getUserStatus())){
            holder.getView(R.id.item_address_default_img).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_address_default_img).setVisibility(View.INVISIBLE);
        }

        holder.getView(R.id.item_address_parent).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClick!=null){
                    longClick.delete(item,position);
                }
                // Returns true even when no listener is set, so the long press always counts as
                // handled.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_address;
    }

    /**
     * 长按
     */
    private OnItemLongClick longClick;
    public interface OnItemLongClick{
        void delete(AddressDataBean bean,int positon);
    }
    /**
     * The listener is read when the press happens, not at bind time, so setting it after rows are
     * bound still takes effect.
     */
    public void setOnItemLongClick(OnItemLongClick click){
        this.longClick=click;
    }
}
