package com.dratatec.ui.video;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class TestVideoLiveActivity extends BaseActivity {
}
