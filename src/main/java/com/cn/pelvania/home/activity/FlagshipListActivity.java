/*
 * Shows the hot flagships as a list with pull to refresh and pull to load more, and opens
 * FlagshipDetailsActivity when one is tapped. One ArrayList is handed to both FlagshipPresenter
 * and FlagshipAdapter, so the presenter fills it and the screen redraws when notifyDataSetChanged
 * is called back. Loading starts by putting the swipe layout into its refreshing state; the
 * layout's callback, onRefresh, then asks the presenter for data. Follow and unfollow taps come
 * from the adapter through setAddOrCancelFollow.
 */
package com.cn.pelvania.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.cn.pelvania.home.adpater.FlagshipAdapter;
import com.cn.pelvania.home.presenter.FlagshipPresenter;
import com.cn.pelvania.home.view.FollowFlagshipLisneter;
import com.cn.pelvania.home.view.HomeView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.recycleview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * 热门旗舰号 (home "more"): the hot flagships page by page; follow / unfollow one, open one.
 */
public class FlagshipListActivity extends BaseActivity implements HomeView, FollowFlagshipLisneter,
        OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private FlagshipPresenter presenter;
    private FlagshipAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        initTitle(getString(R.string.home_flagship_list_title));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same list object goes to the presenter and the adapter; giving either one a new list
        // would leave the two out of step.
        List<FlagshipDataBean> list = new ArrayList<>();
        presenter = new FlagshipPresenter(this, this, list);
        // The last argument makes this activity the follow listener, so follow taps end in
        // setAddOrCancelFollow.
        adapter = new FlagshipAdapter(this, list, Glide.with(this), this);
        adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<FlagshipDataBean>() {
            @Override
            public void onCustomItemClick(FlagshipDataBean item, int position) {
                Intent intent = new Intent(FlagshipListActivity.this, FlagshipDetailsActivity.class);
                // The detail screen reads the id from the "flagshipId" extra.
                intent.putExtra("flagshipId", item.getFlagShipId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // The listeners are set before clickNotWork below, so the refreshing state it sets has a
        // callback to run.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        clickNotWork(null);
    }

    @Override
    public void clickNotWork(View view) {
        // Without a connection no load starts and the no-network view shows; tapping that view
        // calls this method again to retry.
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void clickNotData(View view) {
        // An empty result retries exactly like the no-network view.
        clickNotWork(view);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void setAddOrCancelFollow(FlagshipDataBean item) {
        presenter.getAddOrCancelFollow(item);
    }

    @Override
    public void dataChanged(int dataSize, String pubDate) {
    }

    @Override
    public void stopRefreshLoading() {
        // Clears both indicators, so one call ends whichever of refresh or load more was running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
