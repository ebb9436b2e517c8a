package com.cn.pelvania.rank.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class RankCommentDetailActivity extends BaseActivity {
}
