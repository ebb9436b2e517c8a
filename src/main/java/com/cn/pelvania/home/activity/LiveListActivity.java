/*
 * Shows the hot lives and trailers as a list with pull to refresh and pull to load more. One
 * ArrayList is shared by LiveListPresenter and LiveListAdapter, so the presenter fills it and the
 * screen redraws on notifyDataSetChanged. The presenter handles item taps and booking taps,
 * because it is set as both of the adapter's listeners. Loading starts by putting the swipe layout
 * into its refreshing state, whose callback, onRefresh, asks the presenter for data.
 */
package com.cn.pelvania.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.home.adpater.LiveListAdapter;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.home.presenter.LiveListPresenter;
import com.cn.pelvania.home.view.HomeView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * 全部直播 (home "all live"): hot lives and trailers page by page; open a live, book / cancel a trailer.
 */
public class LiveListActivity extends BaseActivity implements HomeView, OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private LiveListPresenter presenter;
    private LiveListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        initTitle(getString(R.string.home_live_list_title));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same list object goes to the presenter and the adapter; replacing it in either one
        // would break the link.
        List<HomeHotLiveBean.DataBean> list = new ArrayList<>();
        presenter = new LiveListPresenter(this, this, list);
        adapter = new LiveListAdapter(this, list, Glide.with(this));
        // Both listeners are the presenter, so this activity handles no taps itself.
        adapter.setOnCustomItemClickListener(presenter);
        adapter.setOnclickOrderListener(presenter);
        recyclerView.setAdapter(adapter);
        // Set before clickNotWork below, so the refreshing state it sets reaches onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        clickNotWork(null);
    }

    @Override
    public void clickNotWork(View view) {
        // Offline, nothing loads and the no-network view shows; tapping it retries through this
        // method.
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

    /**
     * The size and date are not used on this screen.
     */
    @Override
    public void dataChanged(int dataSize, String pubDate) {
    }

    @Override
    public void stopRefreshLoading() {
        // Ends both indicators, whichever one was running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
