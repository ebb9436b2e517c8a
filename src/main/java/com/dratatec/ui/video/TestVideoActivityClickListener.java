/*
 * Click handler that opens TestVideoLiveActivity from the given TestVideoActivity, with
 * NBSEventTraceEngine enter and exit calls around it.
 */
package com.dratatec.ui.video;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TestVideoActivityClickListener implements View.OnClickListener {

    final TestVideoActivity activity;

    TestVideoActivityClickListener(TestVideoActivity activity){
        this.activity=activity;
    }

    /**
     * 跳转至直播界面
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The enter call comes before the activity start and the exit call after it, so the trace
        // brackets all the click work.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent inten = new Intent(activity, TestVideoLiveActivity.class);
        activity.startActivity(inten);
        NBSEventTraceEngine.onClickEventExit();
    }
}
