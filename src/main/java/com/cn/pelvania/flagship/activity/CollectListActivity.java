/*
 * Paged list screen for one solicitation's entries. The activity and the presenter share one list:
 * the presenter fills it and the adapter draws it. Swipe gestures call refresh or loadMore with
 * activityId. The presenter reports back through notifyDataSetChanged and stopRefreshLoading. Item
 * actions go straight from the adapter to the presenter.
 */
package com.cn.pelvania.flagship.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.adpater.CollectAdapter;
import com.cn.pelvania.flagship.entity.CollectListBean;
import com.cn.pelvania.flagship.presenter.CollectPresenter;
import com.cn.pelvania.flagship.view.CollectListView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 征集列表: the entries of one solicitation (extra "activityId", int), paged; praise an entry, open
 * its images.
 */
public class CollectListActivity extends BaseActivity implements CollectListView, OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private CollectAdapter adapter;
    private CollectPresenter presenter;
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flagship_swipe_list);
        initTitle(getString(R.string.flagship_collect_list));
        // If the extra is missing, the id is 0 and requests still go out with that value.
        activityId = getIntent().getIntExtra("activityId", 0);
        // The same list instance goes to both the presenter and the adapter. That is why
        // notifyDataSetChanged only needs to redraw: the presenter's changes are already in the
        // adapter's data.
        List<CollectListBean.DataBean> list = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleDivider divider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.gray_line)), 1);
        // Uses a 0.5 height instead of the 1 passed to the constructor, so the divider is a thin
        // line.
        divider.setHeight(this, 0.5f);
        recyclerView.addItemDecoration(divider);
        presenter = new CollectPresenter(this, this, list);
        adapter = new CollectAdapter(this, list, Glide.with(this));
        // The adapter hands item actions to the presenter, which works on the same shared list.
        adapter.setListener(presenter);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Showing the refresh indicator makes SwipeToLoadLayout call onRefresh, so this line
        // starts the first page load.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.refresh(activityId);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore(activityId);
    }

    @Override
    public void clickNotData(android.view.View view) {
        // Hides the empty view and starts a reload the same way onCreate does.
        setNoDataUIVisiable(android.view.View.GONE);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        // Both indicators are stopped because either a refresh or a load-more may be running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
