package com.dratatec.ui.third.share;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class ShareActivity extends BaseActivity {
}
