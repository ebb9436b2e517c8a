/*
 * Builds one VideoPlayEntiy marked live, hands it to a VideoPlayPresenter bound to the player
 * layout, and forwards each lifecycle, rotation and back event to that presenter, which does the
 * playing.
 */
package com.dratatec.ui.video;

import android.content.res.Configuration;
import android.os.Bundle;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.video.polyv.VideoPlayEntiy;
import com.dratatec.ui.video.polyv.VideoPlayPresenter;

/**
 * 直播测试: plays one live channel through VideoPlayPresenter.
 */
public class TestVideoLiveActivity extends BaseActivity {
    /** The test channel (the Polyv channel id; the player stand-in plays it as its path). */
    private static final String CHANNEL_ID = "231601";

    private VideoPlayPresenter mLivePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video_live);
        // The presenter is created in onCreate, before any of the forwarding callbacks below can
        // run, so they never see it null.
        mLivePresenter = new VideoPlayPresenter(this, findViewById(R.id.video_player_layout));
        VideoPlayEntiy entiy = new VideoPlayEntiy();
        entiy.setTitle(getString(R.string.test_video_live));
        entiy.setPlayId(CHANNEL_ID);
        entiy.setLive(true);
        entiy.setPlayType(1);
        mLivePresenter.requestPlay(entiy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLivePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still whole.
        mLivePresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLivePresenter.onConfigurationChanged();
    }

    @Override
    public void onBackPressed() {
        // When the presenter returns true the press is consumed and the activity stays open; only
        // false lets it close.
        if (!mLivePresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
