/*
 * An H5 pay activity reused for auth, adding the same NetworkBench lifecycle tracing as the other
 * instrumented activities. Its a() override is the link to AuthTask: it signals the shared
 * AuthTask.a_3 monitor so that a thread blocked waiting on that object can go on. The lifecycle
 * overrides report the class name to the tracing engine around each superclass call.
 */
package com.alipay.sdk.app;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * auth h5 auth activity.
 */
@NBSInstrumented
public class H5AuthActivity extends H5PayActivity implements TraceFieldInterface {

    /**
     * 回调：唤醒等待授权结果的线程
     */
    @Override
    public final void a() {
        // Object.notify must be called while holding the monitor, otherwise it throws
        // IllegalMonitorStateException, so the call sits inside synchronized on the same object.
        synchronized (AuthTask.a_3) {
            try {
                // notify wakes at most one waiting thread, and if no thread is waiting yet, the
                // signal is not kept for a later wait.
                AuthTask.a_3.notify();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
            super.onStart();
        }

        @Override
        public void onStop() {
            NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
            super.onStop();
        }
}
