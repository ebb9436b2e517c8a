/*
 * Comment list screen with two modes, chosen by whether a comment id arrived in the Intent. With
 * an id, swipes page through that comment's replies via refresh and loadMore. Without one,
 * pull-to-refresh calls getCommentListData and load-more does nothing. The presenter fills a list
 * that the adapter also holds. It ends each load with stopRefreshLoading, which redraws and stops
 * the indicators.
 */
package com.cn.pelvania.flagship.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.adpater.MessageDetailsAdapter;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.entity.PrizeListBean;
import com.cn.pelvania.flagship.presenter.CommentListPresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表: the replies to a comment (extra "commentId", int), paged; without a comment id, the
 * program comments of CommentListPresenter.getCommentListData.
 */
public class CommentListActivity extends BaseActivity implements FlagshipDetailsMessageView, OnRefreshListener, OnLoadMoreListener {
    private CommentListPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MessageDetailsAdapter adapter;
    private String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flagship_swipe_list);
        initTitle(getString(R.string.flagship_comment_list));
        Intent intent = getIntent();
        // The extra is read as a plain Object and turned into text, so an int or a String id both
        // work, for example 42 becomes "42". A missing extra gives null, which selects the mode
        // without a comment.
        commentId = intent.hasExtra("commentId") ? String.valueOf(intent.getExtras().get("commentId")) : null;
        List<FlagshipMessageBean> list = new ArrayList<>();
        // This praise list is created only to fill the constructor; this screen keeps no reference
        // to it and draws nothing from it.
        presenter = new CommentListPresenter(this, this, list, new ArrayList<PrizeListBean.DataBean>());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageDetailsAdapter(this, list, Glide.with(this));
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Starts the first load through onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Without an id there is no comment to page through, so the presenter's separate list
        // request is used.
        if (commentId == null) {
            presenter.getCommentListData();
        } else {
            presenter.refresh(commentId);
        }
    }

    @Override
    public void onLoadMore() {
        if (commentId == null) {
            // In the mode without a comment there is no paging, so the load-more spinner is
            // stopped at once instead of waiting for a callback.
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            presenter.loadMore(commentId);
        }
    }

    @Override
    public void clickNotData(View view) {
        setNoDataUIVisiable(View.GONE);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void notifyData(FlagshipMessageBean result) {
    }

    @Override
    public void stopRefreshLoading() {
        // Redraws before stopping the indicators, so loaded rows appear even when the presenter
        // only calls this method.
        adapter.notifyDataSetChanged();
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
