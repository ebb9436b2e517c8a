package com.cn.pelvania.flagship.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class FlagshipDetailsActivity extends BaseActivity {
    public static final String FLAGSHIP_IMAGE = "flagShipImage";
    public static boolean follow;
}
