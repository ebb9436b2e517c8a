/*
 * Robolectric test that the live button on TestVideoActivity opens TestVideoLiveActivity, which
 * shows its video view and the title "直播测试".
 */
package com.dratatec.ui.video;

import android.view.View;
import android.widget.TextView;

import com.cn.pelvania.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;

/** J50: the test video screen's button opens the live player test, which plays its channel. */
public class TestVideoTest extends AppHost {

    @Test
    public void buttonOpensTheLivePlayer_J50() throws Exception {
        TestVideoActivity a = Robolectric.buildActivity(TestVideoActivity.class).setup().get();
        a.findViewById(R.id.btn_test_video_live).performClick();
        // next takes the activity launched from a and fails unless it is a TestVideoLiveActivity.
        TestVideoLiveActivity live = next(a, TestVideoLiveActivity.class);
        assertEquals(View.VISIBLE, live.findViewById(R.id.app_video_videoview).getVisibility());
        assertEquals("直播测试", ((TextView) live.findViewById(R.id.app_video_title)).getText().toString());
    }
}
