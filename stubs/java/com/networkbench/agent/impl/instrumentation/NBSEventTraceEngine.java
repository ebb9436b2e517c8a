// Stand-in for the NetworkBench agent's event tracing: the trace calls do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {
    public static void onClickEventEnter(View view, Object listener) { }

    public static void onClickEventExit() { }

    public static void onPostCreateEvent(String name) { }

    public static void onPostResumeEvent(String name) { }
}
