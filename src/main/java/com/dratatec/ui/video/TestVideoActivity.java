/*
 * Inflates the test layout and hands the click of its one wired button to
 * TestVideoActivityClickListener, which is given this activity; no other state or lifecycle
 * handling is kept.
 */
package com.dratatec.ui.video;

import android.os.Bundle;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;

/**
 * 视频测试: one button that opens the live player test (TestVideoLiveActivity).
 */
public class TestVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video);
        findViewById(R.id.btn_test_video_live).setOnClickListener(new TestVideoActivityClickListener(this));
    }
}
