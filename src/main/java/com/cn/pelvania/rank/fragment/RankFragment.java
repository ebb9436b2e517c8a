/*
 * Shows the ranking tab as a pull-to-refresh list of mixed row objects held in one list, mData,
 * which the fragment, the adapter and the presenter all share. initPage wires the views, builds
 * the adapter and then the presenter, and starts the refresh indicator. onRefresh and onLoadMore
 * ask the presenter for data, and the presenter fills mData and calls back through HomeView to
 * redraw and stop the indicators. Tapping a "more" row expands or collapses its extra rows in
 * place, and a login event reruns the refresh.
 */
package com.cn.pelvania.rank.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.home.view.HomeView;
import com.cn.pelvania.rank.adapter.RankAdapter;
import com.cn.pelvania.rank.entity.RankFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankLangMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankLangMorePraiseContentBean;
import com.cn.pelvania.rank.entity.RankMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankMoreFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankMoreHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankMorePraiseContentBean;
import com.cn.pelvania.rank.presenter.RankPresenter;
import com.dratatec.ui.base.TabHostBaseFragment;
import com.dratatec.ui.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :排行TABHOST
 */

public class RankFragment extends TabHostBaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeView {

    private SwipeToLoadLayout swipeToLoadLayout;
    private RankAdapter rankAdapter;
    private RankPresenter rankPresenter;
    /**
     * Backing list of the adapter, also passed by reference to the presenter, so rows must be
     * changed in this same instance rather than by assigning a new list.
     */
    private List<Object> mData;
    private RecyclerView mRecyclerView;
    /**
     * Page number sent with each request; it starts at 1 and nothing in this class changes it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initPage() {

        swipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // initData must run before getData because it creates mData, and getData hands that list
        // to the presenter, which would otherwise receive null.
        initData();
        getData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        mData = new ArrayList<>();
        // Glide.with(this) ties the adapter's image requests to this fragment's lifecycle.
        rankAdapter = new RankAdapter(getActivity(), mData, Glide.with(this));
        mRecyclerView.setAdapter(rankAdapter);
        // Each of the four callbacks below toggles the same way: when open, the bean's extra rows
        // are removed from mData; when closed, they are inserted right after the last row of the
        // matching section type; then the whole list is redrawn.
        rankAdapter.setOnClickMoreListe(new RankAdapter.OnClickMoreLister() {

            @Override
            public void clickRankMoreHotFlagShipData(RankMoreHotFlagShipBean rankMoreHotFlagShipBean, int position) {
                int StartPos = 0;
                if (rankMoreHotFlagShipBean.isOpen()) {
                    // removeAll drops every element equal to one in the bean's list, wherever it
                    // sits in mData.
                    mData.removeAll(rankMoreHotFlagShipBean.getData());
                    rankMoreHotFlagShipBean.setOpen(false);

                } else {
                    // The scan keeps the last index of a hot flagship row; with those rows at 1, 2
                    // and 3, StartPos is 3 and the extra rows go in from index 4. With no such
                    // row, StartPos stays 0 and they go in at index 1.
                    for (int i = 0; i < mData.size(); i++) {
                        Object m = mData.get(i);
                        if (m instanceof RankHotFlagShipBean.DataBean) {
                            StartPos = i;
                        }
                    }
                    mData.addAll(StartPos + 1, rankMoreHotFlagShipBean.getData());
                    rankMoreHotFlagShipBean.setOpen(true);
                }
                // A full redraw is used because inserting or removing rows shifts every later
                // position.
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void clickMoreData(RankLangMorePraiseContentBean datasBean, int position) {
                int StartPos = 0;
                if (datasBean.isOpen()) {
                    mData.removeAll(datasBean.getData());
                    datasBean.setOpen(false);

                } else {
                    // Same last-index scan, keyed on praise content rows.
                    for (int i = 0; i < mData.size(); i++) {
                        Object m = mData.get(i);
                        if (m instanceof RankMorePraiseContentBean.DataBean) {
                            StartPos = i;
                        }
                    }
                    mData.addAll(StartPos + 1, datasBean.getData());
                    datasBean.setOpen(true);
                }
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void clickMoreAttentionData(RankLangMoreAttentionBean datasBean, int position) {
                int StartPos = 0;
                if (datasBean.isOpen()) {
                    mData.removeAll(datasBean.getData());
                    datasBean.setOpen(false);

                } else {
                    // Same last-index scan, keyed on attention rows.
                    for (int i = 0; i < mData.size(); i++) {
                        Object m = mData.get(i);
                        if (m instanceof RankMoreAttentionBean.DataBean) {
                            StartPos = i;
                        }
                    }
                    mData.addAll(StartPos + 1, datasBean.getData());
                    datasBean.setOpen(true);
                }
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void clickMoreFlagShipArticleData(RankMoreFlagShipArticleBean rankMoreFlagShipArticleBean, int position) {
                int StartPos = 0;
                if (rankMoreFlagShipArticleBean.isOpen()) {
                    mData.removeAll(rankMoreFlagShipArticleBean.getData());
                    rankMoreFlagShipArticleBean.setOpen(false);

                } else {
                    // Same last-index scan, keyed on flagship article rows.
                    for (int i = 0; i < mData.size(); i++) {
                        Object m = mData.get(i);
                        if (m instanceof RankFlagShipArticleBean.DataBean) {
                            StartPos = i;
                        }
                    }
                    mData.addAll(StartPos + 1, rankMoreFlagShipArticleBean.getData());
                    rankMoreFlagShipArticleBean.setOpen(true);
                }
                rankAdapter.notifyDataSetChanged();
            }
        });
    }


    private void setModelOPenOrClose(int modelOrder) {

    }

    /**
     * 获取数据
     */
    private void getData() {
        rankPresenter = new RankPresenter(this, mData);
        // No request is made here; fetching happens in onRefresh, reached through the listener
        // registered in initPage. Without a connection, the no-network view is shown instead.
        if (isConnect()) {
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh and load more issue the same request for page, and on success the presenter
        // replaces all of mData's contents.
        rankPresenter.getHomeData(page);
    }

    @Override
    public void onLoadMore() {
        rankPresenter.getHomeData(page);
    }

    @Override
    public void notifyDataSetChanged() {
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        // Both indicators are cleared because this one callback ends either kind of load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void dataChanged(int state, String nextPageUrl) {

    }

    @Override
    public void clickNotWork(View v) {
        refreshPage();
    }


    @Override
    public void clickNotData(View v) {
        refreshPage();
    }

    /**
     * 重新刷新页面
     */
    private void refreshPage() {
        // When offline, only a toast is shown and the empty-state views stay as they are; when
        // online, they are hidden before refreshing again.
        if(!isConnect()){
            showShortToast(R.string.not_network_connect);
        }else{
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData, so the bus stops delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because refreshPage touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refreshPage();
    }
}
