package com.cn.pelvania;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class MainActivity extends BaseActivity {
}
