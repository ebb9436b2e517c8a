// Stand-in for the NetworkBench agent's activity state monitor: the calls do nothing.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() { return INSTANCE; }

    public void activityStarted(String name) { }

    public void activityStopped(String name) { }
}
