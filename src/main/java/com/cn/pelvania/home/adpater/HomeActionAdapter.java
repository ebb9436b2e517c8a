/*
 * Shows live-activity entries on the home page as rows with a type label and the activity name
 * after a middle-dot separator. The label is red when the entry is live and black otherwise.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.home.entity.HomeLiveProgramBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

/**
 * "直播活动"adapter
 */

public class HomeActionAdapter extends BaseAdapter<HomeLiveProgramBean.DataBean.ActivityListBean> {

    public HomeActionAdapter(Context context, List<HomeLiveProgramBean.DataBean.ActivityListBean> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, HomeLiveProgramBean.DataBean.ActivityListBean item, int position) {
        // Both branches set a colour so that a recycled row never keeps the red of an earlier live
        // item.
        if (item.getIsLive() == 1){ //1为直播颜色为红色，其他为黑色
            ((TextView) holder.getView(R.id.tv_type)).setTextColor(Color.RED);
        }else{
            ((TextView) holder.getView(R.id.tv_type)).setTextColor(Color.BLACK);
        }
        holder.setText(R.id.tv_type,item.getType());
        holder.setText(R.id.tv_content," · "+item.getActivityName());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.home_live_action_item;
    }

    // 刷新数据
    public void  setData(List<HomeLiveProgramBean.DataBean.ActivityListBean> data){
        // The caller's list itself becomes the adapter's data, so later edits to that list change
        // what appears after the next refresh.
        this.mData = data;
        notifyDataSetChanged();
    }
}
