package com.cn.pelvania.home.activity;

import android.os.Bundle;

import com.cn.pelvania.home.entity.HomeSearchBean;

/**
 * Search of one kind on a single page under a "全部“<word>”" header: the kind's label as
 * SEARCH_TYPE, the word as "content".
 */
public class HomeSearchCategoryActivity extends HomeSearchMoreActivity {
    public static final String SEARCH_TYPE = "searchType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void runSearch(String content) {
        setSearchCategroyAllData(new HomeSearchBean().setContent(content).setPage(1).setSize(10), type);
    }
}
