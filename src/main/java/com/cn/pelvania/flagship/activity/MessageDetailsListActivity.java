package com.cn.pelvania.flagship.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class MessageDetailsListActivity extends BaseActivity {
}
