package com.cn.pelvania.ArticleDetails.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class ArticleCommentedReplyDetailsActivity extends BaseActivity {
}
