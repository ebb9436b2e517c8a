package com.dratatec.ui;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class WebViewActivity extends BaseActivity {
}
