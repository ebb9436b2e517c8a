/*
 * Narrows the search screen to one kind, with paging, on top of HomeSearchActivity. runSearch no
 * longer queries directly: it stores the word in searchBean and puts the swipe layout into its
 * refreshing state. onRefresh and onLoadMore then pass searchBean and the kind label to the
 * presenter. Until a word has been searched, searchBean is null and pull gestures only stop the
 * indicators. A word passed in the "content" extra is searched at once at the end of onCreate.
 */
package com.cn.pelvania.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.home.entity.HomeSearchBean;

/**
 * Search of one kind with paging: the kind's label comes as HomeSearchCategoryActivity.SEARCH_TYPE
 * (节目, 旗舰号, 用户, 文章, 直播), the word as "content" when it was already typed; pull down
 * searches again, pull up loads the next page.
 */
public class HomeSearchMoreActivity extends HomeSearchActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The kind label from the intent, passed with each presenter call.
     */
    protected String type;
    protected SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Null until the first search, and replaced on each new search.
     */
    private HomeSearchBean searchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the layout and the presenter, so the views looked up below come
        // from activity_home_search.
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra(HomeSearchCategoryActivity.SEARCH_TYPE);
        et_search.setHint(getString(R.string.search_kind_hint, type));
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Runs once with the empty list so the kind buttons are hidden from the start, since
        // showCategories returns false here.
        notifyDataChange();
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            et_search.setText(content);
            // search() goes through runSearch below, which needs swipeToLoadLayout to have been
            // found above.
            search();
        }
    }

    @Override
    protected boolean showCategories() {
        return false;
    }

    @Override
    protected void runSearch(String content) {
        // Only the word is set; page and size are not set on searchBean here.
        searchBean = new HomeSearchBean().setContent(content);
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        if (searchBean != null) {
            presenter.refresh(searchBean, type);
        } else {
            stopRefreshLoading();
        }
    }

    @Override
    public void onLoadMore() {
        if (searchBean != null) {
            presenter.loadMore(searchBean, type);
        } else {
            stopRefreshLoading();
        }
    }

    @Override
    public void stopRefreshLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
