/*
 * Shows a program's comments as a list with pull-to-refresh and load-more. The activity, presenter
 * and adapter all hold the same mData list. The presenter requests pages for programId, fills that
 * list and calls back through the FlagshipDetailsMessageView methods. Those methods redraw the
 * adapter, and stopRefreshLoading also ends both swipe indicators.
 */
package com.cn.pelvania.programdetails.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.cn.pelvania.programdetails.adapter.ProgramAllCommentedListAdapter;
import com.cn.pelvania.programdetails.presenter.ProgramAllCommentListPresenter;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目的全部评论 (extra programId, String): pages of COMMENT_LIST, likes, a tap opens the comment thread.
 */
public class ProgrameAllCommentListActivity extends BaseActivity implements FlagshipDetailsMessageView,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Page size, kept as a String because the presenter takes its paging arguments as strings.
     */
    private static final String SIZE = "10";
    private String programId;
    private int page = 1;
    /**
     * Size of mData when page was last advanced; lets onLoadMore tell whether the previous page
     * added anything.
     */
    private int loadedSize;
    private List<FlagshipMessageBean> mData = new ArrayList<>();
    private ProgramAllCommentListPresenter presenter;
    private ProgramAllCommentedListAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programe_all_comment_list);
        initTitle(getString(R.string.program_all_comments));
        programId = getIntent().getStringExtra("programId");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Presenter and adapter get the same mData instance, so whatever the presenter puts in it
        // shows after notifyDataSetChanged.
        presenter = new ProgramAllCommentListPresenter(this, this, mData);
        adapter = new ProgramAllCommentedListAdapter(presenter, this, mData, Glide.with(this), programId);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        getData();
    }

    private void getData() {
        // Sends no request itself; with a network it only puts the layout into its refreshing
        // state, and the page request is made in onRefresh.
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void clickNotWork(View view) {
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadedSize = 0;
        presenter.getCommentReplyListData(programId, page + "", SIZE);
    }

    @Override
    public void onLoadMore() {
        // Advances only if the list grew since the last advance. Example: page 1 brings 10 items,
        // so page becomes 2 and loadedSize 10; if page 2 brings nothing, the size stays 10 and the
        // next load-more asks for page 2 again instead of skipping to 3.
        if (mData.size() > loadedSize) {
            page++;
            loadedSize = mData.size();
        }
        presenter.getCommentReplyListData(programId, page + "", SIZE);
    }

    @Override
    public void notifyData(FlagshipMessageBean result) {
        // result is not read here; the adapter draws from the shared mData.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        // Both indicators are cleared because the call may end either a refresh or a load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void hideAllView() {
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
