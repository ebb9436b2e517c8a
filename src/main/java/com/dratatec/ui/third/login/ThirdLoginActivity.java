package com.dratatec.ui.third.login;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class ThirdLoginActivity extends BaseActivity {
}
