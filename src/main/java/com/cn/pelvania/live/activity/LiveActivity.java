package com.cn.pelvania.live.activity;

import com.dratatec.ui.base.BaseActivity;

/**
 * SHELL: completed by its area's issue.
 */
public class LiveActivity extends BaseActivity {
    public static final String PROGRAM_ID = "programId";
    public static final String ISLIVE = "isLive";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String PLAYID = "playId";
    public static final String IMAGE = "image";
    public static final String LIKENUM = "likeNum";
}
