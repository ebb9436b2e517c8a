package com.cn.pelvania.login.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class LoginActivity extends BaseActivity {
}
