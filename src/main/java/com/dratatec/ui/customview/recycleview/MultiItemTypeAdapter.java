/*
 * Base adapter that picks each row's view type from its data item. getItemViewType passes the
 * position and that item to the subclass hook, so subclasses choose a layout by content.
 */
package com.dratatec.ui.customview.recycleview;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import java.util.List;

public abstract  class MultiItemTypeAdapter<T> extends  BaseAdapter<T>{
    public MultiItemTypeAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public MultiItemTypeAdapter(Context context, List<T> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && mData.size() > position) {
            return mulitAapterGetItemViewType(position, mData.get(position));
        }
        // If the list is null or the position is past its end, the hook still runs, with a null
        // entity.
        return mulitAapterGetItemViewType(position, null);
    }

    protected abstract int mulitAapterGetItemViewType(int position,T entity);
}
