// Stand-in for the NetworkBench agent's trace engine: the trace calls do nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) { }
}
