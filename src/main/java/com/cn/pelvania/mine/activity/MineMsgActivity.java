/*
 * Runs a paged message list inside a SwipeToLoadLayout. A pull calls onRefresh, which clears the
 * no-data and no-network views and then asks the presenter for the first page. Reaching the bottom
 * calls onLoadMore, which asks for the next page. The presenter writes into the shared mList and
 * then calls notifyDataSetChanged and stopRefreshLoading. Row taps are passed to the presenter
 * with the item and its position.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.mine.adapter.MineMsgAdapter;
import com.cn.pelvania.mine.entity.MsgDataBean;
import com.cn.pelvania.mine.presenter.MineMsgPresenter;
import com.cn.pelvania.mine.view.MineMsgView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.recycleview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: replies, praises, picks and prizes, ten a page; a tap opens what the message is about.
 */
public class MineMsgActivity extends BaseActivity implements MineMsgView, OnRefreshListener, OnLoadMoreListener {
    private final List<MsgDataBean> mList = new ArrayList<>();
    private MineMsgAdapter mAdapter;
    private MineMsgPresenter mPresenter;
    private SwipeToLoadLayout mSwipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_paged_list);
        initTitle(getString(R.string.mine_msg));
        mPresenter = new MineMsgPresenter(this, mList, this);
        mAdapter = new MineMsgAdapter(this, mList, Glide.with(this));
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<MsgDataBean>() {
            @Override
            public void onCustomItemClick(MsgDataBean item, int position) {
                mPresenter.onItemClick(item, position);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mSwipe = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setOnLoadMoreListener(this);
        // onCreate makes no load call of its own. The first page comes only from the layout firing
        // onRefresh once it is set refreshing here.
        mSwipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // The empty and no-network views are hidden before the reload, so a state left over from
        // an earlier attempt does not cover the list while new data arrives.
        hideAllView();
        mPresenter.refresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        // Both indicators are cleared because this callback does not say whether a refresh or a
        // load more has finished.
        mSwipe.setRefreshing(false);
        mSwipe.setLoadingMore(false);
    }

    @Override
    public void hideAllView() {
        setNoDataUIVisiable(View.GONE);
        setNoNetworkUIVisiable(View.GONE);
    }
}
