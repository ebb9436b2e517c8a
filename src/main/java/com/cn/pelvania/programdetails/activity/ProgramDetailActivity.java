package com.cn.pelvania.programdetails.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class ProgramDetailActivity extends BaseActivity {
}
