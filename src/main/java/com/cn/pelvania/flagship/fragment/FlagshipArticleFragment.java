/*
 * Shows a flagship's articles in a pull-to-refresh, load-more list with thin grey dividers. The
 * layout's refresh and load-more callbacks call the presenter with the flagship id taken from the
 * arguments. The presenter signals the end of a load through stopRefreshLoading, which redraws the
 * adapter and ends both spinners. Item clicks from the adapter go to the presenter.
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
import com.cn.pelvania.flagship.adpater.FlagshipDetailsArticleAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsArticleBean;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsArticlePresenter;
import com.cn.pelvania.flagship.view.CollectListView;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题文章
 */
public class FlagshipArticleFragment extends BaseFragment implements OnRefreshListener,CollectListView, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private FlagshipDetailsArticleAdapter adapter;
    private List<FlagshipDetailsArticleBean.DataBean> mData;
    private String flagshipId;
    private SwipeToLoadLayout swipeToLoadLayout;
    private FlagshipDetailsArticlePresenter flagshipDetailsArticlePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.flagship_list_fragment;
    }

    /**
     * initData must come first, because getData uses the swipe layout that initData looks up.
     */
    @Override
    protected void initPage() {
        initData();
        getData();
    }

    /**
     * Without arguments, flagshipId stays null and is still passed to every presenter call.
     */
    private void initData() {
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
        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)), LinearLayoutManager.VERTICAL);
        recycleDivider.setMargin(getActivity(),15,0,15,0);
        recycleDivider.setHeight(getActivity(), .5f);
        recyclerView.addItemDecoration(recycleDivider);

        // The presenter and the adapter are both built with mData, the list created just above.
        flagshipDetailsArticlePresenter = new FlagshipDetailsArticlePresenter(getActivity(), this, mData);
        adapter = new FlagshipDetailsArticleAdapter(getActivity(), mData, Glide.with(this));

        recyclerView.setAdapter(adapter);

        // Article clicks go to the presenter, not to this fragment.
        adapter.setOnCustomItemClickListener(flagshipDetailsArticlePresenter);
    }

    /**
     * Sets the layout to refreshing, and onRefresh then starts the first request; offline, it
     * shows the no-network view and makes no request.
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
    public void notifyDataSetChanged() {

    }

    @Override
    public void onRefresh() {
        flagshipDetailsArticlePresenter.refresh(flagshipId);

    }

    @Override
    public void onLoadMore() {
        flagshipDetailsArticlePresenter.loadMore(flagshipId);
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
     * Ends both the refresh and the load-more spinner, since one callback serves both cases.
     */
    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
