/*
 * Weibo share callback screen that adds NetworkBench tracing to each lifecycle callback it
 * overrides, reporting the runtime class name. Tracing starts after super.onCreate returns. The
 * post-create, post-resume, start and stop events are reported before the superclass handles them.
 */
package cn.quavovik.www.CCTV1SetProject;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享界面
 */
@NBSInstrumented
public class WBShareActivity  extends WBShareCallBackActivity implements TraceFieldInterface {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class name from getClass() labels the trace, so a subclass is traced under its own
        // name rather than WBShareActivity.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
        public void onStart() {
            // The application-state monitor is told about start and stop first, so its view of the
            // foreground activity changes before the superclass callback runs.
            NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
            super.onStart();
        }

    @Override
        public void onStop() {
            NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
            super.onStop();
        }
}
