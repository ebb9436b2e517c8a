/*
 * Shows all services in a list that is filled once when the page opens, with pull-to-refresh
 * switched off. initView builds the adapter and the presenter around one list. initData checks the
 * connection before asking the presenter to load, and the presenter fills that list and calls
 * onRefreshAdapter to redraw. Item clicks go to the presenter, and the retry taps on the
 * empty-state views rerun initData.
 */
package com.cn.pelvania.service.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.service.adapter.ServiceAdapter;
import com.cn.pelvania.service.entity.ServiceBeanData;
import com.cn.pelvania.service.presenter.ServicePresenter;
import com.cn.pelvania.service.view.ServiceView;
import com.dratatec.ui.base.TabHostBaseFragment;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends TabHostBaseFragment implements ServiceView {
    private ServicePresenter mPresenter;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private ServiceAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initPage() {
        initView();
        initData();
    }

    private void initView() {
        mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        // Refresh is disabled, so the only reloads are the retry taps handled below.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // White divider between rows, with its height then set to 10 through setHeight.
        RecycleDivider decoration = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color
                .white)), 1);
        decoration.setHeight(getActivity(), 10.0F);
        mRecyclerView.addItemDecoration(decoration);

        // The adapter and the presenter receive this same list, so the presenter's changes appear
        // after onRefreshAdapter.
        List<ServiceBeanData> list = new ArrayList<>();
        mAdapter = new ServiceAdapter(getActivity(), list, Glide.with(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // mPresenter is read when an item is clicked, not here, so creating it after this listener
        // still works.
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<ServiceBeanData>() {
            @Override
            public void onCustomItemClick(ServiceBeanData item, int position) {
                mPresenter.onItemClick(item, position);
            }
        });
        mPresenter = new ServicePresenter(getActivity(),list,this);
    }

    private void initData() {

        if (isConnect()){
            // Both empty-state views are hidden before loading, so a retry clears whatever an
            // earlier failure showed.
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            mPresenter.getData();
        }else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 没有网络点击刷新
     */
    @Override
    public void clickNotWork(View v) {
        // The base handling runs first, then loading is retried, which checks the connection
        // again.
        super.clickNotWork(v);
        initData();
    }

    /**
     * 没有数据点击刷新
     */
    @Override
    public void clickNotData(View v) {
        super.clickNotData(v);
        initData();
    }
}
