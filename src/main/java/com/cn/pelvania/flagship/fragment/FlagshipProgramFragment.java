/*
 * Shows one flagship's programmes in a list that supports pull-to-refresh and load-more; the
 * flagship id comes from the fragment arguments. initData passes two lists, one for programmes and
 * one for tags, to both the presenter and the adapter. The presenter loads the data and reports
 * back through the CollectListView callbacks, which redraw the list and stop the spinners. Swipe
 * gestures and retry taps call the presenter with the same id, and item taps go to the presenter.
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
import com.cn.pelvania.flagship.adpater.flagshipDetailsProgramAdapter;
import com.cn.pelvania.flagship.entity.FlagshipProgramListBean;
import com.cn.pelvania.flagship.entity.TabBean;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsProgramPresenter;
import com.cn.pelvania.flagship.view.CollectListView;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

public class FlagshipProgramFragment extends BaseFragment implements OnRefreshListener, CollectListView, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private flagshipDetailsProgramAdapter adapter;
    private List<FlagshipProgramListBean.DataBean> mData;
    /**
     * A second shared list of tag entries that the adapter receives next to mData. Like mData, it
     * must exist before the presenter and adapter are built.
     */
    private List<TabBean.DataBean> mTagList;
    private FlagshipDetailsProgramPresenter flagshipDetailsProgramPresenter;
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

    @Override
    public void clickNotWork(View v) {
        getData();
    }

    @Override
    public void clickNotData(View v) {
        getData();
    }

    private void initData() {
        if (getArguments() != null) {
            flagshipId = getArguments().getString("flagshipId");
        }

        recyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        mData = new ArrayList<>();
        mTagList = new ArrayList<>();
        swipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)),
                1);
        recycleDivider.setMargin(getActivity(), 15, 0, 15, 0);
        recycleDivider.setHeight(getActivity(), 0.5f);

        recyclerView.addItemDecoration(recycleDivider);
        // The presenter is built before the adapter so it can be registered below as the item
        // click listener.
        flagshipDetailsProgramPresenter = new FlagshipDetailsProgramPresenter(getActivity(), this, mData, mTagList);
        adapter = new flagshipDetailsProgramAdapter(getActivity(), mData, mTagList,
                Glide.with(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnCustomItemClickListener(flagshipDetailsProgramPresenter);
    }

    /**
     * Every load passes this connectivity check. Offline, it shows only the no-network
     * placeholder. Online, it hides both placeholders and puts the layout into refreshing. The
     * fragment never calls the presenter's refresh itself, so data arrives only through onRefresh.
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
        flagshipDetailsProgramPresenter.refresh(flagshipId);
    }

    @Override
    public void onLoadMore() {
        flagshipDetailsProgramPresenter.loadMore(flagshipId);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the list, then clears both the load-more and refresh indicators, whichever one was
     * running.
     */
    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }
}
