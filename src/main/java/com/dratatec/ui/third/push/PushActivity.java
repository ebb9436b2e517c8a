package com.dratatec.ui.third.push;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class PushActivity extends BaseActivity {
}
