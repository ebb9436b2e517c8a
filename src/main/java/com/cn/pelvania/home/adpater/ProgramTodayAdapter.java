/*
 * Binds HomeProgramListBean.DataBean rows into activity_program_today_item as a time range, a
 * program name and an order icon. Clicking the icon passes the item to the OnclickOrderListener
 * set through setOnclickOrderListener. The adapter does not change the item's order state, so the
 * icon changes only when the caller updates the item and the row is rebound.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.home.entity.HomeProgramListBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class ProgramTodayAdapter extends BaseAdapter<HomeProgramListBean.DataBean> {


    public ProgramTodayAdapter(Context context, List<HomeProgramListBean.DataBean> list, RequestManager manager) {
        super(context, list, manager);

    }

    @Override
    public void convert(BaseRecycleHolder holder, final HomeProgramListBean.DataBean item, int position) {
        // Formats the start and end times each with TimeUtil.convertTimeMillisToFormatTimeHout,
        // then joins them with a hyphen.
        String start = TimeUtil.convertTimeMillisToFormatTimeHout(item.getStartTime());
        String end = TimeUtil.convertTimeMillisToFormatTimeHout(item.getEndTime());
        holder.setText(R.id.tv_date, start + "-" + end);
        holder.setText(R.id.tv_content, item.getProgramName());
        // isOrder picks the already-ordered icon or the order icon on every bind, so a recycled
        // row never keeps the previous row's state.
        if (item.isOrder()) {
            holder.setImageResource(R.id.iv_order, R.drawable.live_list_already_order);
        } else {
            holder.setImageResource(R.id.iv_order, R.drawable.live_list_order);

        }
        holder.getView(R.id.iv_order).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View view) {
                // Without a registered listener the click does nothing.
                if (clickListemer != null) {
                    clickListemer.clickOrderItemData(item);
                }

            }
        });

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.activity_program_today_item;
    }

    private OnclickOrderListener clickListemer;


    public interface OnclickOrderListener {
        void clickOrderItemData(HomeProgramListBean.DataBean bean);
    }

    public void setOnclickOrderListener(OnclickOrderListener clickListener) {
        clickListemer = clickListener;

    }
}
