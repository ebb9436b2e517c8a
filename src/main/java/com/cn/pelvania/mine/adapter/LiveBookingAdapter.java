/*
 * Binds live-booking rows. Each row shows a title and a "start-end" range formatted from
 * millisecond strings. It also shows item_live_booking_backpaly only while the app's current time
 * lies strictly between start and end. A long press hands the entry and its position to a
 * LiveBookItemClick through onDelete.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.LiveBookingBean;
import com.dratatec.ui.base.App;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class LiveBookingAdapter extends BaseAdapter<LiveBookingBean>{
    public LiveBookingAdapter(Context context, List<LiveBookingBean> data) {
        super(context, data);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final LiveBookingBean item, final int position) {
        holder.setText(R.id.item_live_booking_title,item.getTitle());
        // A missing time formats as an empty string, so a booking with only a start shows the
        // start followed by a bare "-". A non-numeric time string makes Long.parseLong throw
        // NumberFormatException.
        String starttime="";
        if (!TextUtils.isEmpty(item.getStarttime())){
            starttime= TimeUtil.convertTimeMillisToFormatTimeHout(Long.parseLong(item.getStarttime()));
        }
        String endtime="";
        if (!TextUtils.isEmpty(item.getEndtime())){
            endtime= TimeUtil.convertTimeMillisToFormatTimeHout(Long.parseLong(item.getEndtime()));
        }
        holder.setText(R.id.item_live_booking_time,starttime+"-"+endtime);
        // Both times must be present, and the parsed values are compared directly with
        // App.getInstance().getCurrentTime(). For example, with start 1000 and end 5000, a current
        // time of 3000 shows the view, while 1000 or 5000 hides it because both bounds are
        // exclusive.
        if (!TextUtils.isEmpty(item.getStarttime())&&!TextUtils.isEmpty(item.getEndtime())
                &&(Long.parseLong(item.getStarttime()) < App.getInstance().getCurrentTime())&&(Long.parseLong(item.getEndtime()))>App.getInstance().getCurrentTime()){
            holder.getView(R.id.item_live_booking_backpaly).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_live_booking_backpaly).setVisibility(View.GONE);
        }

        //长按代理
        holder.getView(R.id.item_live_booking_parent).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, so the long press is left unhandled.
                // AddressAdapter, by contrast, always returns true.
                if (itemClick!=null){
                    itemClick.onDelete(item,position);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_live_booking;
    }
    //回调
    private LiveBookItemClick itemClick;
    public interface LiveBookItemClick{
        void onDelete(LiveBookingBean item,int position);

    }
    public void setItemClick(LiveBookItemClick itemClick){
        this.itemClick=itemClick;
    }
}
