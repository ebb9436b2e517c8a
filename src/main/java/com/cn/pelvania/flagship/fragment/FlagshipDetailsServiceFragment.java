/*
 * Shows a flagship's service entries in a plain list with white gaps between items, with no
 * pull-to-refresh or paging. initView builds the list, the adapter and the presenter around one
 * local list. initData then asks the presenter to fetch data, and the presenter calls
 * onRefreshAdapter when the list has changed. Item taps go to the presenter with the item and its
 * position.
 */
package com.cn.pelvania.flagship.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.adpater.flagshipDetailsServiceAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsServiceBeanData;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsServicePresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsServiceView;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题服务
 */
public class FlagshipDetailsServiceFragment extends BaseFragment implements FlagshipDetailsServiceView {


    private flagshipDetailsServiceAdapter mAdapter;
    private FlagshipDetailsServicePresenter mPresenter;
    private String flagshipId;

    @Override
    protected int getLayoutId() {
        return R.layout.home_acticle_list;
    }

    @Override
    protected void initPage() {
        initView();
        initData();
    }


    /**
     * Reads flagshipId and sets up the adapter and presenter; it must run before initData, which
     * calls the presenter.
     */
    private void initView() {

        if (getArguments() !=null){
            this.flagshipId = getArguments().getString("flagshipId");
        }

        RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_RecyclerView);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(gridLayoutManager);
        RecycleDivider decoration = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.white)), LinearLayoutManager.VERTICAL);
        decoration.setHeight(getActivity(),10);
        mRecyclerView.addItemDecoration(decoration);

        // This local list is the only data holder: both the adapter and the presenter get this
        // same instance.
        List<FlagshipDetailsServiceBeanData> list = new ArrayList<>();
        mAdapter = new flagshipDetailsServiceAdapter(getActivity(), list, Glide.with(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The listener reads mPresenter only at tap time, so it is fine that the presenter is
        // assigned a few lines below.
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<FlagshipDetailsServiceBeanData>() {
            @Override
            public void onCustomItemClick(FlagshipDetailsServiceBeanData item, int position) {
                mPresenter.onItemClick(item, position);
            }
        });

        mPresenter = new FlagshipDetailsServicePresenter(getActivity(), list, this);

    }

    /**
     * Calls the presenter directly because this page has no refresh layout to trigger a load;
     * offline, it shows the no-network view instead.
     */
    private void initData() {
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            mPresenter.getData(flagshipId);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    /**
     * Only redraws the list; the presenter is expected to have changed the shared list first.
     */
    @Override
    public void onRefreshAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the base-class handling first, then retries the load with the same connectivity check.
     */
    @Override
    public void clickNotWork(View v) {
        super.clickNotWork(v);
        initData();
    }

    @Override
    public void clickNotData(View v) {
        super.clickNotData(v);
        initData();
    }
}
