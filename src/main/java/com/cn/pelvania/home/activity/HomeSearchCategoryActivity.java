package com.cn.pelvania.home.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class HomeSearchCategoryActivity extends BaseActivity {
    public static final String SEARCH_TYPE = "searchType";
}
