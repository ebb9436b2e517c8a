package com.dratatec.ui.tvgroup.photo;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class SelectPhotoActivity extends BaseActivity {
}
