/*
 * A generic RecyclerView adapter over a list supplied by the caller. Subclasses give a layout id
 * per view type and fill each row in convert. The base class creates the holders, routes row
 * clicks to an optional listener and counts the items. The RequestManager is stored for subclasses
 * only when the three-argument constructor is used; otherwise it stays null.
 */
package com.dratatec.ui.customview.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * RecyclerView adapter over a list: rows are inflated from getLayoutId(viewType), bound by
 * convert, and a row click goes to the OnCustomItemClickListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {
    protected Context mContext;
    protected List<T> mData;
    protected RequestManager mRequestManager;
    private OnCustomItemClickListener<T> mListener;

    public BaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        // The list is kept as given. Counting and binding read it on each call, so changes the
        // caller makes show after a notify call.
        this.mData = data;
    }

    public BaseAdapter(Context context, List<T> data, RequestManager requestManager) {
        this(context, data);
        this.mRequestManager = requestManager;
    }

    public abstract void convert(BaseRecycleHolder holder, T item, int position);

    protected abstract int getLayoutId(int viewType);

    @Override
    public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached (false), because
        // RecyclerView attaches it itself.
        return new BaseRecycleHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecycleHolder holder, final int position) {
        final T item = mData.get(position);
        // The click listener is set again on every bind and captures this bind's item and
        // position. mListener is read at click time, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomItemClick(item, position);
                }
            }
        });
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an item.
        return mData == null ? 0 : mData.size();
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener<T> listener) {
        this.mListener = listener;
    }

    public interface OnCustomItemClickListener<T> {
        void onCustomItemClick(T item, int position);
    }
}
