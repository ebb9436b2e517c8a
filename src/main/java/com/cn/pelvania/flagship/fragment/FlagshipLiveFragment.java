/*
 * Shows one flagship's live items in a list that supports pull-to-refresh and load-more; the
 * flagship id comes from the fragment arguments. initData builds the views and passes one data
 * list to a presenter and an adapter. The presenter loads the data and reports back through the
 * CollectListView callbacks, which redraw the list and stop the spinners. Swipe gestures, retry
 * taps and the adapter's item and order clicks all go to the presenter.
 */
package com.cn.pelvania.flagship.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.adpater.LiveAdapter;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsLivePresenter;
import com.cn.pelvania.flagship.view.CollectListView;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

public class FlagshipLiveFragment extends BaseFragment implements OnRefreshListener, CollectListView, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private LiveAdapter adapter;
    /**
     * Created empty in initData and passed to both the presenter and the adapter. The adapter
     * redraws the list only when notifyDataSetChanged or stopRefreshLoading runs.
     */
    private List<HomeHotLiveBean.DataBean> mData;
    private FlagshipDetailsLivePresenter flagshipDetailsLivePresenter;
    private String flagshipId;

    @Override
    protected int getLayoutId() {
        return R.layout.flagship_list_fragment;
    }

    @Override
    protected void initPage() {
        // initData must run first, because getData uses swipeToLoadLayout, which stays null until
        // initData looks it up.
        initData();
        getData();
    }

    private void initData() {
        // With no arguments, flagshipId stays null, and refresh and loadMore receive that null.
        if (getArguments() != null) {
            flagshipId = getArguments().getString("flagshipId");
        }

        recyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        mData = new ArrayList<>();
        swipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)),
                1);
        recycleDivider.setMargin(getActivity(), 15, 0, 15, 0);
        recycleDivider.setHeight(getActivity(), 0.5f);

        recyclerView.addItemDecoration(recycleDivider);
        // The presenter is built before the adapter so it can be registered below as the adapter's
        // order listener and item click listener.
        flagshipDetailsLivePresenter = new FlagshipDetailsLivePresenter(getActivity(), this, mData);
        adapter = new LiveAdapter(getActivity(), mData,
                Glide.with(this));
        adapter.setOnclickOrderListener(flagshipDetailsLivePresenter);
        recyclerView.setAdapter(adapter);
        adapter.setOnCustomItemClickListener(flagshipDetailsLivePresenter);
    }

    @Override
    public void clickNotWork(View v) {
        getData();
    }

    @Override
    public void clickNotData(View v) {
        getData();
    }

    /**
     * Every load passes this connectivity check. Offline, it shows only the no-network
     * placeholder. Online, it hides both placeholders and puts the layout into its refreshing
     * state. The fragment never calls the presenter's refresh directly, so data arrives only
     * through onRefresh.
     */
    private void getData() {
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        flagshipDetailsLivePresenter.refresh(flagshipId);
    }

    @Override
    public void onLoadMore() {
        flagshipDetailsLivePresenter.loadMore(flagshipId);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the list, then clears both the refresh and load-more indicators, whichever one was
     * running.
     */
    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
