package com.cn.pelvania.mine.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class MineCollectActivity extends BaseActivity {
}
