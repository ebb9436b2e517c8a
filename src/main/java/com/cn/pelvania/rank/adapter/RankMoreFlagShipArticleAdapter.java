/*
 * Lets a RecyclerView show a list of RankFlagShipArticleBean items. It passes the context, the
 * data list and a Glide RequestManager to BaseAdapter, and fills in that base class's row-layout
 * and per-row binding hooks.
 */
package com.cn.pelvania.rank.adapter;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.rank.entity.RankFlagShipArticleBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class RankMoreFlagShipArticleAdapter extends BaseAdapter<RankFlagShipArticleBean> {
    public RankMoreFlagShipArticleAdapter(Context context, List<RankFlagShipArticleBean> datas, RequestManager manager) {
        super(context, datas, manager);
    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_recyleview_rank_net_friends_list;
    }
    @Override
    public void convert(BaseRecycleHolder holder, RankFlagShipArticleBean itemData, int position) {

    }

}
