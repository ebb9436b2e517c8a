package com.dratatec.ui.utils.picture;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class CameraAndPictureActivity extends BaseActivity {
}
