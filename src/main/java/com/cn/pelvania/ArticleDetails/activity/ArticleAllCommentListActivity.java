/*
 * Lists an article's comments in a pull-to-refresh list that pages on load-more. The presenter
 * writes each page into the shared mData list and then calls stopRefreshLoading, which redraws the
 * list and sets the empty view. getData only puts the layout into the refreshing state, and the
 * request itself is sent from onRefresh. The fields page and sizeBeforeMore track which page comes
 * next.
 */
package com.cn.pelvania.ArticleDetails.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.ArticleDetails.adapter.ArticleAllCommentedListAdapter;
import com.cn.pelvania.ArticleDetails.presenter.ArticleAllCommentListPresenter;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论: every comment of an article, page by page (extra "articleId", int). A row opens its thread,
 * its like icon likes it (ArticleAllCommentedListAdapter).
 */
public class ArticleAllCommentListActivity extends BaseActivity implements FlagshipDetailsMessageView,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Page size, sent to the presenter as text.
     */
    private static final String SIZE = "10";
    private String articleId;
    private int page = 1;
    /**
     * -1 after a refresh; on load-more, the list size before the request, so that
     * stopRefreshLoading can tell that a page added nothing.
     */
    private int sizeBeforeMore;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The adapter and presenter share this one list instance, so it must be changed in place and
     * never reassigned.
     */
    private List<FlagshipMessageBean> mData = new ArrayList<>();
    private ArticleAllCommentedListAdapter adapter;
    private ArticleAllCommentListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment_list);
        initTitle(getString(R.string.article_all_comment));
        // A missing extra reads as 0, giving the id "0".
        articleId = getIntent().getIntExtra("articleId", 0) + "";
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleAllCommentedListAdapter(articleId, this, mData, Glide.with(this));
        recyclerView.setAdapter(adapter);
        presenter = new ArticleAllCommentListPresenter(this, mData);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        getData();
    }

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
    public void clickNotWork(View view) {
        getData();
    }

    @Override
    public void clickNotData(View view) {
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // With -1, the rollback test in stopRefreshLoading cannot pass after a refresh, even when
        // the list size happens to match.
        sizeBeforeMore = -1;
        presenter.getCommentReplyListData(articleId, "1", SIZE);
    }

    @Override
    public void onLoadMore() {
        page++;
        // Example: 10 rows shown, so page becomes 2 and sizeBeforeMore 10. If page 2 returns
        // nothing, the size stays 10, page drops back to 1, and the next load-more asks for page 2
        // again.
        sizeBeforeMore = mData.size();
        presenter.getCommentReplyListData(articleId, page + "", SIZE);
    }

    @Override
    public void stopRefreshLoading() {
        // A page that added nothing is asked for again on the next load-more.
        if (sizeBeforeMore >= 0 && mData.size() == sizeBeforeMore && page > 1) {
            page--;
        }
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Runs after every load, refresh or more, so an empty list always shows the no-data view.
        setNoDataUIVisiable(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyData(FlagshipMessageBean result) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideAllView() {
    }
}
